// Stand-in of the server's API (Bukkit 1.8.8, CraftBukkit v1_8_R3) for running the plug-in here; not the server.
package org.bukkit.configuration.file;

public class YamlConfigurationOptions {

	boolean copyDefaults;

	/** With true, save writes each default whose key has no value of its own. */
	public YamlConfigurationOptions copyDefaults(boolean value) {
		this.copyDefaults = value;
		return this;
	}
}
