// Stand-in for the Paper API: only text is stored here.
package org.bukkit.persistence;

public interface PersistentDataType<P, C> {

    PersistentDataType<String, String> STRING = new PersistentDataType<>() {
    };
}
