/** Stand-in for Bukkit's inventory actions. */
package org.bukkit.event.inventory;

public enum InventoryAction {
  PICKUP_ALL, PICKUP_HALF
}
