// Stand-in of the server's API (Bukkit 1.8.8, CraftBukkit v1_8_R3) for running the plug-in here; not the server.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * A YAML file's values by dotted path: "Owner.Tab" is the key Tab in the section Owner. Files are
 * read and written as UTF-8.
 */
public class YamlConfiguration {

	private final Map<String, Object> values = new LinkedHashMap<>();
	private final Map<String, Object> defaults = new LinkedHashMap<>();
	private final YamlConfigurationOptions options = new YamlConfigurationOptions();

	/** A missing file loads empty; one that can't be read or parsed is reported and loads empty. */
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		if (file.exists()) {
			try (Reader in = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
				Object root = new Yaml().load(in);
				if (root instanceof Map) {
					config.read("", (Map<?, ?>) root);
				}
			} catch (IOException | RuntimeException e) {
				System.out.println("Cannot load " + file + ": " + e);
			}
		}
		return config;
	}

	private void read(String section, Map<?, ?> map) {
		for (Map.Entry<?, ?> entry : map.entrySet()) {
			String path = section + entry.getKey();
			if (entry.getValue() instanceof Map) {
				read(path + ".", (Map<?, ?>) entry.getValue());
			} else {
				values.put(path, entry.getValue());
			}
		}
	}

	/** The value's text, or null for a missing key. */
	public String getString(String path) {
		Object value = values.get(path);
		return value == null ? null : value.toString();
	}

	/** The value if it is a boolean, else false. */
	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(values.get(path));
	}

	public void set(String path, Object value) {
		values.put(path, value);
	}

	public void addDefault(String path, Object value) {
		defaults.put(path, value);
	}

	public YamlConfigurationOptions options() {
		return options;
	}

	@SuppressWarnings("unchecked")
	public void save(File file) throws IOException {
		if (options.copyDefaults) {
			for (Map.Entry<String, Object> entry : defaults.entrySet()) {
				values.putIfAbsent(entry.getKey(), entry.getValue());
			}
		}
		Map<String, Object> root = new LinkedHashMap<>();
		for (Map.Entry<String, Object> entry : values.entrySet()) {
			String[] keys = entry.getKey().split("\\.");
			Map<String, Object> section = root;
			for (int i = 0; i < keys.length - 1; i++) {
				section = (Map<String, Object>) section.computeIfAbsent(keys[i], key -> new LinkedHashMap<String, Object>());
			}
			section.put(keys[keys.length - 1], entry.getValue());
		}
		DumperOptions style = new DumperOptions();
		style.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer out = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
			new Yaml(style).dump(root, out);
		}
	}
}
