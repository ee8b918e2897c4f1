// Stand-in for Minecraft: particle types, as plain names.
package net.minecraft.core.particles;

public final class ParticleTypes {
    public static final String SPLASH = "splash";
    public static final String DRIPPING_WATER = "dripping_water";

    private ParticleTypes() {
    }
}
