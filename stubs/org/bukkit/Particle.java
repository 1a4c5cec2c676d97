package org.bukkit;

/** Stand-in for Bukkit's Particle. */
public enum Particle {
    HEART, HAPPY_VILLAGER, DUST, END_ROD;

    public record DustOptions(Color color, float size) {
    }
}
