// Stand-in for the game's interaction result (Mojang name): not the game, just what this mod calls.
package net.minecraft.world;

public enum InteractionResult {
    PASS
}
