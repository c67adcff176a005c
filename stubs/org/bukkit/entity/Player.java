/** Stand-in for Bukkit's online player. */
package org.bukkit.entity;

import java.util.List;
import java.util.UUID;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Player implements CommandSender {

  private final String name;
  private final List<String> permissions;
  private final Inventory inventory = new Inventory(36, "Inventory");
  private Inventory openInventory;

  public Player(String name, List<String> permissions) {
    this.name = name;
    this.permissions = permissions;
  }

  public String getName() { return name; }

  /**
   * The id comes from the name alone, so a name always maps to the same UUID, unlike Bukkit's
   * account ids.
   */
  public UUID getUniqueId() { return UUID.nameUUIDFromBytes(name.getBytes()); }

  public boolean hasPermission(String permission) { return permissions.contains(permission); }

  public Inventory getInventory() { return inventory; }

  public Inventory getOpenInventory() { return openInventory; }

  @Override
  public void sendMessage(String message) {
    System.out.println("[" + name + "] " + ChatColor.stripColor(message));
  }

  /**
   * Besides recording the view, this prints the title and each filled slot's type, name and
   * non-blank lore, which Bukkit does not.
   */
  public void openInventory(Inventory inventory) {
    openInventory = inventory;
    sendMessage(inventory.getName());
    for (int slot = 0; slot < inventory.getSize(); slot++) {
      ItemStack item = inventory.getItem(slot);
      if (item != null) {
        String line = slot + ": " + item.getType() + " " + item.getItemMeta().getDisplayName();
        for (String lore : item.getItemMeta().getLore()) {
          line += lore.trim().isEmpty() ? "" : " | " + lore;
        }
        sendMessage(line);
      }
    }
  }
}
