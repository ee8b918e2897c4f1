// Stand-in for Minecraft: the key of a registry of T.
package net.minecraft.resources;

public record ResourceKey<T>(String name) {
}
