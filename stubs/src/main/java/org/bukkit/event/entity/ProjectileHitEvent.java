// Stand-in for the Paper API: a projectile met an entity, or a block when the entity is null.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Projectile;
import org.bukkit.event.Event;

public class ProjectileHitEvent extends Event {

    private final Projectile projectile;
    private final Entity hitEntity;

    public ProjectileHitEvent(Projectile projectile, Entity hitEntity) {
        this.projectile = projectile;
        this.hitEntity = hitEntity;
    }

    public Projectile getEntity() {
        return projectile;
    }

    public Entity getHitEntity() {
        return hitEntity;
    }
}
