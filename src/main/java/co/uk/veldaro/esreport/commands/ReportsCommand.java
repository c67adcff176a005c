/*
 * Builds the shared "Opened Reports" inventory from every entry under the config's open section
 * and opens it for the player. Permission esreport.view-reports is required. Each report becomes a
 * diamond named after the reported player. Its lore lists the reason, date, time and reporter,
 * separated by blank lines. The report id is the last lore line, so the click listener can find
 * and delete the config entry.
 */
package co.uk.veldaro.esreport.commands;

import co.uk.veldaro.esreport.Main;
import co.uk.veldaro.esreport.utils.Utils;

import java.util.Arrays;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ReportsCommand implements CommandExecutor {

  @Override
  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
    if (Utils.isNotPlayer(sender)) { return true; }
    final Player p = (Player) sender;

    if(cmd.getName().equalsIgnoreCase("reports") && Utils.Permission(p, "esreport.view-reports")) {

      // The inventory is one static object shared by all viewers. It is emptied here and refilled
      // from the config on each call.
      Utils.openedReports.clear();

      // getKeys(false) returns only the direct children of open, which are the report ids that
      // createReport writes.
      for(String key : Main.instance.getConfig().getConfigurationSection("open").getKeys(false)) {

        ItemStack is = new ItemStack(Material.DIAMOND, 1);
        ItemMeta im = is.getItemMeta();
        im.setDisplayName(ChatColor.translateAlternateColorCodes('&',
            "&7&o" + Main.instance.getConfig().getString("open." + key + ".reported")));

        // Lore indices are 0 blank, 1 reason, 3 date, 5 time, 7 reporter and 9 delete hint, with
        // blanks in between, and 11 the id. The click handler reads index 11, so adding or
        // removing a line shifts the id.
        im.setLore(Arrays.asList(" ",
            ChatColor.translateAlternateColorCodes('&', "&c&lREASON:&7") + Main.instance.getConfig().getString("open."
            + key + ".reason"), " ",
            ChatColor.translateAlternateColorCodes('&', "&c&lDATE: &7") + Main.instance.getConfig().getString("open."
            + key + ".date"), " ",
            ChatColor.translateAlternateColorCodes('&', "&c&lTIME: &7") + Main.instance.getConfig().getString("open."
            + key + ".time"), " ",
            ChatColor.translateAlternateColorCodes('&', "&c&lREPORTER: &7") + Main.instance.getConfig().getString("open."
            + key + ".reporter"), " ", ChatColor.translateAlternateColorCodes('&', "&aLeft click to delete report."), " ",
            ChatColor.GRAY + key));


        is.setItemMeta(im);
        Utils.openedReports.addItem(is);

      }

      p.openInventory(Utils.openedReports);
    }

    return true;
  }
}
