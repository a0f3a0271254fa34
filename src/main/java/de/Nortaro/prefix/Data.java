/*
 * Holds the shared message prefix and config.yml, which is read once into cfg when the class
 * loads.
 */
package de.Nortaro.prefix;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;

public class Data {

	public static String prefix = "§8┃ §aPrefix §8» ";
	public static File file = new File("plugins//Prefix//config.yml");
	public static YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	
	
}
