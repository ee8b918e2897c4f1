// Stand-in for Minecraft: what a bundle holds, as entries of an item and a count.
package net.minecraft.world.item.component;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.world.item.Item;

public record BundleContents(List<Entry> items) {
    public static final BundleContents EMPTY = new BundleContents(List.of());

    public record Entry(Holder<Item> item, int count) {
    }
}
