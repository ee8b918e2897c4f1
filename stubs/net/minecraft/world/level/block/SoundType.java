// Stand-in for Minecraft: block sound sets, as plain values.
package net.minecraft.world.level.block;

public enum SoundType {
    GRAVEL, METAL
}
