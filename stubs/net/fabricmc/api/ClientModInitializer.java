// Stand-in for Fabric Loader's client entrypoint type: not the loader, just what this mod calls.
package net.fabricmc.api;

/** A client entrypoint named in fabric.mod.json; the loader calls it once when the game starts. */
public interface ClientModInitializer {

    void onInitializeClient();
}
