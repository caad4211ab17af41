// Stand-in for the game's player list entry (intermediary name): not the game.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public class class_640 {

    private final GameProfile profile;

    public class_640(GameProfile profile) {
        this.profile = profile;
    }

    /** The player's profile. */
    public GameProfile method_2966() {
        return profile;
    }
}
