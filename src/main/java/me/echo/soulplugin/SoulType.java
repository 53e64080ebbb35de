/*
 * The six soul kinds; their names are stored as text in tags, so renaming a constant makes old
 * tags read as null.
 */
package me.echo.soulplugin;

public enum SoulType {
    ZOMBIE,
    SKELETON,
    SPIDER,
    CREEPER,
    BLAZE,
    ENDERMAN
}
