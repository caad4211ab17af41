// Stand-in for the game's block hit (Mojang name): not the game, just what this mod calls.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;

public final class BlockHitResult {

    private final BlockPos pos;

    public BlockHitResult(BlockPos pos) {
        this.pos = pos;
    }

    public BlockPos getBlockPos() {
        return pos;
    }
}
