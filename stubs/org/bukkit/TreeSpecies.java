// Stand-in for the Bukkit server API, written for this plugin so that it builds and runs without a Minecraft server.
package org.bukkit;

public enum TreeSpecies {
    GENERIC(0), REDWOOD(1), BIRCH(2), JUNGLE(3), ACACIA(4), DARK_OAK(5);

    private final byte data;

    TreeSpecies(int data) {
        this.data = (byte) data;
    }

    public byte getData() {
        return data;
    }

    public static TreeSpecies getByData(byte data) {
        for (TreeSpecies species : values()) {
            if (species.data == data) return species;
        }
        return null;
    }
}
