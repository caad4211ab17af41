/*
 * Holds the data of a right-click on a block as an immutable value that is posted through
 * ModEvents, where any handler whose parameter type is RightClickBlock or one of its supertypes
 * receives it.
 */
package com.code.madxray.compat;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * Holder for player interaction events posted on {@link ModEvents}.
 */
public final class PlayerInteractEvent {

    /**
     * The outer class only groups the nested event type, so its private constructor keeps it from
     * being created.
     */
    private PlayerInteractEvent() {
    }

    /** Posted when the player right-clicks a block. */
    public static final class RightClickBlock {
        private final Player player;
        private final Level level;
        private final InteractionHand hand;
        private final BlockPos pos;

        public RightClickBlock(Player player, Level level, InteractionHand hand, BlockPos pos) {
            this.player = player;
            this.level = level;
            this.hand = hand;
            this.pos = pos;
        }

        /**
         * Returns the player passed to the constructor.
         */
        public Player getEntity() {
            return player;
        }

        public Level getLevel() {
            return level;
        }

        public InteractionHand getHand() {
            return hand;
        }

        public BlockPos getPos() {
            return pos;
        }
    }
}
