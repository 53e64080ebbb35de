// Stand-in for the Paper API.
package org.bukkit;

import org.bukkit.block.Block;
import org.bukkit.util.Vector;

public class Location implements Cloneable {

    private final World world;
    private double x, y, z;
    private float yaw, pitch;

    public Location(World world, double x, double y, double z, float yaw, float pitch) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public World getWorld() {
        return world;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public float getYaw() {
        return yaw;
    }

    public float getPitch() {
        return pitch;
    }

    public void setYaw(float yaw) {
        this.yaw = yaw;
    }

    public void setPitch(float pitch) {
        this.pitch = pitch;
    }

    public Location add(Vector v) {
        x += v.getX();
        y += v.getY();
        z += v.getZ();
        return this;
    }

    /** Unit look vector: yaw 0 faces +z, yaw 90 faces -x, pitch 90 faces down. */
    public Vector getDirection() {
        double yawRad = Math.toRadians(yaw), pitchRad = Math.toRadians(pitch);
        double horizontal = Math.cos(pitchRad);
        return new Vector(-Math.sin(yawRad) * horizontal, -Math.sin(pitchRad),
                Math.cos(yawRad) * horizontal);
    }

    public Vector toVector() {
        return new Vector(x, y, z);
    }

    public Block getBlock() {
        return new Block(world, (int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    @Override
    public Location clone() {
        return new Location(world, x, y, z, yaw, pitch);
    }

    @Override
    public String toString() {
        // Prints only the coordinates, to two decimals, unlike Bukkit's Location, whose text also
        // names the world, pitch and yaw.
        return String.format("(%.2f, %.2f, %.2f)", x, y, z);
    }
}
