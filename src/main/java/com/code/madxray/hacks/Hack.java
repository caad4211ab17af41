package com.code.madxray.hacks;

import com.code.madxray.config.ModConfigSpec;

import net.minecraft.client.Minecraft;

/**
 * A named hack with its own config section, {@code <name>.enabled} among it. The
 * constructor opens the section; the subclass defines its settings in it and pops it.
 */
public abstract class Hack {

    private final String name;
    private final ModConfigSpec.BooleanValue enabled;

    protected Hack(String name, ModConfigSpec.Builder builder) {
        this.name = name;
        builder.push(name);
        this.enabled = builder.define("enabled", false);
    }

    public String getName() {
        return name;
    }

    public boolean isEnabled() {
        return enabled.get();
    }

    /** Runs once a game tick while the hack is enabled. */
    public abstract void tick(Minecraft client);
}
