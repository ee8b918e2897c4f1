// Stand-in for Minecraft: a yes, no or "let the game decide" answer.
package net.minecraft.util;

public enum TriState {
    TRUE, FALSE, DEFAULT
}
