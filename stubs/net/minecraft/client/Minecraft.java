// Stand-in for the game client (Mojang name): not the game. It holds the local player and
// the keys, and fires the events that Fabric API hooks into the game.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.blaze3d.platform.Window;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

public class Minecraft {

    public LocalPlayer player = new LocalPlayer();
    public Level level = new Level();
    private final Window window = new Window();
    public final Options options = new Options(window.getWindow());

    public Window getWindow() {
        return window;
    }

    public void pressKey(int keyCode) {
        InputConstants.setKeyDown(window.getWindow(), keyCode, true);
    }

    public void releaseKey(int keyCode) {
        InputConstants.setKeyDown(window.getWindow(), keyCode, false);
    }

    /** One game tick; it ends with the end-of-client-tick event. */
    public void tick() {
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }

    /** The local player right-clicks the block at {@code pos} with the main hand. */
    public InteractionResult rightClickBlock(BlockPos pos) {
        return UseBlockCallback.EVENT.invoker().interact(player, level, InteractionHand.MAIN_HAND, new BlockHitResult(pos));
    }
}
