// Stand-in for authlib's player profile: not authlib, just what this mod calls.
package com.mojang.authlib;

public final class GameProfile {

    private final String name;

    public GameProfile(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
