// Stand-in for the game's screen (intermediary name): not the game. It hands the game's input to
// its widgets as the game does: a click to the widget under it, which takes focus; typing and keys
// to the widget with focus; Escape (256) closes the screen.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_437 {

    /** Title. */
    protected final class_2561 field_22785;
    /** The client. */
    protected class_310 field_22787;
    /** Font. */
    protected class_327 field_22793;
    /** Width. */
    protected int field_22789;
    /** Height. */
    protected int field_22790;
    private final List<Widget> widgets = new ArrayList<>();
    private Widget focused;

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    /** Called by the client when the screen opens: sets its client and size, then runs its init. */
    public void init(class_310 client, int width, int height) {
        field_22787 = client;
        field_22793 = client.font;
        field_22789 = width;
        field_22790 = height;
        widgets.clear();
        focused = null;
        method_25426();
    }

    /** Init: adds the widgets. */
    protected void method_25426() {
    }

    /** Adds a widget. */
    protected <T extends Widget> T method_37063(T widget) {
        widgets.add(widget);
        return widget;
    }

    /** Render: draws the widgets. */
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTick) {
        for (Widget widget : widgets) {
            widget.render(graphics, field_22793);
        }
    }

    /** Mouse wheel. */
    public boolean method_25401(double mouseX, double mouseY, double scrollY) {
        return false;
    }

    /** Mouse click: the widget under it takes focus and is clicked. */
    public boolean method_25402(double mouseX, double mouseY, int button) {
        if (focused != null) {
            focused.focused = false;
            focused = null;
        }
        for (Widget widget : widgets) {
            if (button == 0 && widget.isMouseOver(mouseX, mouseY)) {
                focused = widget;
                widget.focused = true;
                widget.onClick();
                return true;
            }
        }
        return false;
    }

    /** Key press: Escape closes, other keys go to the widget with focus. */
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (keyCode == 256) {
            method_25419();
            return true;
        }
        return focused != null && focused.keyPressed(keyCode);
    }

    /** Typed character: goes to the widget with focus. */
    public boolean method_25400(char chr, int modifiers) {
        return focused != null && focused.charTyped(chr);
    }

    /** Close: back to the game. */
    public void method_25419() {
        field_22787.method_1507(null);
    }

    /** Whether the game pauses under this screen. */
    public boolean method_25421() {
        return true;
    }
}
