// Stand-in for the game's edit box (intermediary name): not the game. Typing adds at the end and
// Backspace (259) takes the last character.
package net.minecraft;

import java.util.function.Consumer;

public class class_342 extends Widget {

    private String text = "";
    private int maxLength = 32;
    private class_2561 hint;
    private Consumer<String> responder;

    public class_342(class_327 font, int x, int y, int width, int height, class_2561 message) {
        super(x, y, width, height);
    }

    /** Sets the maximum length. */
    public void method_1880(int maxLength) {
        this.maxLength = maxLength;
    }

    /** Sets the hint shown while the box is empty. */
    public void method_47404(class_2561 hint) {
        this.hint = hint;
    }

    /** Sets what is told of each change of the text. */
    public void method_1863(Consumer<String> responder) {
        this.responder = responder;
    }

    /** The text. */
    public String method_1882() {
        return text;
    }

    /** Replaces the text. */
    public void method_1852(String text) {
        this.text = text.length() > maxLength ? text.substring(0, maxLength) : text;
        changed();
    }

    /** Whether the box has focus. */
    public boolean method_25370() {
        return focused;
    }

    @Override
    boolean charTyped(char chr) {
        if (text.length() < maxLength) {
            text += chr;
            changed();
        }
        return true;
    }

    @Override
    boolean keyPressed(int keyCode) {
        if (keyCode != 259 || text.isEmpty()) {
            return false;
        }
        text = text.substring(0, text.length() - 1);
        changed();
        return true;
    }

    private void changed() {
        if (responder != null) {
            responder.accept(text);
        }
    }

    @Override
    void render(class_332 graphics, class_327 font) {
        String shown = text.isEmpty() && !focused && hint != null ? hint.toString() : text;
        graphics.method_25303(font, shown, x + 4, y + (height - 8) / 2, 0xFFE0E0E0);
    }
}
