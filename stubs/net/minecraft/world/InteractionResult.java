// Stand-in for Minecraft: the answers to a use of a block or an item.
package net.minecraft.world;

public enum InteractionResult {
    SUCCESS, CONSUME, FAIL, PASS
}
