// Stand-in for the game's keyboard input (Mojang name): not the game, just what this mod calls.
package com.mojang.blaze3d.platform;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** The keys the user holds, by key code; the game presses and releases them. */
public final class InputConstants {

    private static final Set<Integer> DOWN = ConcurrentHashMap.newKeySet();

    private InputConstants() {
    }

    public static boolean isKeyDown(int keyCode) {
        return DOWN.contains(keyCode);
    }

    /** Called by the game when it presses or releases a key. */
    public static void setKeyDown(int keyCode, boolean down) {
        if (down) {
            DOWN.add(keyCode);
        } else {
            DOWN.remove(keyCode);
        }
    }

    /** Called by the game when it starts. */
    public static void releaseAll() {
        DOWN.clear();
    }
}
