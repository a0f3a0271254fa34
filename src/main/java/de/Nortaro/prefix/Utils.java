/*
 * Maps a player to a rank label from scoreboard.yml and builds named menu items. getRang reads the
 * file anew on each call and checks the rank permissions from highest to lowest, taking the first
 * match. It stores the label in the shared static rang field and returns it. createItem wraps a
 * material, data value, amount and display name into one ItemStack.
 */
package de.Nortaro.prefix;

import java.io.File;

import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Utils {
	
	/**
	 * Holds the label from the most recent getRang call for any player, so every lookup overwrites
	 * it.
	 */
	public static String rang;
	
	public static String getRang(Player player) {
		File file = new File("plugins//Prefix//scoreboard.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		
		// Order matters: a player holding both prefix.owner and prefix.premium gets the Owner
		// label, because the first matching branch wins. Each Rang key must exist in the file, and
		// its & color codes become § codes.
		if(player.hasPermission("prefix.owner")) {
			setRang(cfg.getString("Rang.Owner").replaceAll("&", "§"));
		} else {
		if(player.hasPermission("prefix.administrator")) {
			setRang(cfg.getString("Rang.Administrator").replaceAll("&", "§"));
		} else {
		if(player.hasPermission("prefix.developer")) {
			setRang(cfg.getString("Rang.Developer").replaceAll("&", "§"));
		} else {
		if(player.hasPermission("prefix.srmoderator")) {
			setRang(cfg.getString("Rang.SrModerator").replaceAll("&", "§"));
		} else {
		if(player.hasPermission("prefix.moderator")) {
			setRang(cfg.getString("Rang.Moderator").replaceAll("&", "§"));
		} else {
		if(player.hasPermission("prefix.supporter")) {
			setRang(cfg.getString("Rang.Supporter").replaceAll("&", "§"));
		} else {
		if(player.hasPermission("prefix.probesupporter")) {
			setRang(cfg.getString("Rang.ProbeSupporter").replaceAll("&", "§"));
		} else {
		if(player.hasPermission("prefix.srbuilder")) {
			setRang(cfg.getString("Rang.SrBuilder").replaceAll("&", "§"));
		} else {
		if(player.hasPermission("prefix.builder")) {
			setRang(cfg.getString("Rang.Builder").replaceAll("&", "§"));
		} else {
		if(player.hasPermission("prefix.probebuilder")) {
			setRang(cfg.getString("Rang.ProbeBuilder").replaceAll("&", "§"));
		} else {
		if(player.hasPermission("prefix.youtuber")) {
			setRang(cfg.getString("Rang.YouTuber").replaceAll("&", "§"));
		} else {
		if(player.hasPermission("prefix.premiumPlus")) {
			setRang(cfg.getString("Rang.PremiumPlus").replaceAll("&", "§"));
		} else {
		if(player.hasPermission("prefix.premium")) {
			setRang(cfg.getString("Rang.Premium").replaceAll("&", "§"));
		} else {
			// Players with none of the thirteen permissions get the Spieler label.
			setRang(cfg.getString("Rang.Spieler").replaceAll("&", "§"));
					}					
				}			
			}							
		}						
	}	
}		
}
		
		}
		}
		}
		}
		}
		}
		return rang;
	}
	
	public static void setRang(String rang) {
		Utils.rang = rang;
	}
	
	public static ItemStack createItem(Material material,
            String name,
            int id,
            int menge){
// id goes in as the item's data value, cast to short; menge is the stack size.
ItemStack stack = new ItemStack(material, menge, (short) id);
ItemMeta meta = stack.getItemMeta();
meta.setDisplayName(name);
stack.setItemMeta(meta);
return stack;
}
	

}
