// Stand-in for the Paper API: an effect with its remaining ticks; amplifier 0 is level I.
package org.bukkit.potion;

public record PotionEffect(PotionEffectType type, int duration, int amplifier,
                           boolean ambient, boolean particles, boolean icon) {

    public PotionEffect(PotionEffectType type, int duration, int amplifier) {
        this(type, duration, amplifier, true, true, true);
    }

    @Override
    public String toString() {
        return type + " " + (amplifier + 1) + " " + duration + "t";
    }
}
