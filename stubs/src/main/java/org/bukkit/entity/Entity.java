// Stand-in for the Paper API.
package org.bukkit.entity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.persistence.PersistentDataContainer;
import org.bukkit.util.Vector;

public class Entity {

    private final UUID uuid = UUID.randomUUID();
    private final String name;
    private final Map<String, List<FixedMetadataValue>> metadata = new HashMap<>();
    private final PersistentDataContainer data = new PersistentDataContainer();
    private Location location;
    private Vector velocity = new Vector(0, 0, 0);

    public Entity() {
        name = getClass().getSimpleName();
    }

    public Entity(String name) {
        this.name = name;
    }

    public UUID getUniqueId() {
        return uuid;
    }

    public String getName() {
        return name;
    }

    public Location getLocation() {
        return location.clone();
    }

    public World getWorld() {
        return location.getWorld();
    }

    public boolean teleport(Location location) {
        this.location = location.clone();
        // Always succeeds here, whereas Bukkit's teleport can return false, for example when the
        // teleport event is cancelled.
        return true;
    }

    public Vector getVelocity() {
        return velocity.clone();
    }

    public void setVelocity(Vector velocity) {
        this.velocity = velocity.clone();
    }

    public boolean isValid() {
        return location != null && getWorld().getEntities().contains(this);
    }

    public void remove() {
        getWorld().remove(this);
    }

    public List<Entity> getNearbyEntities(double x, double y, double z) {
        return getWorld().getEntities().stream().filter(e -> e != this
                && Math.abs(e.location.getX() - location.getX()) <= x
                && Math.abs(e.location.getY() - location.getY()) <= y
                && Math.abs(e.location.getZ() - location.getZ()) <= z).toList();
    }

    public void setMetadata(String key, FixedMetadataValue value) {
        // Keeps one value per key and replaces any other plugin's value, whereas Bukkit keeps one
        // value for each plugin under a key.
        metadata.put(key, List.of(value));
    }

    public List<FixedMetadataValue> getMetadata(String key) {
        return metadata.getOrDefault(key, List.of());
    }

    public boolean hasMetadata(String key) {
        return metadata.containsKey(key);
    }

    public PersistentDataContainer getPersistentDataContainer() {
        return data;
    }

    public void tick() {
    }

    @Override
    public String toString() {
        String kind = getClass().getSimpleName();
        return (name.equals(kind) ? kind : kind + " " + name) + " at " + location
                + " velocity " + velocity + " data " + data;
    }
}
