// Stand-in for the Bukkit API of a Minecraft server.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/** Nested YAML sections, read and written by SnakeYAML. */
public class YamlConfiguration extends FileConfiguration {
	private final Map<String, Object> root;

	private YamlConfiguration(Map<String, Object> root) {
		this.root = root;
	}

	/** An empty or missing file gives an empty configuration. */
	public static YamlConfiguration loadConfiguration(File file) {
		Map<String, Object> root = null;
		if (file.isFile()) {
			try (InputStream in = new FileInputStream(file)) {
				root = new Yaml().load(in);
			} catch (IOException e) {
				// Read errors throw here; Bukkit's loadConfiguration logs them and returns an
				// empty configuration.
				throw new UncheckedIOException(e);
			}
		}
		return new YamlConfiguration(root == null ? new LinkedHashMap<String, Object>() : root);
	}

	/** The section that holds the path's last key; with create, missing sections on the way are made. */
	@SuppressWarnings("unchecked")
	private Map<String, Object> parent(String path, boolean create) {
		Map<String, Object> section = root;
		String[] keys = path.split("\\.");
		for (int i = 0; i < keys.length - 1; i++) {
			Object child = section.get(keys[i]);
			if (!(child instanceof Map)) {
				if (!create) {
					return null;
				}
				child = new LinkedHashMap<String, Object>();
				section.put(keys[i], child);
			}
			section = (Map<String, Object>) child;
		}
		return section;
	}

	private static String lastKey(String path) {
		return path.substring(path.lastIndexOf('.') + 1);
	}

	@Override
	public boolean contains(String path) {
		Map<String, Object> section = parent(path, false);
		return section != null && section.containsKey(lastKey(path));
	}

	@Override
	public ConfigurationSection createSection(String path) {
		Map<String, Object> section = new LinkedHashMap<>();
		parent(path, true).put(lastKey(path), section);
		return new YamlConfiguration(section);
	}

	@Override
	public void set(String path, Object value) {
		// A null value is kept under its key; Bukkit's set removes the key instead.
		parent(path, true).put(lastKey(path), value);
	}

	@Override
	public String getString(String path) {
		Map<String, Object> section = parent(path, false);
		Object value = section == null ? null : section.get(lastKey(path));
		return value == null ? null : value.toString();
	}

	@Override
	public void save(File file) throws IOException {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		// The parent folder must exist; Bukkit's save creates missing parent folders first.
		Files.write(file.toPath(), new Yaml(options).dump(root).getBytes(StandardCharsets.UTF_8));
	}
}
