// Part of the stand-in game (not the game): what its screens need of a widget.
package net.minecraft;

/** A rectangle on a screen that takes clicks, and typing while it has focus. */
public abstract class Widget {

    final int x;
    final int y;
    final int width;
    final int height;
    boolean focused;

    Widget(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    boolean isMouseOver(double mouseX, double mouseY) {
        return mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
    }

    void onClick() {
    }

    boolean charTyped(char chr) {
        return false;
    }

    boolean keyPressed(int keyCode) {
        return false;
    }

    abstract void render(class_332 graphics, class_327 font);
}
