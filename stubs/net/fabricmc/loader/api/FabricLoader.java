// Stand-in for Fabric Loader: not the loader, just what this mod calls.
package net.fabricmc.loader.api;

import java.nio.file.Path;

/**
 * The loader's view of the game. The game directory is the working directory,
 * unless the system property {@code fabric.gameDir} names another.
 */
public final class FabricLoader {

    private static final FabricLoader INSTANCE = new FabricLoader();

    private FabricLoader() {
    }

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    /** The {@code config/} folder under the game directory. */
    public Path getConfigDir() {
        return Path.of(System.getProperty("fabric.gameDir", "")).resolve("config");
    }
}
