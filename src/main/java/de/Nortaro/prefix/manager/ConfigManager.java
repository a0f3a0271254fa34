/*
 * Creates the plugin's three YAML files with default content and gives each instance a freshly
 * loaded view of them. The static load methods write config.yml, prefix.yml and scoreboard.yml
 * into plugins/Prefix only when a file is missing, so an existing file is never extended with new
 * keys. Each instance reads all three files when it is constructed. The loaders therefore have to
 * run before any instance whose values matter, and later edits on disk are seen only by instances
 * made afterwards.
 */
package de.Nortaro.prefix.manager;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;

public class ConfigManager {

	/**
	 * Paths are relative to the server's working directory; the doubled slashes resolve to single
	 * separators.
	 */
	public File configFile = new File("plugins//Prefix//config.yml");
	/**
	 * Loaded at construction; if the file does not exist yet this is an empty configuration, so
	 * getBoolean gives false and getString gives null.
	 */
	public YamlConfiguration cfg = YamlConfiguration.loadConfiguration(this.configFile);

	public File prefixFile = new File("plugins//Prefix//prefix.yml");
	public YamlConfiguration prefix = YamlConfiguration.loadConfiguration(this.prefixFile);

	public File scoreFile = new File("plugins//Prefix//scoreboard.yml");
	public YamlConfiguration score = YamlConfiguration.loadConfiguration(this.scoreFile);

