// Stand-in for the game's block position (Mojang name): not the game.
package net.minecraft.core;

public record BlockPos(int x, int y, int z) {
}
