/*
 * Runs the plugin on the stub Server: breed writes a config.yml, builds a Server that enables the
 * plugin, fires breed events at 0.5, 64, 0.5 and returns the entity and log counts as one string.
 */
package mcast.worldbehaviorlivehere;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.EntityType;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class McastWorldBehaviorLiveHerePluginTest {
    @Rule
    public final TemporaryFolder plugins = new TemporaryFolder();
    /**
     * Entities pile up over the breed calls of one test, so each count in rulesOfTheBonus includes
     * earlier births.
     */
    private final World world = new World();

    private String breed(String config, EntityType type, int count) throws Exception {
        // Written before the Server exists, so saveResource keeps this file; the padded lower-case
        // cow entry still lets COW earn a bonus.
        Files.writeString(Files.createDirectories(plugins.getRoot().toPath().resolve("Mcast-WorldBehaviorLIVEhere"))
                .resolve("config.yml"), "breeding-bonus-chance: 1\nbonus-types: [' cow ', dragon]\n" + config);
        new Server(plugins.getRoot()).breed(new Location(world, 0.5D, 64.0D, 0.5D), type, count);
        return world.entities.size() + " " + world.log.size();
    }

    @Test
    public void enableCopiesTheBundledFiles() throws Exception {
        new Server(plugins.getRoot());
        assertEquals(3, new File(plugins.getRoot(), "Mcast-WorldBehaviorLIVEhere").list().length);
    }

    @Test
    public void bonusBabyOnBreeding() throws Exception {
        assertEquals("2 5", breed("", EntityType.COW, 1));
        // The bonus is at index 0 because handlers run before Server.breed adds the newborn.
        assertEquals("COW baby at 1.10 64.00 1.10", world.entities.get(0).toString());
    }

    @Test
    public void rulesOfTheBonus() throws Exception {
        world.solidBlocks.add(new Location(world, 1, 64, 1).getBlock());
        assertEquals("1 0", breed("", EntityType.SHEEP, 1));
        assertEquals("2 0", breed("enabled: false\n", EntityType.COW, 1));
        assertEquals("5 4", breed("max-friendly-per-chunk: 2\nbonus-birth-sound: ''\n", EntityType.COW, 2));
        assertEquals("COW baby at 0.50 64.00 0.50", world.entities.get(2).toString());
    }
}