	public static void loadConfig() {
		File file = new File("plugins//Prefix//config.yml");
		File ordner = new File("plugins//Prefix");
		// The folder is created first because createNewFile cannot create a file whose parent
		// directory is missing.
		if (!(ordner.exists())) {
			ordner.mkdirs();
		}
		if (!(file.exists())) {
			try {
				// If creation fails the stack trace is printed and the method carries on; the save
				// below still attempts to write the file.
				file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
			// The freshly created file is empty, so this yields an empty configuration that the
			// defaults are then added to.
			YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);

			cfg.addDefault("CheckUpdate", true);
			cfg.addDefault("NoPermissions", "&cDazu hast du keine Rechte.");
			cfg.addDefault("RangUpdate", "&7Nun werden die richtigen &aRänge &7angezeigt.");
			cfg.addDefault("Chatcolor", true);
			cfg.addDefault("Tab", true);
			cfg.addDefault("Chat", true);
			// The sidebar starts off, while Tab, Chat and Chatcolor start on.
			cfg.addDefault("Scoreboard", false);
			cfg.addDefault("ModuleOn", "&8» &aAn");
			cfg.addDefault("ModuleOff", "&8» &cAus");

			// Without copyDefaults the defaults would stay in memory only, and save would write an
			// empty file.
			cfg.options().copyDefaults(true);

			try {
				cfg.save(file);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public static void loadPrefixConfig() {
		File file = new File("plugins//Prefix//prefix.yml");
		File ordner = new File("plugins//Prefix");
		if (!(ordner.exists())) {
			ordner.mkdirs();
		}
		if (!(file.exists())) {
			try {
				file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
			YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);

			// Each rank has a Tab and a Chat entry, and ChatManager reads the Chat entries by
			// exactly these key names. The trailing colour code sets the colour of the player name
			// that follows the prefix.
			cfg.addDefault("Owner.Tab", "&4Owner &8┃ &4");
			cfg.addDefault("Owner.Chat", "&4Owner &8┃ &4");

			cfg.addDefault("Administrator.Tab", "&4Admin &8┃ &4");
			cfg.addDefault("Administrator.Chat", "&4Administrator &8┃ &4");

			cfg.addDefault("Developer.Tab", "&bDev &8┃ &b");
			cfg.addDefault("Developer.Chat", "&bDeveloper &8┃ &b");

			cfg.addDefault("SrModerator.Tab", "&cSrMod &8┃ &c");
			cfg.addDefault("SrModerator.Chat", "&cSrModerator &8┃ &c");

			cfg.addDefault("Moderator.Tab", "&cMod &8┃ &c");
			cfg.addDefault("Moderator.Chat", "&cModerator &8┃ &c");

			cfg.addDefault("Supporter.Tab", "&9Supp &8┃ &9");
			cfg.addDefault("Supporter.Chat", "&9Supporter &8┃ &9");

			cfg.addDefault("ProbeSupporter.Tab", "&9PSupp &8┃ &9");
			cfg.addDefault("ProbeSupporter.Chat", "&9ProbeSupporter &8┃ &9");

			cfg.addDefault("SrBuilder.Tab", "&2Builder &8┃ &2");
			cfg.addDefault("SrBuilder.Chat", "&2SrBuilder &8┃ &2");

			cfg.addDefault("Builder.Tab", "&2Builder &8┃ &2");
			cfg.addDefault("Builder.Chat", "&2Builder &8┃ &2");

			cfg.addDefault("ProbeBuilder.Tab", "&2Builder &8┃ &2");
			cfg.addDefault("ProbeBuilder.Chat", "&2ProbeBuilder &8┃ &2");

			cfg.addDefault("YouTuber.Tab", "&5");
			cfg.addDefault("YouTuber.Chat", "&5");

			cfg.addDefault("PremiumPlus.Tab", "&e");
			cfg.addDefault("PremiumPlus.Chat", "&e");

			cfg.addDefault("Premium.Tab", "&6");
			cfg.addDefault("Premium.Chat", "&6");

			cfg.addDefault("Spieler.Tab", "&7");
			cfg.addDefault("Spieler.Chat", "&7");

			// Chat.Suffix goes between the name and the message; Chat.Prozent replaces every % a
			// player types.
			cfg.addDefault("Chat.Suffix", " &8» &7");
			cfg.addDefault("Chat.Prozent", " Prozent");
			cfg.options().copyDefaults(true);

			try {
				cfg.save(file);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public static void loadSBConfig() {
		File file = new File("plugins//Prefix//scoreboard.yml");
		File ordner = new File("plugins//Prefix");
		if (!(ordner.exists())) {
			ordner.mkdirs();
		}
		if (!(file.exists())) {
			try {
				file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
			YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);

			cfg.addDefault("Title", "  &a&lPrefix  ");
			// Blank lines use distinct colour codes because sidebar scores are keyed by their
			// text, so two identical blank lines would collapse into one entry.
			cfg.addDefault("Line.1", "&a");
			cfg.addDefault("Line.2", "&a&lDein Rang:");
			// %rang%, %name% and %online% are filled in per player by PacketManager.
			cfg.addDefault("Line.3", "&8» %rang%");
			cfg.addDefault("Line.4", "&b");
			cfg.addDefault("Line.5", "&a&lMitspieler:");
			cfg.addDefault("Line.6", "&8» &7%online%");
			cfg.addDefault("Line.7", "&c");
			cfg.addDefault("Line.8", "&a&lTeamSpeak:");
			cfg.addDefault("Line.9", "&8» &7ts.DeinTeamSpeak.de");
			cfg.addDefault("Line.10", "&d");

			cfg.addDefault("Rang.Owner", "&4Owner");
			cfg.addDefault("Rang.Administrator", "&4Administrator");
			cfg.addDefault("Rang.Developer", "&bDeveloper");
			cfg.addDefault("Rang.SrModerator", "&cSrModerator");
			cfg.addDefault("Rang.Moderator", "&cModerator");
			cfg.addDefault("Rang.Supporter", "&9Supporter");
			cfg.addDefault("Rang.ProbeSupporter", "&9ProbeSupporter");
			cfg.addDefault("Rang.SrBuilder", "&2SrBuilder");
			cfg.addDefault("Rang.Builder", "&2Builder");
			cfg.addDefault("Rang.ProbeBuilder", "&2ProbeBuilder");
			cfg.addDefault("Rang.YouTuber", "&5YouTuber");
			cfg.addDefault("Rang.PremiumPlus", "&ePremiumPlus");
			cfg.addDefault("Rang.Premium", "&6Premium");
			cfg.addDefault("Rang.Spieler", "&7Spieler");
			cfg.options().copyDefaults(true);

			try {
				cfg.save(file);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
