// Stand-in for the server API (org.bukkit), which can't be had here; a real server provides the real one.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

// A YAML file's top-level keys; a missing or mistyped value reads as false, 0 or null.
public class FileConfiguration {
	private Map<String, Object> values = new LinkedHashMap<>();

	public boolean getBoolean(String path) {
		return values.get(path) instanceof Boolean value && value;
	}

	public int getInt(String path) {
		return values.get(path) instanceof Number value ? value.intValue() : 0;
	}

	public String getString(String path) {
		Object value = values.get(path);
		return value == null ? null : value.toString();
	}

	public void set(String path, Object value) {
		values.put(path, value);
	}

	public void load(File file) throws IOException {
		try (Reader reader = Files.newBufferedReader(file.toPath())) {
			Map<String, Object> loaded = new Yaml().load(reader);
			values = loaded == null ? new LinkedHashMap<>() : loaded;
		}
	}

	public void save(File file) throws IOException {
		Files.writeString(file.toPath(), new Yaml().dumpAsMap(values));
	}
}
