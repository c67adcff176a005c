/** Stand-in for Bukkit's inventory. */
package org.bukkit.inventory;

import java.util.Arrays;

public class Inventory {

  private final ItemStack[] items;
  private final String title;

  public Inventory(int size, String title) {
    this.items = new ItemStack[size];
    this.title = title;
  }

  public String getName() { return title; }

  public int getSize() { return items.length; }

  public ItemStack getItem(int slot) { return items[slot]; }

  public void setItem(int slot, ItemStack item) { items[slot] = item; }

  public void clear() { Arrays.fill(items, null); }

  public void addItem(ItemStack... add) {
    for (ItemStack item : add) {
      int slot = Arrays.asList(items).indexOf(null);
      // When no slot is free the item is silently dropped, whereas Bukkit's addItem returns the
      // leftovers.
      if (slot >= 0) { items[slot] = item; }
    }
  }

  public void remove(ItemStack item) {
    for (int slot = 0; slot < items.length; slot++) {
      if (item.equals(items[slot])) { items[slot] = null; }
    }
  }
}
