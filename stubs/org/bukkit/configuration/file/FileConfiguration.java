/** Stand-in for Bukkit's YAML config. */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

@SuppressWarnings("unchecked")
public class FileConfiguration {

  private final Map<String, Object> map;

  public FileConfiguration(Map<String, Object> map) { this.map = map; }

  private Object get(String path) {
    Object value = map;
    for (String key : path.split("\\.")) {
      value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
    }
    return value;
  }

  public String getString(String path) {
    Object value = get(path);
    return value == null ? null : value.toString();
  }

  public boolean getBoolean(String path) { return Boolean.TRUE.equals(get(path)); }

  public FileConfiguration getConfigurationSection(String path) {
    Object value = get(path);
    return value instanceof Map ? new FileConfiguration((Map<String, Object>) value) : null;
  }

  /**
   * The deep flag is ignored and only top-level keys come back, while Bukkit with deep true also
   * lists nested paths.
   */
  public Set<String> getKeys(boolean deep) { return map.keySet(); }

  public void set(String path, Object value) {
    String[] keys = path.split("\\.");
    Map<String, Object> section = map;
    for (int i = 0; i < keys.length - 1; i++) {
      section = (Map<String, Object>) section.computeIfAbsent(keys[i], key -> new LinkedHashMap<>());
    }
    if (value == null) {
      section.remove(keys[keys.length - 1]);
    } else {
      section.put(keys[keys.length - 1], value);
    }
  }

  /**
   * Write failures surface unchecked, whereas Bukkit's save declares IOException.
   */
  public void save(File file) {
    DumperOptions options = new DumperOptions();
    options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
    try {
      Files.write(file.toPath(), new Yaml(options).dump(map).getBytes("UTF-8"));
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }
}
