// Stands in for the Bukkit API.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends ConfigurationSection {
	private String header;

	public YamlConfiguration() {
		super(new LinkedHashMap<String, Object>());
	}

	public Options options() {
		return new Options();
	}

	/**
	 * Declares only IOException; Bukkit's load also throws InvalidConfigurationException for
	 * malformed YAML.
	 */
	public void load(File file) throws IOException {
		try (Reader reader = Files.newBufferedReader(file.toPath())) {
			Map<String, Object> loaded = new Yaml().load(reader);
			values.clear();
			if (loaded != null) {
				values.putAll(loaded);
			}
		}
	}

	public void save(File file) throws IOException {
		file.getAbsoluteFile().getParentFile().mkdirs();
		try (Writer writer = Files.newBufferedWriter(file.toPath())) {
			if (header != null) {
				for (String line : header.split("\n")) {
					writer.write("# " + line + "\n");
				}
			}
			new Yaml().dump(values, writer);
		}
	}

	public class Options {
		public Options header(String value) {
			header = value;
			return this;
		}
	}
}
