// Stand-in for Minecraft: map colours, as plain values.
package net.minecraft.world.level.material;

public enum MapColor {
    DIRT, METAL
}
