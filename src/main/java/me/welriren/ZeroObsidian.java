package me.welriren;

import java.io.File;
import java.util.Set;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;
import org.jetbrains.annotations.NotNull;

/**
 * ZeroObsidian
 *
 * @category me.welriren
 * @see ObsidianHandler
 */

public final class ZeroObsidian extends JavaPlugin {
    public FileConfiguration myConfig;

    /**
     * Set only in onEnable; instance() returns null before that.
     */
    private static ZeroObsidian instance;

    public static ZeroObsidian instance() {
        return instance;
    }

    @Override
    public void onEnable() {
        instance = this;
        this.getCommand("zeroobsidian").setExecutor(new CommandHandler(this));
        //is config.yml existing?
        boolean configExists = new File(getDataFolder(), "config.yml").exists();
        // When no file exists, getConfig still carries the bundled config.yml as defaults, so
        // lookups work before the file is written.
        myConfig = getConfig();
        //plugin loading, yay let's start doing some stuff!
        getServer().getPluginManager().registerEvents(new ObsidianHandler(this), this);
        Helper.consoleMessage(Helper.enableMessage);

        //no config, let's let the admin know, generate one and continue
        if (!configExists) {
            Helper.consoleMessage("&4Config does not yet exist. Creating one...");
            // Writes the bundled config.yml only when no file is present.
            saveDefaultConfig();
            myConfig = getConfig();
        }
        if (configExists) {
            /* Was a file found? Does it have the expected key values? */
            //retrieve a set of the contents of the config.yml
            //this means it is pretty much generic
            @NotNull Set<String> configKeysByName = myConfig.getKeys(true);
            //how many keys are in config?
            int keysCurrent = configKeysByName.size();
            //what are the expected keys?
            int configKeysOk = 4;
            //negative if there are more keys than expected
            int missingKeys = configKeysOk - keysCurrent;
            // getKeys(true) also counts nested paths, so a section with two children adds three
            // keys. With five keys, "missing" prints -1.
            Helper.consoleMessage("&cKeys found in config: " + keysCurrent);
            Helper.consoleMessage("&cKeys needed to return ok: " + configKeysOk);
            Helper.consoleMessage("&cTotal missing keys " + missingKeys);

            // Only the count is compared here; each expected key is checked by name below.
            if (missingKeys == 0)
                Helper.consoleMessage("&aYou're all set!");

            //if the keys can't be found, write to console
            if (!configKeysByName.contains("enable_plugin"))
                Helper.consoleMessage(Helper.noConfigKeyEnable_Plugin);
            if (!configKeysByName.contains("replace_block"))
                Helper.consoleMessage(Helper.noConfigKeyReplace_Block);
            if (!configKeysByName.contains("replacement"))
                Helper.consoleMessage(Helper.noConfigKeyReplacement);
            if (!configKeysByName.contains("debug"))
                Helper.consoleMessage(Helper.noConfigKeyDebug);
        }

    }

    @Override
    public void onDisable() {
        Helper.consoleMessage(Helper.disableMessage);
    }

    //let's me access config throughout the plugin
    public FileConfiguration getMainConfig() {
        // Handlers read through this on every event, so a reload takes effect without registering
        // them again.
        return myConfig;
    }
    //reload config, persisted through events
    public void configReload() {
        // reloadConfig replaces the cached configuration; myConfig must be fetched again or it
        // keeps the old object.
        reloadConfig();
        myConfig = getConfig();
    }
}
