// Stand-in for the game's options (Mojang name): only the movement keys, at their default codes.
package net.minecraft.client;

public final class Options {

    public final KeyMapping keyUp = new KeyMapping(87);
    public final KeyMapping keyDown = new KeyMapping(83);
    public final KeyMapping keyLeft = new KeyMapping(65);
    public final KeyMapping keyRight = new KeyMapping(68);
    public final KeyMapping keyJump = new KeyMapping(32);
}
