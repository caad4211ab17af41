// Stand-in for the game's resource id (intermediary name): not the game.
package net.minecraft;

public final class class_2960 {

    private final String namespace;
    private final String path;

    public class_2960(String namespace, String path) {
        this.namespace = namespace;
        this.path = path;
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
