// Stand-in for the game's keyboard input (Mojang name): not the game, just what this mod calls.
package com.mojang.blaze3d.platform;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** The keys the user holds in each window, by window handle and key code; the game presses and releases them. */
public final class InputConstants {

    private static final Map<Long, Set<Integer>> DOWN = new ConcurrentHashMap<>();

    private InputConstants() {
    }

    public static boolean isKeyDown(long window, int keyCode) {
        return DOWN.getOrDefault(window, Set.of()).contains(keyCode);
    }

    /** Called by the game when it presses or releases a key in {@code window}. */
    public static void setKeyDown(long window, int keyCode, boolean down) {
        Set<Integer> keys = DOWN.computeIfAbsent(window, handle -> ConcurrentHashMap.newKeySet());
        if (down) {
            keys.add(keyCode);
        } else {
            keys.remove(keyCode);
        }
    }
}
