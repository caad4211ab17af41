// Stand-in for the game's key binding (Mojang name): not the game, just what this mod calls.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

/** A binding to one key code; it is down while the game holds that key in its window. */
public final class KeyMapping {

    private final long window;
    private final int keyCode;

    public KeyMapping(long window, int keyCode) {
        this.window = window;
        this.keyCode = keyCode;
    }

    public boolean isDown() {
        return InputConstants.isKeyDown(window, keyCode);
    }
}
