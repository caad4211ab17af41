// Stand-in for the game's window (Mojang name): not the game; nothing is drawn.
package com.mojang.blaze3d.platform;

public final class Window {
}
