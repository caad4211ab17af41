// Stand-in for the game client (intermediary name): not the game. It holds the current screen and
// hands the user's mouse and keys to it.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public class class_310 {

    public final int width;
    public final int height;
    public final class_327 font = new class_327();
    /** The local player. */
    public LocalPlayer field_1724;
    public class_634 connection;
    public class_437 screen;
    private int mouseX;
    private int mouseY;

    public class_310(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Opens {@code screen}, or goes back to the game for null. */
    public void method_1507(class_437 screen) {
        this.screen = screen;
        if (screen != null) {
            screen.init(this, width, height);
        }
    }

    /** The connection to the server, null when there is none. */
    public class_634 method_1562() {
        return connection;
    }

    public void click(int x, int y) {
        mouseX = x;
        mouseY = y;
        screen.method_25402(x, y, 0);
    }

    public void scroll(int x, int y, double amount) {
        mouseX = x;
        mouseY = y;
        screen.method_25401(x, y, amount);
    }

    public void press(int keyCode) {
        screen.method_25404(keyCode, 0, 0);
    }

    public void type(String text) {
        for (char chr : text.toCharArray()) {
            screen.method_25400(chr, 0);
        }
    }

    /** Draws the current screen, with the mouse where it last was. */
    public class_332 render() {
        class_332 graphics = new class_332();
        screen.method_25394(graphics, mouseX, mouseY, 0.0f);
        return graphics;
    }

    public static final class LocalPlayer {

        private final GameProfile profile;

        public LocalPlayer(GameProfile profile) {
            this.profile = profile;
        }

        /** Its profile. */
        public GameProfile method_7334() {
            return profile;
        }
    }
}
