/*
 * Registers the report plugin on enable: it writes the default config if there is none, hooks up
 * the inventory click listener and the /report and /reports executors, and starts metrics.
 * Auto-update runs only when settings.auto-update is true; otherwise a red console message asks
 * for it to be enabled.
 */
package co.uk.veldaro.esreport;

import co.uk.veldaro.esreport.commands.ReportCommand;
import co.uk.veldaro.esreport.commands.ReportsCommand;
import co.uk.veldaro.esreport.events.ClickEvent;

import net.gravitydevelopment.updater.MetricsLite;
import net.gravitydevelopment.updater.Updater;

import org.bukkit.ChatColor;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

  /**
   * Shared handle that the command and utility classes use to reach the config.
   */
  public static Plugin instance;

  public void onEnable() {

    saveDefaultConfig();
    new ClickEvent(this);
    getCommand("report").setExecutor(new ReportCommand());
    getCommand("reports").setExecutor(new ReportsCommand());
    // This must be set before Utils is first used, because its static fields read this instance's
    // config when the class loads.
    instance = this;
    new MetricsLite(this);

    if(getConfig().getBoolean("settings.auto-update")) {
      new Updater(this, 297211, this.getFile(), Updater.UpdateType.NO_VERSION_CHECK, true);
    }
    else {
      this.getServer().getConsoleSender().sendMessage(ChatColor.RED + "You need to change 'false' to 'true' to enable automatic-updating. This will help keep ESFreeze up-to-date.");
    }

  }


}
