// Stand-in for the game's draw context (intermediary name): not the game. It draws no pixels;
// it records each string it is asked to draw, with its position, so a run can show the screen.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {

    public record Text(String text, int x, int y) {
    }

    public final List<Text> texts = new ArrayList<>();

    /** Fills a rectangle. */
    public void method_25294(int x1, int y1, int x2, int y2, int color) {
    }

    /** Draws a rectangle's outline. */
    public void method_49601(int x, int y, int width, int height, int color) {
    }

    /** Starts clipping to a rectangle. */
    public void method_44379(int x1, int y1, int x2, int y2) {
    }

    /** Ends clipping. */
    public void method_44380() {
    }

    /** Draws a string with its left edge at {@code x}. */
    public void method_25303(class_327 font, String text, int x, int y, int color) {
        texts.add(new Text(text, x, y));
    }

    /** Draws a string centred on {@code centerX}. */
    public void method_25300(class_327 font, String text, int centerX, int y, int color) {
        method_25303(font, text, centerX - font.method_1727(text) / 2, y, color);
    }

    /** Draws a text centred on {@code centerX}. */
    public void method_27534(class_327 font, class_2561 text, int centerX, int y, int color) {
        method_25300(font, text.toString(), centerX, y, color);
    }
}
