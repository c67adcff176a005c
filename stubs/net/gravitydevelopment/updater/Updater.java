/** Stand-in for the auto-updater: it downloads nothing. */
package net.gravitydevelopment.updater;

import java.io.File;

import org.bukkit.plugin.Plugin;

public class Updater {

  public enum UpdateType {
    NO_VERSION_CHECK
  }

  public Updater(Plugin plugin, int projectId, File file, UpdateType type, boolean announce) {
    // Only when announcing does this print the project and file, where Bukkit's updater would do
    // update work.
    if (announce) {
      System.out.println("Updater: project " + projectId + ", " + file);
    }
  }
}
