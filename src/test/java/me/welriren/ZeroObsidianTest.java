/*
 * Drives the plugin end to end through the stub Server. Each test may write config.yml into a
 * fresh temporary plugins folder, then starts a Server that loads the plugin named in plugin.yml
 * from the test class path. It then dispatches commands or a block-form event. Everything logged
 * on the shared "Minecraft" logger is captured into one buffer, so the checks are substring tests
 * on output since the last start, plus the block type a form event left behind.
 */
package me.welriren;

import static org.bukkit.Material.*;
import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;
import java.util.logging.StreamHandler;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ZeroObsidianTest {
    /**
     * Cleared by each start, so logged only sees output from the latest server and its commands.
     */
    static final ByteArrayOutputStream log = new ByteArrayOutputStream();
    static final StreamHandler handler = new StreamHandler(log, new SimpleFormatter());
    static final Logger logger = Logger.getLogger("Minecraft");

    static {
        // Runs once per class load; the stub Server and Player.sendMessage log through this same
        // logger, so their output lands in log.
        logger.addHandler(handler);
    }

    @Rule
    public TemporaryFolder plugins = new TemporaryFolder();

    void writeConfig(String text) throws Exception {
        // Must be the data folder the Server derives from the plugin's name in plugin.yml, or the
        // plugin never reads this file.
        File config = new File(plugins.getRoot(), "ZeroObsidian/config.yml");
        config.getParentFile().mkdirs();
        Files.writeString(config.toPath(), text);
    }

    Server start() throws Exception {
        log.reset();
        return new Server(getClass().getClassLoader(), plugins.getRoot());
    }

    boolean logged(String text) {
        // StreamHandler buffers records, so without flush the latest messages may be missing from
        // log.
        handler.flush();
        return log.toString().contains(text);
    }

    Material form(Server server, Material type) throws Exception {
        Location location = new Location(0, 64, 0);
        server.form(location, type);
        return location.getBlock().getType();
    }

    Material formAfterStart(String config) throws Exception {
        writeConfig(config);
        return form(start(), OBSIDIAN);
    }

    @Test
    public void enableWritesConfigThenCountsAndNamesMissingKeys() throws Exception {
        start();
        assertTrue(logged("Config does not yet exist. Creating one..."));
        // The first start copied the default config, so every key is now present.
        start();
        assertTrue(logged("Total missing keys 0"));
        assertTrue(logged("You're all set!"));
        writeConfig("enable_plugin: true\nreplacement: STONE\n");
        start();
        assertTrue(logged("Total missing keys 2"));
        assertTrue(logged("'replace_block' is missing"));
        assertTrue(logged("'debug' is missing"));
    }

    @Test
    public void consoleReloadReadsEditedConfigAndNeedsOneWord() throws Exception {
        Server server = start();
        writeConfig("replacement: STONE\n");
        server.dispatchCommand(server.getConsoleSender(), "zo reload");
        assertTrue(logged("Config reloaded!"));
        assertEquals(STONE, form(server, OBSIDIAN));
        server.dispatchCommand(server.getConsoleSender(), "zeroobsidian");
        assertTrue(logged("Invalid usage! /zo reload"));
    }

    @Test
    public void playerNeedsPermissionToReload() throws Exception {
        Server server = start();
        server.dispatchCommand(new Player("alice", false), "zo reload");
        assertTrue(logged("You do not have the permission zeroobsidian.reload"));
        assertFalse(logged("Config reloaded!"));
        server.dispatchCommand(new Player("bob", true), "zo reload");
        assertTrue(logged("Config reloaded!"));
    }

    @Test
    public void obsidianIsReplacedUnknownOrAirGiveCobblestoneOthersForm() throws Exception {
        assertEquals(COBBLESTONE, form(start(), OBSIDIAN));
        assertEquals(STONE, form(start(), STONE));
        // GOLD is not a Material, so getMaterial gives null and the expected result is the
        // cobblestone fallback, as it is for AIR.
        assertEquals(COBBLESTONE, formAfterStart("replacement: GOLD\n"));
        assertEquals(COBBLESTONE, formAfterStart("replacement: AIR\n"));
    }

    @Test
    public void configSwitchesDoWhatTheySay() throws Exception {
        assertEquals(AIR, formAfterStart("replace_block: false\n"));
        assertEquals(OBSIDIAN, formAfterStart("enable_plugin: false\n"));
        formAfterStart("debug: true\n");
        assertTrue(logged("was cancelled"));
        assertTrue(logged("was replaced with COBBLESTONE"));
    }

    @Test
    public void disableSaysGoodbye() throws Exception {
        start().stop();
        assertTrue(logged("Bye!"));
    }
}
