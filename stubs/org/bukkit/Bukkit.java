/** Stand-in for Bukkit's static server access. */
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class Bukkit {

  static Server server;

  public static Player getPlayerExact(String name) { return server.players.get(name); }

  public static Collection<Player> getOnlinePlayers() { return server.players.values(); }

  /**
   * The owner is ignored here, whereas Bukkit makes it the inventory's holder.
   */
  public static Inventory createInventory(Object owner, int size, String title) { return new Inventory(size, title); }
}
