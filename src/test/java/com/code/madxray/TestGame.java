package com.code.madxray;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;

/** Starts the mod on a new stand-in game, as the loader does. */
public final class TestGame {

    public static final Path CONFIG = FabricLoader.getInstance().getConfigDir().resolve("madxray-client.json");

    private TestGame() {
    }

    /** Writes the config file ({@code null}: none), then starts the mod and the game. */
    public static Minecraft start(String configJson) throws IOException {
        ClientTickEvents.END_CLIENT_TICK.clear();
        UseBlockCallback.EVENT.clear();
        Files.createDirectories(CONFIG.getParent());
        if (configJson == null) {
            Files.deleteIfExists(CONFIG);
        } else {
            Files.writeString(CONFIG, configJson);
        }
        new MadXRay().onInitializeClient();
        return new Minecraft();
    }
}
