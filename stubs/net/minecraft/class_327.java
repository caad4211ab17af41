// Stand-in for the game's font (intermediary name): not the game; every character is 6 px wide.
package net.minecraft;

public class class_327 {

    /** The width of {@code text} in pixels. */
    public int method_1727(String text) {
        return text.length() * 6;
    }
}
