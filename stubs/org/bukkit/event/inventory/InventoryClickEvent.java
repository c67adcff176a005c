/** Stand-in for Bukkit's inventory click event. */
package org.bukkit.event.inventory;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent {

  private final Inventory inventory;
  private final int rawSlot;
  private final ItemStack currentItem;
  private final InventoryAction action;
  private boolean cancelled;

  public InventoryClickEvent(Inventory inventory, int rawSlot, ItemStack currentItem, InventoryAction action) {
    this.inventory = inventory;
    this.rawSlot = rawSlot;
    this.currentItem = currentItem;
    this.action = action;
  }

  public Inventory getInventory() { return inventory; }

  public int getRawSlot() { return rawSlot; }

  /**
   * This returns the item captured when the event was built, where Bukkit reads the slot at call
   * time.
   */
  public ItemStack getCurrentItem() { return currentItem; }

  public InventoryAction getAction() { return action; }

  public boolean isCancelled() { return cancelled; }

  public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
}
