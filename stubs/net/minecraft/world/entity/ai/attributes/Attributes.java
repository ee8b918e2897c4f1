// Stand-in for Minecraft: entity attributes, as plain names.
package net.minecraft.world.entity.ai.attributes;

public final class Attributes {
    public static final String ATTACK_DAMAGE = "attack_damage";
    public static final String ATTACK_SPEED = "attack_speed";

    private Attributes() {
    }
}
