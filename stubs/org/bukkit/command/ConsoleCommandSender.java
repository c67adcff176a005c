/** Stand-in for Bukkit's console. */
package org.bukkit.command;

public class ConsoleCommandSender implements CommandSender {

  @Override
  public void sendMessage(String message) {
    System.out.println(message);
  }
}
