package com.code.madxray;

import com.code.madxray.compat.ModEvents;
import com.code.madxray.compat.PlayerInteractEvent;
import com.code.madxray.hacks.HackManager;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.world.InteractionResult;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The mod's client entrypoint, named in fabric.mod.json. It creates the hacks and
 * hooks them to the game's ticks, and posts the game's right-clicks on blocks to
 * {@link ModEvents#BUS}.
 */
public class MadXRay implements ClientModInitializer {

    public static final Logger LOGGER = LoggerFactory.getLogger("madxray");

    @Override
    public void onInitializeClient() {
        HackManager hackManager = new HackManager();
        ClientTickEvents.END_CLIENT_TICK.register(hackManager::tick);
        UseBlockCallback.EVENT.register((player, level, hand, hitResult) -> {
            ModEvents.BUS.post(new PlayerInteractEvent.RightClickBlock(player, level, hand, hitResult.getBlockPos()));
            return InteractionResult.PASS;
        });
        LOGGER.info("MadXRay started");
    }
}
