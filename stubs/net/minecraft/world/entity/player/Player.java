// Stand-in for the game's player entity (Mojang name): not the game.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.Entity;

public class Player extends Entity {
}
