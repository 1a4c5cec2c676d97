/*
 * Adds a chance of an extra baby whenever an animal of a configured type breeds. On enable,
 * default files are written if absent, the config is read into fields, and the class registers
 * itself as a listener. Each breed event then passes a type filter, a random roll and a per-chunk
 * population cap, and only then spawns a second baby of the same type near the newborn. The spawn
 * is followed by an optional sound and a burst of particles.
 */
package mcast.worldbehaviorlivehere;

import java.io.File;
import java.util.Collections;
import java.util.EnumSet;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ThreadLocalRandom;

import org.bukkit.Chunk;
import org.bukkit.Color;
import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Ageable;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityBreedEvent;
import org.bukkit.plugin.java.JavaPlugin;

public final class McastWorldBehaviorLiveHerePlugin extends JavaPlugin implements Listener {
    private boolean enabled;
    private double breedingBonusChance;
    /**
     * Upper limit on the combined count of all bonus types in the newborn's chunk; zero means a
     * bonus birth never happens, because any count is at least zero.
     */
    private int maxFriendlyPerChunk;
    private String bonusBirthSound;
    private float bonusBirthSoundVolume;
    private float bonusBirthSoundPitch;
    private Set<EntityType> bonusTypes;

    @Override
    public void onEnable() {
        // These calls copy the bundled files only when they are absent, so a server owner's edits
        // are kept.
        saveDefaultConfig();
        saveResourceIfMissing("README_Mcast-WorldBehaviorLIVEhere.txt");
        saveResourceIfMissing("README_Mcast-WorldBehaviorLIVEhere_cs.txt");
        reloadLocalConfig();
        // Whether the listener is registered is decided once, at enable time.
        if (enabled) {
            getServer().getPluginManager().registerEvents(this, this);
        }
        getLogger().info("Mcast-WorldBehaviorLIVEhere is enabled.");
    }

    @EventHandler(ignoreCancelled = true)
    public void onEntityBreed(EntityBreedEvent event) {
        if (!enabled || !bonusTypes.contains(event.getEntityType())) {
            return;
        }

        // nextDouble returns a value in [0, 1), so with a chance of 0.30 a roll of 0.25 goes on
        // and a roll of 0.31 stops.
        if (ThreadLocalRandom.current().nextDouble() > breedingBonusChance) {
            return;
        }

        if (bonusTypeCount(event.getEntity().getLocation().getChunk()) >= maxFriendlyPerChunk) {
            return;
        }

        // Spawn slightly offset from the newborn; fall back to its own spot if the offset is blocked.
        Location bonusLocation = event.getEntity().getLocation().clone().add(0.6D, 0.0D, 0.6D);
        World world = bonusLocation.getWorld();
        // Falls back to the newborn's own location when the offset spot has no world or lands in a
        // solid block.
        if (world == null || bonusLocation.getBlock().isSolid()) {
            bonusLocation = event.getEntity().getLocation();
            world = bonusLocation.getWorld();
        }
        if (world == null) {
            return;
        }
        Entity bonus = world.spawnEntity(bonusLocation, event.getEntityType());
        // Only ageable entities can be made babies; other types spawn as they are.
        if (bonus instanceof Ageable ageable) {
            ageable.setBaby();
        }
        if (!bonusBirthSound.isBlank()) {
            world.playSound(bonusLocation, bonusBirthSound, bonusBirthSoundVolume, bonusBirthSoundPitch);
        }
        // Uses the spawned entity's actual location, which can differ from the requested one.
        playBonusBirthEffect(world, bonus.getLocation());
    }

    private void playBonusBirthEffect(World world, Location loc) {
        // Each particle type is offset to its own height above the entity, so the layers stack.
        Location effectLoc = loc.clone().add(0.0D, 0.55D, 0.0D);
        Particle.DustOptions amethystDust = new Particle.DustOptions(Color.fromRGB(170, 80, 255), 1.2F);

        world.spawnParticle(Particle.HEART, effectLoc.clone().add(0.0D, 0.35D, 0.0D), 4, 0.32D, 0.24D, 0.32D, 0.0D);
        world.spawnParticle(Particle.HAPPY_VILLAGER, effectLoc, 12, 0.42D, 0.28D, 0.42D, 0.02D);
        world.spawnParticle(Particle.DUST, effectLoc, 18, 0.38D, 0.26D, 0.38D, 0.0D, amethystDust);
        world.spawnParticle(Particle.END_ROD, effectLoc.clone().add(0.0D, 0.20D, 0.0D), 5, 0.24D, 0.16D, 0.24D, 0.01D);
    }

    private void reloadLocalConfig() {
        FileConfiguration config = getConfig();
        enabled = config.getBoolean("enabled", true);
        // Out-of-range values are pulled back, so a chance of 1.7 becomes 1.0 and -0.2 becomes
        // 0.0.
        breedingBonusChance = clamp(config.getDouble("breeding-bonus-chance", 0.30D), 0.0D, 1.0D);
        maxFriendlyPerChunk = Math.max(0, config.getInt("max-friendly-per-chunk", 24));
        bonusBirthSound = config.getString("bonus-birth-sound", "entity.chicken.egg");
        bonusBirthSoundVolume = (float) Math.max(0.0D, config.getDouble("bonus-birth-sound-volume", 1.0D));
        // Pitch has a floor of 0.1 and volume a floor of 0, but neither has an upper limit.
        bonusBirthSoundPitch = (float) Math.max(0.1D, config.getDouble("bonus-birth-sound-pitch", 1.25D));
        bonusTypes = readEntityTypes(config.getStringList("bonus-types"));
    }

    private Set<EntityType> readEntityTypes(Iterable<String> values) {
        Set<EntityType> result = EnumSet.noneOf(EntityType.class);
        for (String value : values) {
            try {
                // Names are matched case-insensitively after trimming, so " cow " resolves to COW.
                result.add(EntityType.valueOf(value.trim().toUpperCase(Locale.ROOT)));
            } catch (IllegalArgumentException illegalArgumentException) {
                // Unknown names are logged and skipped rather than stopping the load.
                getLogger().warning("Unknown entity type in config: " + value);
            }
        }
        // An empty or all-invalid list leaves no bonus types, so every breed event is ignored.
        return result.isEmpty() ? Collections.emptySet() : result;
    }

    private int bonusTypeCount(Chunk chunk) {
        int count = 0;
        for (Entity entity : chunk.getEntities()) {
            // Entities of any configured type count toward the cap, not only the breeding type.
            if (bonusTypes.contains(entity.getType())) {
                count++;
            }
        }
        return count;
    }

    private static double clamp(double value, double min, double max) {
        return Math.max(min, Math.min(max, value));
    }

    private void saveResourceIfMissing(String resourcePath) {
        File file = new File(getDataFolder(), resourcePath);
        if (!file.isFile()) {
            saveResource(resourcePath, false);
        }
    }
}
