package co.uk.veldaro.esreport;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.After;
import org.junit.Test;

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

  @After
  public void restore() {
    System.setOut(stdout);
  }

  @Test
  public void startWritesConfigOrKeepsItAndHandsFileToUpdater() throws Exception {
    assertTrue(run().contains("You need to change 'false' to 'true'"));
    Files.write(config.toPath(), "settings:\n  auto-update: true\n".getBytes());
    out.reset();
    new Server(plugins);
    assertEquals("Updater: project 297211, " + new File(plugins, "esreport.jar") + "\n", out.toString());
  }
}
