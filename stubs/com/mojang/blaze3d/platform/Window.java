// Stand-in for the game's window (Mojang name): not the game; nothing is drawn.
package com.mojang.blaze3d.platform;

import java.util.concurrent.atomic.AtomicLong;

public final class Window {

    private static final AtomicLong NEXT_HANDLE = new AtomicLong();

    private final long handle = NEXT_HANDLE.incrementAndGet();

    /** The window's handle, which the keyboard's state is kept under. */
    public long getWindow() {
        return handle;
    }
}
