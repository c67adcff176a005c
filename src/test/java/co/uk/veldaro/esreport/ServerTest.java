/*
 * Runs the plug-in end to end through the stub server by feeding it console lines, then checks
 * what is printed and what is saved under open in config.yml. Each test instance gets a fresh
 * plugins folder under target, named by nanoTime. run redirects System.out before it lazily builds
 * one server per test, so start-up messages are captured and later calls add to the same buffer.
 * restore puts the real stream back after each test.
 */
package co.uk.veldaro.esreport;

import static org.junit.Assert.*;

import co.uk.veldaro.esreport.utils.API;
import co.uk.veldaro.esreport.utils.Utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileReader;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.After;
import org.junit.Test;
import org.yaml.snakeyaml.Yaml;

/** Drives the plug-in through the stand-in server with console lines, as its start does. */
public class ServerTest {

  private final File plugins = new File("target/plugins-" + System.nanoTime());
  private final File config = new File(plugins, "esreport/config.yml");
  private final ByteArrayOutputStream out = new ByteArrayOutputStream();
  private final PrintStream stdout = System.out;
  private Server server;

  private String run(String... lines) throws Exception {
    System.setOut(new PrintStream(out, true));
    server = server != null ? server : new Server(plugins);
    for (String line : lines) {
      server.handle(line);
    }
    return out.toString();
  }

  private Map<String, Map<String, String>> open() throws Exception {
    return (Map) ((Map) new Yaml().load(new FileReader(config))).get("open");
  }

  @After
  public void restore() {
    System.setOut(stdout);
  }

  @Test
  public void startWritesConfigOrKeepsItAndHandsFileToUpdater() throws Exception {
    // An empty run only starts the server and captures what the plug-in prints while it is
    // enabled.
    assertTrue(run().contains("You need to change 'false' to 'true'"));
    Files.write(config.toPath(), "settings:\n  auto-update: true\n".getBytes());
    out.reset();
    // A second start on the same folder keeps the edited file, and the exact match shows that the
    // updater line is all this start prints.
    new Server(plugins);
    assertEquals("Updater: project 297211, " + new File(plugins, "esreport.jar") + "\n", out.toString());
  }

  @Test
  public void reportSavesReportAndGivesId() throws Exception {
    // In order, these lines test a console sender, a player without esreport.report, no arguments,
    // a target who never joined, and then a valid report.
    String printed = run("join Steve esreport.report", "join Alex", "join Bob", "console /report Alex x",
        "Bob /report Alex x", "Steve /report", "Steve /report Ghost x", "Steve /report Alex spam");
    assertTrue(printed.contains("You must be a player to use this command.\n[Bob] You do not have permission to do"
        + " that.\n[Steve] USAGE: /report [player] <reason>\n[Steve] You cannot report an offline player!\n"));
    String id = open().keySet().iterator().next();
    assertTrue(printed.endsWith("[Steve] Report " + id + " has been opened.\n"));
    // The reason is kept with a leading space, and .{36} matches the length of a UUID string.
    assertTrue(open().get(id).toString().matches("\\{reporter=Steve, reported=Alex, uuid-of-reporter=.{36}, "
        + "uuid-of-reported=.{36}, time=..:..:.., date=..../../.., reason= spam}"));
  }

  @Test
  public void reportsListsOpenReportsRebuiltOnEachOpen() throws Exception {
    run("join Steve esreport.report esreport.view-reports", "join Alex", "join Bob", "console /reports",
        "Bob /reports", "Steve /report Alex spam", "Steve /reports", "Steve /report Bob hacks");
    // printed holds all output so far, so lastIndexOf picks out the second listing.
    String printed = run("Steve /reports");
    assertTrue(printed.contains("You must be a player to use this command.\n[Bob] You do not have permission"));
    assertTrue(printed.substring(printed.lastIndexOf("Opened Reports")).matches("(?s).*0: DIAMOND Alex \\| REASON: spam "
        + "\\| DATE: .* \\| TIME: .* \\| REPORTER: Steve \\| Left click to delete report. \\| "
        + open().keySet().iterator().next() + "\n.*1: DIAMOND Bob .*"));
    // The view was listed after one report and again after two, so adding to the old view would
    // have filled slot 2.
    assertNull(Utils.openedReports.getItem(2));
  }

  @Test
  public void leftClickDeletesReportAndRightClickDoesNot() throws Exception {
    run("join Steve esreport.report esreport.view-reports", "join Alex", "Steve /report Alex spam",
        "Steve /reports", "Steve rightclick 0");
    // A diamond in the player's own first slot gives the click on raw slot 36, outside the view,
    // an item to hit; the report must survive that click, as it did the right click.
    Bukkit.getPlayerExact("Steve").getInventory().setItem(0, new ItemStack(Material.DIAMOND, 1));
    run("Steve click 36");
    assertEquals(1, open().size());
    assertNotNull(Utils.openedReports.getItem(0));
    // A left click on view slot 0 removes the report from both the file and the view.
    run("Steve click 0");
    assertTrue(open().isEmpty());
    assertNull(Utils.openedReports.getItem(0));
  }

  @Test
  public void apiRefusesPlayerGoneOffline() throws Exception {
    run("join Steve");
    // Alex is built directly and never joins, so he is not online.
    API.createReport(Bukkit.getPlayerExact("Steve"), new Player("Alex", Collections.emptyList()), "spam");
    assertTrue(out.toString().endsWith("[Steve] You cannot report an offline player!\n"));
    assertTrue(open().isEmpty());
  }
}
