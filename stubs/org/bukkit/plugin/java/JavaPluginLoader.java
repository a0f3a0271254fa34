// Stand-in of the server's API (Bukkit 1.8.8, CraftBukkit v1_8_R3) for running the plug-in here; not the server.
package org.bukkit.plugin.java;

import java.io.IOException;
import java.io.InputStream;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.PluginDescriptionFile;

/** Loads the plug-in as the server does at its start; the caller then enables it. */
public class JavaPluginLoader {

	/**
	 * Reads plugin.yml from the class path, creates the main class that it names, hands it its
	 * description and makes a PluginCommand for each command that it declares.
	 */
	public static JavaPlugin loadPlugin() throws ReflectiveOperationException, IOException {
		PluginDescriptionFile description;
		try (InputStream in = JavaPluginLoader.class.getResourceAsStream("/plugin.yml")) {
			description = new PluginDescriptionFile(in);
		}
		JavaPlugin plugin = Class.forName(description.getMain()).asSubclass(JavaPlugin.class).newInstance();
		plugin.description = description;
		for (String name : description.getCommands()) {
			Bukkit.getServer().registerCommand(new PluginCommand(name));
		}
		return plugin;
	}
}
