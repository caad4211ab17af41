// Stand-in for the game's world (Mojang name): not the game; it holds nothing.
package net.minecraft.world.level;

public class Level {
}
