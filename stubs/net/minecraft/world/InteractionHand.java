// Stand-in for the game's hand (Mojang name): not the game, just what this mod calls.
package net.minecraft.world;

public enum InteractionHand {
    MAIN_HAND
}
