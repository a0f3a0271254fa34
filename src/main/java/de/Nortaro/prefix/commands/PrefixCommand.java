/*
 * Shows players a locked status menu for the Chat, Tab and Scoreboard modules. Each run reads
 * config.yml from disk, so the menu reflects the file as it is at that moment. The command opens a
 * 27-slot inventory titled §aPrefix. The click handler cancels clicks in any inventory with that
 * title, which keeps the items from being taken. Both parts rely on the title matching, ignoring
 * case.
 */
package de.Nortaro.prefix.commands;

import de.Nortaro.prefix.Data;
import de.Nortaro.prefix.Utils;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class PrefixCommand implements CommandExecutor, Listener {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			Bukkit.getConsoleSender().sendMessage(Data.prefix + "§cDu musst ein Spieler sein!");
			return true;
		}
		File file = new File("plugins//Prefix//config.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		
		
		// The 27 slots form three rows of nine, and the status panes sit in the middle row at
		// slots 11, 13 and 15.
		final Inventory inv = Bukkit.createInventory(null, 27, "§aPrefix");
		Player player = (Player) sender;
		if(player.hasPermission("prefix.info")) {
		player.playSound(player.getLocation(), Sound.LEVEL_UP, 1, 1);
		// The filler pane gets a single-space name, so it shows no visible label.
		final ItemStack leer = new ItemStack(Material.STAINED_GLASS_PANE);
		ItemMeta leerm = leer.getItemMeta();
		leerm.setDisplayName(" ");
		leer.setItemMeta(leerm);
		
		// Each module flag picks its pane. A true flag gives data value 5 with the ModuleOn text.
		// A false or absent flag gives 14 with the ModuleOff text, since getBoolean returns false
		// for a missing key.
		if(cfg.getBoolean("Chat")) {
			inv.setItem(11, Utils.createItem(Material.STAINED_GLASS_PANE, "§aChat " + cfg.getString("ModuleOn").replaceAll("&", "§"), 5, 1));
		} else {
			inv.setItem(11, Utils.createItem(Material.STAINED_GLASS_PANE, "§cChat " + cfg.getString("ModuleOff").replaceAll("&", "§"), 14, 1));
		}
		
		if(cfg.getBoolean("Tab")) {
			inv.setItem(13, Utils.createItem(Material.STAINED_GLASS_PANE, "§aTab " + cfg.getString("ModuleOn").replaceAll("&", "§"), 5, 1));
		} else {
			inv.setItem(13, Utils.createItem(Material.STAINED_GLASS_PANE, "§cTab " + cfg.getString("ModuleOff").replaceAll("&", "§"), 14, 1));
		}
		
		if(cfg.getBoolean("Scoreboard")) {
			inv.setItem(15, Utils.createItem(Material.STAINED_GLASS_PANE, "§aScoreboard " + cfg.getString("ModuleOn").replaceAll("&", "§"), 5, 1));
		} else {
			inv.setItem(15, Utils.createItem(Material.STAINED_GLASS_PANE, "§cScoreboard " + cfg.getString("ModuleOff").replaceAll("&", "§"), 14, 1));
		}
		
		
		// Every slot except 11, 13 and 15 gets the same filler stack, 24 slots in all.
		inv.setItem(0, leer);
		inv.setItem(1, leer);
		inv.setItem(2, leer);
		inv.setItem(3, leer);
		inv.setItem(4, leer);
		inv.setItem(5, leer);
		inv.setItem(6, leer);
		inv.setItem(7, leer);
		inv.setItem(8, leer);
		inv.setItem(9, leer);
		inv.setItem(10, leer);
		inv.setItem(12, leer);
		inv.setItem(14, leer);
		inv.setItem(16, leer);
		inv.setItem(17, leer);
		inv.setItem(18, leer);
		inv.setItem(19, leer);
		inv.setItem(20, leer);
		inv.setItem(21, leer);
		inv.setItem(22, leer);
		inv.setItem(23, leer);
		inv.setItem(24, leer);
		inv.setItem(25, leer);
		inv.setItem(26, leer);
		
		
		player.openInventory(inv);
		} else {
			player.sendMessage(Data.prefix + cfg.getString("NoPermissions").replaceAll("&", "§"));
			player.playSound(player.getLocation(), Sound.BAT_DEATH, 1, 1);
		}
		// Always true, so Bukkit never prints the command's usage text.
		return true;
	}
	
	@EventHandler
	public void on(InventoryClickEvent e) {
		if(e.getInventory().getName().equalsIgnoreCase("§aPrefix")) {
			e.setCancelled(true);
		}
	}
	
}
