// Stand-in for the Paper API.
package org.bukkit.entity;

public class SmallFireball extends Fireball {
}
