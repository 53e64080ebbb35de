// Stand-in for the Paper API.
package org.bukkit.persistence;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.NamespacedKey;

public class PersistentDataContainer {

    private final Map<NamespacedKey, Object> values = new LinkedHashMap<>();

    public <P, C> void set(NamespacedKey key, PersistentDataType<P, C> type, C value) {
        values.put(key, value);
    }

    @SuppressWarnings("unchecked")
    public <P, C> C get(NamespacedKey key, PersistentDataType<P, C> type) {
        // No type check; Paper throws IllegalArgumentException when the stored value has another
        // type.
        return (C) values.get(key);
    }

    public void remove(NamespacedKey key) {
        values.remove(key);
    }

    public void copyTo(PersistentDataContainer other, boolean replace) {
        values.forEach(replace ? other.values::put : other.values::putIfAbsent);
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
