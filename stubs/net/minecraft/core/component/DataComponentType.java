// Stand-in for Minecraft: the key of one kind of data that an item stack carries.
package net.minecraft.core.component;

public record DataComponentType<T>(String name) {
}
