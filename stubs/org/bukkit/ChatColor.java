/** Stand-in for Bukkit's chat colours. */
package org.bukkit;

public enum ChatColor {
  RED('c'), GRAY('7');

  private final char code;

  ChatColor(char code) {
    this.code = code;
  }

  @Override
  public String toString() {
    return "\u00A7" + code;
  }

  public static String translateAlternateColorCodes(char alt, String text) {
    // Unlike Bukkit, this does not lower-case the code letter.
    return text.replaceAll(alt + "(?=[0-9A-Fa-fK-Ok-oRr])", "\u00A7");
  }

  public static String stripColor(String text) {
    return text.replaceAll("\u00A7.", "");
  }
}
