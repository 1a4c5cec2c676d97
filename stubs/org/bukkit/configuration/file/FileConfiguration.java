package org.bukkit.configuration.file;

import java.util.List;
import java.util.Map;

/** Stand-in for Bukkit's FileConfiguration. */
public record FileConfiguration(Map<String, Object> values) {
    public boolean getBoolean(String path, boolean def) {
        return values.get(path) instanceof Boolean value ? value : def;
    }

    public double getDouble(String path, double def) {
        return values.get(path) instanceof Number value ? value.doubleValue() : def;
    }

    public int getInt(String path, int def) {
        return values.get(path) instanceof Number value ? value.intValue() : def;
    }

    /**
     * Non-string values give def; Bukkit returns their toString.
     */
    public String getString(String path, String def) {
        return values.get(path) instanceof String value ? value : def;
    }

    public List<String> getStringList(String path) {
        // Unchecked cast, unlike Bukkit's conversion.
        return values.get(path) instanceof List<?> list ? (List<String>) list : List.of();
    }
}
