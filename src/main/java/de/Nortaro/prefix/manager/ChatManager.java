/*
 * Formats each chat message with a rank prefix chosen by permission. The first matching prefix.*
 * permission, checked in a fixed order, picks a prefix from prefix.yml, and that prefix is joined
 * with the player name, Chat.Suffix and the message to form the event's format. When the Chat
 * option is off the event is left untouched. With Chatcolor on and prefix.color granted, the
 * format is built a second time with & colour codes in the message turned into § codes.
 */
package de.Nortaro.prefix.manager;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ChatManager implements Listener {

	/**
	 * Loaded once per listener, so prefix and option changes on disk are not picked up by this
	 * instance.
	 */
	ConfigManager cm = new ConfigManager();

	@EventHandler
	public void on(AsyncPlayerChatEvent e) {
		Player p = e.getPlayer();
		String name = p.getName();

		// The string passed to setFormat is a Java format pattern, so every % in the message is
		// replaced by the configured Chat.Prozent text; with the default " Prozent", "50%" becomes
		// "50 Prozent".
		String prozent = cm.prefix.getString("Chat.Prozent").replaceAll("&", "§");
		String msg = e.getMessage().replaceAll("%", prozent);
		// Same as msg but also turns & into §, so "&cHi" becomes "§cHi"; it is used only in the
		// coloured branch below.
		String msgc = e.getMessage().replaceAll("%", prozent).replace("&", "§");

		if (cm.cfg.getBoolean("Chat")) {
			// Each rank's chat prefix is read and converted here, and every key must exist in
			// prefix.yml, because getString returns null for a missing key and the replaceAll call
			// would then throw.
			String cowner = cm.prefix.getString("Owner.Chat").replaceAll("&",
					"§");
			String cadmin = cm.prefix.getString("Administrator.Chat")
					.replaceAll("&", "§");
			String cdev = cm.prefix.getString("Developer.Chat").replaceAll("&",
					"§");
			String csrmod = cm.prefix.getString("SrModerator.Chat").replaceAll(
					"&", "§");
			String cmod = cm.prefix.getString("Moderator.Chat").replaceAll("&",
					"§");
			String csupp = cm.prefix.getString("Supporter.Chat").replaceAll("&",
					"§");
			String cjrsupp = cm.prefix.getString("ProbeSupporter.Chat")
					.replaceAll("&", "§");
			String csrb = cm.prefix.getString("SrBuilder.Chat").replaceAll("&",
					"§");
			String cb = cm.prefix.getString("Builder.Chat")
					.replaceAll("&", "§");
			String cjrb = cm.prefix.getString("ProbeBuilder.Chat").replaceAll(
					"&", "§");
			String cyt = cm.prefix.getString("YouTuber.Chat").replaceAll("&",
					"§");
			String cpp = cm.prefix.getString("PremiumPlus.Chat").replaceAll(
					"&", "§");
			String cp = cm.prefix.getString("Premium.Chat")
					.replaceAll("&", "§");
			String cs = cm.prefix.getString("Spieler.Chat")
					.replaceAll("&", "§");

			String suffix = cm.prefix.getString("Chat.Suffix").replaceAll("&",
					"§");

			// Checks run from the highest rank down and the first granted permission wins, so a
			// player with both prefix.moderator and prefix.premium is shown with the Moderator
			// prefix.
			if (p.hasPermission("prefix.owner")) {

				// The message is written straight into the format rather than through a %2$s
				// placeholder, which is why the % replacement above is needed.
				e.setFormat(cowner + name + suffix + msg);

			} else if (p.hasPermission("prefix.administrator")) {

				e.setFormat(cadmin + name + suffix + msg);

			} else if (p.hasPermission("prefix.developer")) {

				e.setFormat(cdev + name + suffix + msg);

			} else if (p.hasPermission("prefix.srmoderator")) {

				e.setFormat(csrmod + name + suffix + msg);

			} else if (p.hasPermission("prefix.moderator")) {

				e.setFormat(cmod + name + suffix + msg);

			} else if (p.hasPermission("prefix.supporter")) {

				e.setFormat(csupp + name + suffix + msg);

			} else if (p.hasPermission("prefix.probesupporter")) {

				e.setFormat(cjrsupp + name + suffix + msg);

			} else if (p.hasPermission("prefix.srbuilder")) {

				e.setFormat(csrb + name + suffix + msg);

			} else if (p.hasPermission("prefix.builder")) {

				e.setFormat(cb + name + suffix + msg);

			} else if (p.hasPermission("prefix.probebuilder")) {

				e.setFormat(cjrb + name + suffix + msg);

			} else if (p.hasPermission("prefix.youtuber")) {

				e.setFormat(cyt + name + suffix + msg);

			} else if (p.hasPermission("prefix.premiumplus")) {

				e.setFormat(cpp + name + suffix + msg);

			} else if (p.hasPermission("prefix.premium")) {

				e.setFormat(cp + name + suffix + msg);

			} else if (p.hasPermission("prefix.spieler")) {

				e.setFormat(cs + name + suffix + msg);

			} else {

				e.setFormat(cs + name + suffix + msg);

			}
			// This block runs after the plain format was set and overwrites it, so the coloured
			// version applies only when both Chatcolor and prefix.color hold; otherwise the plain
			// format stays.
			if (cm.cfg.getBoolean("Chatcolor")) {
				if (p.hasPermission("prefix.color")) {
					if (p.hasPermission("prefix.owner")) {

						e.setFormat(cowner + name + suffix + msgc);

					} else if (p.hasPermission("prefix.administrator")) {

						e.setFormat(cadmin + name + suffix + msgc);

					} else if (p.hasPermission("prefix.developer")) {

						e.setFormat(cdev + name + suffix + msgc);

					} else if (p.hasPermission("prefix.srmoderator")) {

						e.setFormat(csrmod + name + suffix + msgc);

					} else if (p.hasPermission("prefix.moderator")) {

						e.setFormat(cmod + name + suffix + msgc);

					} else if (p.hasPermission("prefix.supporter")) {

						e.setFormat(csupp + name + suffix + msgc);

					} else if (p.hasPermission("prefix.probesupporter")) {

						e.setFormat(cjrsupp + name + suffix + msgc);

					} else if (p.hasPermission("prefix.srbuilder")) {

						e.setFormat(csrb + name + suffix + msgc);

					} else if (p.hasPermission("prefix.builder")) {

						e.setFormat(cb + name + suffix + msgc);

					} else if (p.hasPermission("prefix.probebuilder")) {

						e.setFormat(cjrb + name + suffix + msgc);

					} else if (p.hasPermission("prefix.youtuber")) {

						e.setFormat(cyt + name + suffix + msgc);

					} else if (p.hasPermission("prefix.premiumplus")) {

						e.setFormat(cpp + name + suffix + msgc);

					} else if (p.hasPermission("prefix.premium")) {

						e.setFormat(cp + name + suffix + msgc);

					} else if (p.hasPermission("prefix.spieler")) {

						e.setFormat(cs + name + suffix + msgc);

					} else {

						e.setFormat(cs + name + suffix + msgc);

					}
				}
			}
		}
	}
}
