// Stand-in for the game's options (Mojang name): only the movement keys, at their default codes.
package net.minecraft.client;

public final class Options {

    public final KeyMapping keyUp;
    public final KeyMapping keyDown;
    public final KeyMapping keyLeft;
    public final KeyMapping keyRight;
    public final KeyMapping keyJump;

    public Options(long window) {
        keyUp = new KeyMapping(window, 87);
        keyDown = new KeyMapping(window, 83);
        keyLeft = new KeyMapping(window, 65);
        keyRight = new KeyMapping(window, 68);
        keyJump = new KeyMapping(window, 32);
    }
}
