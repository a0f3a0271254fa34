/*
 * Starts and stops the plugin. On enable it logs the authors and has ConfigManager load its three
 * configs. If the CheckUpdate flag is set, it then asks an update page whether the running version
 * is current. Last it registers the listeners and the executors for the prefix and rangupdate
 * commands. The configs must be loaded before CheckUpdate is read. The update flag and the
 * instance handle are static, so other classes can reach them once onEnable has run.
 */
package de.Nortaro.prefix;

import de.Nortaro.prefix.commands.PrefixCommand;
import de.Nortaro.prefix.commands.RangUpdateCommand;
import de.Nortaro.prefix.listener.PrefixListener;
import de.Nortaro.prefix.manager.ChatManager;
import de.Nortaro.prefix.manager.ConfigManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	public static boolean update;
	
	public static Main instance;
	
	public static Main getInstance() {
		return instance;
	}
	
	ConfigManager cm = new ConfigManager();
	
	@Override
	public void onEnable() {
		// Set before anything else, so getInstance returns this plugin for every later step.
		instance = this;
		PluginDescriptionFile pdf = this.getDescription();
		// getAuthors gives a list whose text form is bracketed, e.g. [A, B]; stripping the
		// brackets leaves "A, B".
		String author = pdf.getAuthors() + "";
		String msg = author.replace("]", "").replace("[", "");
		Bukkit.getConsoleSender().sendMessage(Data.prefix + "§7Das Plugin wurde §aaktiviert§7.");
		Bukkit.getConsoleSender().sendMessage(Data.prefix + "§7Entwickler: §a" + msg);
		ConfigManager.loadConfig();
		ConfigManager.loadPrefixConfig();
		ConfigManager.loadSBConfig();
		// cm was loaded before config.yml existed on a first start, so it is read again here.
		cm = new ConfigManager();
		if(cm.cfg.getBoolean("CheckUpdate")) {
			checkVersion();
		}
		Bukkit.getPluginManager().registerEvents(new PrefixListener(), this);
		Bukkit.getPluginManager().registerEvents(new ChatManager(), this);
		// Two PrefixCommand objects are made and share no state: this one only handles inventory
		// clicks, and the next one only runs the command.
		Bukkit.getPluginManager().registerEvents(new PrefixCommand(), this);
		Bukkit.getPluginCommand("prefix").setExecutor(new PrefixCommand());
		Bukkit.getPluginCommand("rangupdate").setExecutor(new RangUpdateCommand());
		
		
	}
	
	@Override
	public void onDisable() {
		PluginDescriptionFile pdf = this.getDescription();
		String author = pdf.getAuthors() + "";
		String msg = author.replace("]", "").replace("[", "");
		Bukkit.getConsoleSender().sendMessage(Data.prefix + "§7Das Plugin wurde §cdeaktiviert§7.");
		Bukkit.getConsoleSender().sendMessage(Data.prefix + "§7Entwickler: §c" + msg);
		
	}
	
	public void checkVersion() {
		PluginDescriptionFile pdf = this.getDescription();
		String check = ReadURL("https://updates.example/update/prefix.php");
		// An unreadable page gives an empty text, which tells nothing of the version.
		if(check.isEmpty()) {
			return;
		}
		// This is a plain substring test, so the version counts as current if it appears anywhere
		// in the page text. For example, version 1.2 matches both " 1.2" and " 1.2.1". If it does
		// not appear, the static update flag is set.
		if(!check.contains(pdf.getVersion())) {
			Bukkit.getConsoleSender().sendMessage(Data.prefix + "§cEin neues Update ist verfügbar!");
			update = true;
		
		} else {
			Bukkit.getConsoleSender().sendMessage(Data.prefix + "§7Kein §aUpdate §7wurde gefunden.");	
		}
		
	}
	
	// Reads the page at the given address; each line is prefixed with a space.
	private static String ReadURL(String address) {
          String result = "";
          // The reader, and with it the connection's stream, is closed on an error too.
          try (BufferedReader buffered = new BufferedReader(new InputStreamReader(new URL(address).openStream()))) {
              String line;
              while ((line = buffered.readLine()) != null)
                  result += " " + line;
          } catch (MalformedURLException e) {
              System.out.println("MalformedURLException " + e);
          } catch (IOException e) {
              System.out.println("IOException " + e);
          }
          return result;
      }
	
}
