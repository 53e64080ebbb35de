// Stand-in for the Paper API.
package org.bukkit.metadata;

import org.bukkit.plugin.Plugin;

public class FixedMetadataValue {

    private final Object value;

    public FixedMetadataValue(Plugin owningPlugin, Object value) {
        this.value = value;
    }

    public double asDouble() {
        // Throws for a non-Number; Paper parses its text, giving 0 on failure.
        return ((Number) value).doubleValue();
    }
}
