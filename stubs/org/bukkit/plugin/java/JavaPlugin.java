/** Stand-in for Bukkit's plug-in base class. */
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin implements Plugin {

  private Server server;
  private File file;
  private File configFile;
  private Map<String, Command> commands;
  private FileConfiguration config;

  public void init(Server server, File dataFolder, Map<String, Command> commands) {
    this.server = server;
    // The jar is assumed to sit beside the data folder, giving plugins/esreport.jar in the test.
    this.file = new File(dataFolder + ".jar");
    this.configFile = new File(dataFolder, "config.yml");
    this.commands = commands;
  }

  public abstract void onEnable();

  public Server getServer() { return server; }

  public File getFile() { return file; }

  public Command getCommand(String name) { return commands.get(name); }

  public void saveDefaultConfig() {
    try {
      if (!configFile.exists()) {
        configFile.getParentFile().mkdirs();
        Files.copy(getClass().getResourceAsStream("/config.yml"), configFile.toPath());
      }
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  @Override
  public FileConfiguration getConfig() {
    try {
      if (config == null) {
        // Unlike Bukkit, no bundled defaults are attached to the loaded config.
        config = new FileConfiguration(new Yaml().load(new String(Files.readAllBytes(configFile.toPath()), "UTF-8")));
      }
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
    return config;
  }

  @Override
  public void saveConfig() { getConfig().save(configFile); }
}
