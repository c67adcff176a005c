/*
 * Shared helpers: coloured messaging, permission checks with a denial message, and rejection of
 * non-player senders. Message strings are read from the config once, when the class first loads,
 * so Main.instance must already be set.
 */
package co.uk.veldaro.esreport.utils;

import co.uk.veldaro.esreport.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class Utils {

  /**
   * These values are captured once at class load, and later config changes do not update them.
   */
  public static String noPermission = Main.instance.getConfig().getString("no-permission");
  public static String idError = Main.instance.getConfig().getString("id-error");
  public static String idExists = Main.instance.getConfig().getString("id-already-exists");
  public static String successfullyOpenedReport = Main.instance.getConfig().getString("successful-report");
  public static String successfullyClosedReport = Main.instance.getConfig().getString("closed-report");

  /**
   * A single 36-slot inventory with no holder. The click listener compares its name to recognise
   * clicks in the report list.
   */
  public static Inventory openedReports = Bukkit.createInventory(null, 36, ChatColor.translateAlternateColorCodes('&', "&6&lOpened Reports"));

  /**
   * Returns true if the player has the node. Otherwise it sends the configured no-permission
   * message and returns false.
   */
  public static boolean Permission(Player player, String string) {
    if (player.hasPermission(string)) {
      return true;
    } else {
      CM(player, noPermission);
      return false;
    }
  }

  /**
   * Translates &-colour codes before sending.
   */
  public static void CM(Player player, String msg) {
    player.sendMessage(ChatColor.translateAlternateColorCodes('&', msg));
  }

  /**
   * Returns true and sends a notice when the sender is not a player, so callers can stop early.
   */
  public static boolean isNotPlayer(CommandSender sender) {
    if (!(sender instanceof Player)) {
      sender.sendMessage("You must be a player to use this command.");
      return true;
    }
    return false;
  }

}
