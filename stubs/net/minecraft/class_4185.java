// Stand-in for the game's button (intermediary name): not the game. A click runs its action.
package net.minecraft;

import java.util.function.Consumer;

public class class_4185 extends Widget {

    private final class_2561 message;
    private final Consumer<class_4185> onPress;

    private class_4185(class_2561 message, Consumer<class_4185> onPress, int x, int y, int width, int height) {
        super(x, y, width, height);
        this.message = message;
        this.onPress = onPress;
    }

    /** Starts a button with its text and action. */
    public static Builder method_46430(class_2561 message, Consumer<class_4185> onPress) {
        return new Builder(message, onPress);
    }

    @Override
    void onClick() {
        onPress.accept(this);
    }

    @Override
    void render(class_332 graphics, class_327 font) {
        graphics.method_27534(font, message, x + width / 2, y + (height - 8) / 2, 0xFFFFFFFF);
    }

    public static final class Builder {

        private final class_2561 message;
        private final Consumer<class_4185> onPress;
        private int x;
        private int y;
        private int width;
        /**
         * Without a call to method_46434 this builder makes a button of zero size, unlike the
         * game's, which defaults to 150 by 20.
         */
        private int height;

        private Builder(class_2561 message, Consumer<class_4185> onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        /** Sets position and size. */
        public Builder method_46434(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        /** Builds the button. */
        public class_4185 method_46431() {
            return new class_4185(message, onPress, x, y, width, height);
        }
    }
}
