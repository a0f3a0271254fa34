/*
 * Reads and writes plugins/Prefix/prefix.yml, which holds one prefix per rank and a chat suffix.
 * The YAML is loaded when an instance is built, so each instance holds the file as it was then.
 * create fills that in-memory config with defaults and saves it, and callers check exist first so
 * an existing file is not overwritten. getPrefix maps a Prefix constant to its config path and
 * turns '&' colour codes into '§'.
 */
package de.Nortaro.config;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;

public class PrefixManager {

    /**
     * Paths are relative, so they resolve against the server's working directory.
     */
    File ordner = new File("plugins//Prefix");
    File file = new File("plugins//Prefix//prefix.yml");
    /**
     * Loaded once at construction; later edits to the file need a new instance to be seen.
     */
    YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);

    public void create() {
        try {
            // Both return values are ignored, so an existing folder or file does not stop the
            // defaults from being written.
            ordner.mkdir();
            file.createNewFile();

            // These paths must match the ones read in getPrefix; the rank prefixes sit under
            // "Prefix." and the separator under "Chat.Suffix".
            cfg.set("Prefix.Owner", "&4Owner &8● &4");
            cfg.set("Prefix.Admin", "&4Admin &8● &4");
            cfg.set("Prefix.Developer", "&bDev &8● &b");
            cfg.set("Prefix.SrModerator", "&cSrMod &8● &c");
            // This entry already uses '§', which getPrefix leaves as it is.
            cfg.set("Prefix.Moderator", "§cMod &8● &c");
            cfg.set("Prefix.Supporter", "&9Supp &8● &9");
            cfg.set("Prefix.ProbeSupporter", "&9JrSupp &8• &9");
            cfg.set("Prefix.SrBuilder", "&2Builder &8● &2");
            cfg.set("Prefix.Builder", "&2Builder &8● &2");
            cfg.set("Prefix.ProbeBuilder", "&2Builder &8● &2");
            cfg.set("Prefix.YouTuber", "&5");
            cfg.set("Prefix.PremiumPlus", "&e");
            cfg.set("Prefix.Premium", "&6");
            cfg.set("Prefix.Spieler", "&7");
            cfg.set("Chat.Suffix", " &8» &7");

            // On IOException the trace is printed and the method returns, so the in-memory
            // defaults are still used for this instance.
            cfg.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks only the file itself, not the folder or whether the file has the expected keys.
     */
    public boolean exist() {
        if (file.exists()) {
            return true;
        }
        return false;
    }

    /**
     * Each branch runs replaceAll, which turns every '&' into '§'; for example "&4Owner &8● &4"
     * becomes "§4Owner §8● §4".
     */
    public String getPrefix(Prefix prefix) {
        if (prefix.equals(Prefix.OWNER)) {
            return cfg.getString("Prefix.Owner").replaceAll("&", "§");
        } else if (prefix.equals(Prefix.ADMIN)) {
            return cfg.getString("Prefix.Admin").replaceAll("&", "§");
        } else if (prefix.equals(Prefix.DEV)) {
            return cfg.getString("Prefix.Developer").replaceAll("&", "§");
        } else if (prefix.equals(Prefix.SRMOD)) {
            return cfg.getString("Prefix.SrModerator").replaceAll("&", "§");
        } else if (prefix.equals(Prefix.MOD)) {
            return cfg.getString("Prefix.Moderator").replaceAll("&", "§");
        } else if (prefix.equals(Prefix.SUPP)) {
            return cfg.getString("Prefix.Supporter").replaceAll("&", "§");
        } else if (prefix.equals(Prefix.JRSUPP)) {
            return cfg.getString("Prefix.ProbeSupporter").replaceAll("&", "§");
        } else if (prefix.equals(Prefix.SRBUILDER)) {
            return cfg.getString("Prefix.SrBuilder").replaceAll("&", "§");
        } else if (prefix.equals(Prefix.BUILDER)) {
            return cfg.getString("Prefix.Builder").replaceAll("&", "§");
        } else if (prefix.equals(Prefix.JRBUILDER)) {
            return cfg.getString("Prefix.ProbeBuilder").replaceAll("&", "§");
        } else if (prefix.equals(Prefix.YOUTUBER)) {
            return cfg.getString("Prefix.YouTuber").replaceAll("&", "§");
        } else if (prefix.equals(Prefix.PREMIUMPLUS)) {
            return cfg.getString("Prefix.PremiumPlus").replaceAll("&", "§");
        } else if (prefix.equals(Prefix.PREMIUM)) {
            return cfg.getString("Prefix.Premium").replaceAll("&", "§");
        } else if (prefix.equals(Prefix.SPIELER)) {
            return cfg.getString("Prefix.Spieler").replaceAll("&", "§");
        } else if (prefix.equals(Prefix.SUFFIX)) {
            return cfg.getString("Chat.Suffix").replaceAll("&", "§");
        }
        // All fifteen current Prefix constants have a branch above, so only a constant without a
        // branch reaches this empty result.
        return "";
    }

}
