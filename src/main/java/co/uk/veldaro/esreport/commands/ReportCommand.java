/*
 * Handles /report for players with esreport.report. The first argument must name an online player,
 * matched by exact name. The rest of the arguments become the reason, and API.createReport stores
 * the report.
 */
package co.uk.veldaro.esreport.commands;

import co.uk.veldaro.esreport.utils.API;
import co.uk.veldaro.esreport.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ReportCommand implements CommandExecutor {

  @Override
  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
    // Console and other non-player senders get a message from isNotPlayer, and the command ends
    // there.
    if (Utils.isNotPlayer(sender)) { return true; }
    final Player p = (Player) sender;

    if(cmd.getName().equalsIgnoreCase("report") && Utils.Permission(p, "esreport.report")) {

      if(args.length == 0) {
        Utils.CM(p, "&c&lUSAGE: &f&o/report [player] <reason>");
      }
      else {

        try {
          Player reported = Bukkit.getPlayerExact(args[0]);
          if (reported == null) {
            Utils.CM(p, "&cYou cannot report an offline player!");
          }
          else {
            // The reason is built by joining all the arguments and then removing every occurrence
            // of the reported name. For example, "Bob spam by Bob" becomes " spam by ".
            API.createReport(p, reported, String.join(" ", args).replace(reported.getName(), ""));
          }
        }
        catch(ArrayIndexOutOfBoundsException ex) {
          ex.printStackTrace();
          Utils.CM(p, "&c&lUSAGE: &f&o/report [player] <reason>");
        }
      }
    }

    return true;
  }
}
