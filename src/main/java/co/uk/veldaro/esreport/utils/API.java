/*
 * Stores a new report in the plugin config and confirms it to the reporter. The report is saved
 * under open.<random id> with both player names, both UUIDs, the current time and date, and the
 * reason. It is refused if the reported player is not in the online player list.
 */
package co.uk.veldaro.esreport.utils;

import co.uk.veldaro.esreport.Main;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class API {

  public static void createReport(Player reporter, Player reported, String reason) {

    if(!Bukkit.getOnlinePlayers().contains(reported)) {
      Utils.CM(reporter, "&cYou cannot report an offline player!");
    }
    else {

      // nextInt(999999999) returns 0 to 999999998, so the id ranges from 1 to 999999999.
      int id = new Random().nextInt(999999999) + 1;

      DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");

      DateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");

      Main.instance.getConfig().set("open." + Integer.toString(id) + ".reporter", reporter.getName());
      Main.instance.getConfig().set("open." + Integer.toString(id) + ".reported", reported.getName());
      Main.instance.getConfig().set("open." + Integer.toString(id) + ".uuid-of-reporter", reporter.getUniqueId().toString());
      Main.instance.getConfig().set("open." + Integer.toString(id) + ".uuid-of-reported", reported.getUniqueId().toString());
      Main.instance.getConfig().set("open." + Integer.toString(id) + ".time", timeFormat.format(new Date()));
      Main.instance.getConfig().set("open." + Integer.toString(id) + ".date", dateFormat.format(new Date()));
      Main.instance.getConfig().set("open." + Integer.toString(id) + ".reason", reason);

      // The %id% placeholder in the configured successful-report message is replaced with the new
      // id.
      Utils.CM(reporter, Utils.successfullyOpenedReport.replace("%id%", Integer.toString(id)));

      // saveConfig writes the new entry to disk, so it outlasts a restart.
      Main.instance.saveConfig();
    }

  }
}
