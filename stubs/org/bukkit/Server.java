/** Stand-in for the Minecraft server, with a console. */
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

  final Map<String, Player> players = new HashMap<>();
  private final Map<String, Command> commands = new HashMap<>();
  private final PluginManager pluginManager = new PluginManager();
  private final ConsoleCommandSender console = new ConsoleCommandSender();

  public Server(File plugins) throws Exception {
    Bukkit.server = this;
    Map<String, Object> yml = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
    for (Object name : ((Map<?, ?>) yml.get("commands")).keySet()) {
      commands.put((String) name, new Command((String) name));
    }
    JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).newInstance();
    plugin.init(this, new File(plugins, (String) yml.get("name")), commands);
    plugin.onEnable();
  }

  public PluginManager getPluginManager() { return pluginManager; }

  public ConsoleCommandSender getConsoleSender() { return console; }

  /**
   * Bukkit's Server has no such method. Here a line is "join NAME PERMS...", a sender name or
   * "console" followed by "/command args", or a player followed by "click" or "rightclick" and a
   * raw slot.
   */
  public void handle(String line) throws Exception {
    String[] words = line.trim().split(" +");
    CommandSender sender = words[0].equals("console") ? console : players.get(words[0]);
    if (words[0].equals("join")) {
      players.put(words[1], new Player(words[1], Arrays.asList(words).subList(2, words.length)));
    } else if (sender == null) {
      console.sendMessage(words[0] + " is not online.");
    } else if (words[1].startsWith("/")) {
      Command command = commands.get(words[1].substring(1));
      if (command == null) {
        sender.sendMessage("Unknown command " + words[1]);
      } else {
        command.execute(sender, words[1].substring(1), Arrays.copyOfRange(words, 2, words.length));
      }
    } else {
      Inventory inventory = ((Player) sender).getOpenInventory();
      int raw = Integer.parseInt(words[2]), size = inventory.getSize(), slot = raw < size ? raw : raw - size;
      Inventory clicked = raw < size ? inventory : ((Player) sender).getInventory();
      InventoryClickEvent event = new InventoryClickEvent(inventory, raw, clicked.getItem(slot),
          words[1].equals("click") ? InventoryAction.PICKUP_ALL : InventoryAction.PICKUP_HALF);
      pluginManager.callEvent(event);
      // An uncancelled click just empties the slot, with no cursor, unlike Bukkit, which moves the
      // item onto the cursor.
      if (!event.isCancelled()) { clicked.setItem(slot, null); }
    }
  }

  public static void main(String[] args) throws Exception {
    Server server = new Server(new File("plugins"));
    BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
    for (String line; (line = in.readLine()) != null; ) {
      try {
        if (!line.trim().isEmpty()) { server.handle(line); }
      } catch (Exception e) {
        System.out.println("Error: " + (e.getCause() != null ? e.getCause() : e));
      }
    }
  }
}
