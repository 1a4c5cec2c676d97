package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Map;

import org.bukkit.entity.Ageable;
import org.bukkit.entity.EntityType;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityBreedEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/** Stand-in for the Bukkit server and its plugin manager. */
public final class Server {
    private Listener listener = new Listener() {
    };

    public Server(File pluginsFolder) throws Exception {
        Map<String, String> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.get("main")).getConstructor().newInstance();
        plugin.init(this, new File(pluginsFolder, description.get("name")));
        plugin.onEnable();
    }

    public Server getPluginManager() {
        return this;
    }

    /**
     * Keeps only the last listener and ignores the plugin; Bukkit keeps every registered listener.
     */
    public void registerEvents(Listener listener, JavaPlugin plugin) {
        this.listener = listener;
    }

    public void breed(Location location, EntityType type, int count) throws Exception {
        for (int i = 0; i < count; i++) {
            Ageable newborn = new Ageable(type, location);
            newborn.setBaby();
            // Calls every @EventHandler method with this event, without Bukkit's parameter-type
            // matching or ignoreCancelled handling.
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class)) {
                    method.invoke(listener, new EntityBreedEvent(newborn));
                }
            }
            location.getWorld().entities.add(newborn);
        }
    }

    public static void main(String[] args) throws Exception {
        World world = new World();
        new Server(new File(args[0])).breed(new Location(world, 0.5D, 64.0D, 0.5D), EntityType.valueOf(args[1]),
                Integer.parseInt(args[2]));
        world.entities.forEach(System.out::println);
        world.log.forEach(System.out::println);
    }
}
