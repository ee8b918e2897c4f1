// Stand-in for Minecraft: the game's own items that the mod and its example use.
package net.minecraft.world.item;

import net.minecraft.world.level.block.Blocks;

public final class Items {
    public static final Item BONE_MEAL = new Item(new Item.Properties());
    public static final Item BUNDLE = new BundleItem(new Item.Properties());
    public static final Item WHEAT_SEEDS = new BlockItem(Blocks.WHEAT, new Item.Properties());
    public static final Item FARMLAND = new BlockItem(Blocks.FARMLAND, new Item.Properties());
    public static final Item IRON_HOE = new HoeItem(new Item.Properties().durability(250));

    private Items() {
    }
}
