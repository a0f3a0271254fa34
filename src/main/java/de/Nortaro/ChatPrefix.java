/*
 * Builds the chat line format for each message from the sender's highest matching rank permission
 * and plays a short sound to the sender. A new PrefixManager is made per event, so it reads
 * prefix.yml again each time. Each format is rank prefix, then player name, then the configured
 * suffix, then the message. The permission order here matches Main.setPrefix, so chat prefixes and
 * team prefixes agree as long as both ladders are kept in the same order.
 */
package de.Nortaro;

import de.Nortaro.config.Prefix;
import de.Nortaro.config.PrefixManager;

import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ChatPrefix implements Listener {

    /**
     * Replaced on every chat event, so it only ever holds the manager made for the most recent
     * message.
     */
    PrefixManager manager;

    @EventHandler
    public void onChat(AsyncPlayerChatEvent e) {
        // A new manager loads prefix.yml at construction, so edits to the file show up in chat on
        // the next message without a restart.
        manager = new PrefixManager();
        Player p = e.getPlayer();
        // the message is inserted through the %2$s placeholder so that '%' in chat text is not parsed as a format
        if (p.hasPermission("prefix.owner") || p.isOp()) {
            // With default config this gives "§4Owner §8● §4" + "Steve" + " §8» §7" + "%2$s", so
            // the name shows in dark red and the message in grey.
            e.setFormat(manager.getPrefix(Prefix.OWNER) + p.getName() + manager.getPrefix(Prefix.SUFFIX) + "%2$s");
            // Only the sender hears this, at volume 0.1 and pitch 1; the sound and its values are
            // the same in every branch.
            p.playSound(p.getLocation(), Sound.CHICKEN_EGG_POP, 0.1f, 1);
        } else if (p.hasPermission("prefix.admin")) {
            e.setFormat(manager.getPrefix(Prefix.ADMIN) + p.getName() + manager.getPrefix(Prefix.SUFFIX) + "%2$s");
            p.playSound(p.getLocation(), Sound.CHICKEN_EGG_POP, 0.1f, 1);
        } else if (p.hasPermission("prefix.developer")) {
            e.setFormat(manager.getPrefix(Prefix.DEV) + p.getName() + manager.getPrefix(Prefix.SUFFIX) + "%2$s");
            p.playSound(p.getLocation(), Sound.CHICKEN_EGG_POP, 0.1f, 1);
        } else if (p.hasPermission("prefix.srmoderator")) {
            e.setFormat(manager.getPrefix(Prefix.SRMOD) + p.getName() + manager.getPrefix(Prefix.SUFFIX) + "%2$s");
            p.playSound(p.getLocation(), Sound.CHICKEN_EGG_POP, 0.1f, 1);
        } else if (p.hasPermission("prefix.moderator")) {
            e.setFormat(manager.getPrefix(Prefix.MOD) + p.getName() + manager.getPrefix(Prefix.SUFFIX) + "%2$s");
            p.playSound(p.getLocation(), Sound.CHICKEN_EGG_POP, 0.1f, 1);
        } else if (p.hasPermission("prefix.supporter")) {
            e.setFormat(manager.getPrefix(Prefix.SUPP) + p.getName() + manager.getPrefix(Prefix.SUFFIX) + "%2$s");
            p.playSound(p.getLocation(), Sound.CHICKEN_EGG_POP, 0.1f, 1);
        } else if (p.hasPermission("prefix.probesupporter")) {
            e.setFormat(manager.getPrefix(Prefix.JRSUPP) + p.getName() + manager.getPrefix(Prefix.SUFFIX) + "%2$s");
            p.playSound(p.getLocation(), Sound.CHICKEN_EGG_POP, 0.1f, 1);
        } else if (p.hasPermission("prefix.srbuilder")) {
            e.setFormat(manager.getPrefix(Prefix.SRBUILDER) + p.getName() + manager.getPrefix(Prefix.SUFFIX) + "%2$s");
            p.playSound(p.getLocation(), Sound.CHICKEN_EGG_POP, 0.1f, 1);
        } else if (p.hasPermission("prefix.builder")) {
            e.setFormat(manager.getPrefix(Prefix.BUILDER) + p.getName() + manager.getPrefix(Prefix.SUFFIX) + "%2$s");
            p.playSound(p.getLocation(), Sound.CHICKEN_EGG_POP, 0.1f, 1);
        } else if (p.hasPermission("prefix.probebuilder")) {
            e.setFormat(manager.getPrefix(Prefix.JRBUILDER) + p.getName() + manager.getPrefix(Prefix.SUFFIX) + "%2$s");
            p.playSound(p.getLocation(), Sound.CHICKEN_EGG_POP, 0.1f, 1);
        } else if (p.hasPermission("prefix.youtuber")) {
            e.setFormat(manager.getPrefix(Prefix.YOUTUBER) + p.getName() + manager.getPrefix(Prefix.SUFFIX) + "%2$s");
            p.playSound(p.getLocation(), Sound.CHICKEN_EGG_POP, 0.1f, 1);
        } else if (p.hasPermission("prefix.premiumplus")) {
            e.setFormat(manager.getPrefix(Prefix.PREMIUMPLUS) + p.getName() + manager.getPrefix(Prefix.SUFFIX) + "%2$s");
            p.playSound(p.getLocation(), Sound.CHICKEN_EGG_POP, 0.1f, 1);
        } else if (p.hasPermission("prefix.premium")) {
            e.setFormat(manager.getPrefix(Prefix.PREMIUM) + p.getName() + manager.getPrefix(Prefix.SUFFIX) + "%2$s");
            p.playSound(p.getLocation(), Sound.CHICKEN_EGG_POP, 0.1f, 1);
        } else {
            // Fallback for anyone holding none of the listed permissions, using the Spieler
            // prefix.
            e.setFormat(manager.getPrefix(Prefix.SPIELER) + p.getName() + manager.getPrefix(Prefix.SUFFIX) + "%2$s");
            p.playSound(p.getLocation(), Sound.CHICKEN_EGG_POP, 0.1f, 1);
        }

    }

}
