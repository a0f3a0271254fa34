// Stand-in of the server's API (Bukkit 1.8.8, CraftBukkit v1_8_R3) for running the plug-in here; not the server.
package org.bukkit.plugin.java;

import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {

	PluginDescriptionFile description;

	public void onEnable() {
	}

	public void onDisable() {
	}

	public final PluginDescriptionFile getDescription() {
		return description;
	}
}
