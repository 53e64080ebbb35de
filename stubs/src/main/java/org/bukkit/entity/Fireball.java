// Stand-in for the Paper API: explosions are not simulated, so yield and fire change nothing.
package org.bukkit.entity;

public class Fireball extends Projectile {

    public void setYield(float yield) {
    }

    public void setIsIncendiary(boolean incendiary) {
    }

    @Override
    protected double hitDamage() {
        return 6;
    }
}
