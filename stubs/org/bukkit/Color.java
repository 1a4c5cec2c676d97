package org.bukkit;

/** Stand-in for Bukkit's Color. */
public record Color(int red, int green, int blue) {
    /**
     * Skips Bukkit's 0-255 range check.
     */
    public static Color fromRGB(int red, int green, int blue) {
        return new Color(red, green, blue);
    }
}
