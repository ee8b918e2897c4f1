// Stand-in for Minecraft: the slots where an attribute modifier counts.
package net.minecraft.world.entity;

public enum EquipmentSlotGroup {
    MAINHAND
}
