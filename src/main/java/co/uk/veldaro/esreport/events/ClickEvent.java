package co.uk.veldaro.esreport.events;

import co.uk.veldaro.esreport.Main;
import co.uk.veldaro.esreport.utils.Utils;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;

/**
 * Handles clicks in the report list, cancelling all of them and deleting a report on a plain left
 * pick-up.
 */
public class ClickEvent implements Listener {

  Main plugin;

  public ClickEvent(Main plugin) {
    this.plugin = plugin;
    plugin.getServer().getPluginManager().registerEvents(this, plugin);
  }

  @EventHandler
  public void onInventoryClickEvent(InventoryClickEvent e) {

    Inventory inv = e.getInventory();
    // The report list is recognised by its title only, so any inventory with the same title is
    // treated the same way.
    if(inv.getName().equals(Utils.openedReports.getName())) {
      // Cancelled so viewers can never take or move the report items.
      e.setCancelled(true);

      // Only PICKUP_ALL in the list's own slots deletes. Other clicks are just blocked.
      if (e.getAction() == InventoryAction.PICKUP_ALL && e.getRawSlot() < inv.getSize()) {

        // the report id is kept as the last lore line
        Main.instance.getConfig().set("open." + ChatColor.stripColor(e.getCurrentItem().getItemMeta().getLore().get(11)), null);
        // Also removed from the shared inventory, so other open viewers see it disappear.
        Utils.openedReports.remove(e.getCurrentItem());
        Main.instance.saveConfig();
      }
    }
  }
}
