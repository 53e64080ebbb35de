// Stand-in for the Paper API: a flat world, solid below y=0 and wherever a block is placed.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public class World {

    private final List<Entity> entities = new ArrayList<>();
    private final Set<List<Integer>> solid = new HashSet<>();

    public List<Entity> getEntities() {
        return new ArrayList<>(entities);
    }

    public void add(Entity entity, Location location) {
        entity.teleport(location);
        entities.add(entity);
    }

    public void remove(Entity entity) {
        entities.remove(entity);
    }

    public <T extends Entity> T spawn(Location location, Class<T> type) {
        try {
            T entity = type.getDeclaredConstructor().newInstance();
            add(entity, location);
            return entity;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public Item dropItemNaturally(Location location, ItemStack stack) {
        // Places the item exactly at the location, without the random scatter that Bukkit adds to
        // a natural drop.
        Item item = new Item(stack.clone());
        add(item, location);
        return item;
    }

    public void spawnParticle(Particle particle, Location location, int count) {
        System.out.println("* particle " + particle + " x" + count + " at " + location);
    }

    public void spawnParticle(Particle particle, Location location, int count,
                              double offsetX, double offsetY, double offsetZ, double extra) {
        // Offsets and extra are ignored here; in Bukkit they spread the particles and set their
        // speed.
        spawnParticle(particle, location, count);
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        System.out.println("* sound " + sound + " at " + location);
    }

    public void setSolid(int x, int y, int z) {
        solid.add(List.of(x, y, z));
    }

    public boolean isSolid(int x, int y, int z) {
        return y < 0 || solid.contains(List.of(x, y, z));
    }

    public void tick() {
        for (Entity entity : getEntities()) {
            if (entity.isValid()) entity.tick();
        }
    }
}
