/** Stand-in for the metrics client: it sends nothing. */
package net.gravitydevelopment.updater;

import org.bukkit.plugin.Plugin;

public class MetricsLite {

  public MetricsLite(Plugin plugin) {
  }
}
