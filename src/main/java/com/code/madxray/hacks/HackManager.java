package com.code.madxray.hacks;

import com.code.madxray.config.ModConfigSpec;
import com.code.madxray.hacks.movement.FlightHack;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;

/**
 * Holds the hacks by name and the client config they are built into. The mod's
 * start creates the one instance; {@link #getInstance()} gives it.
 */
public final class HackManager {

    private static HackManager instance;

    private final Map<String, Hack> hacks = new LinkedHashMap<>();
    private final ModConfigSpec config;

    /** Builds every hack into the config, loads the config file and becomes the instance. */
    public HackManager() {
        ModConfigSpec.Builder builder = new ModConfigSpec.Builder();
        register(new FlightHack(builder));
        this.config = builder.build();
        instance = this;
    }

    public static HackManager getInstance() {
        return instance;
    }

    private void register(Hack hack) {
        hacks.put(hack.getName(), hack);
    }

    /** The hack of that name, or null. */
    public Hack getHack(String name) {
        return hacks.get(name);
    }

    /** Writes the whole config to its file. */
    public void saveConfig() {
        config.save();
    }

    /** Runs the tick of each enabled hack. */
    public void tick(Minecraft client) {
        for (Hack hack : hacks.values()) {
            if (hack.isEnabled()) {
                hack.tick(client);
            }
        }
    }
}
