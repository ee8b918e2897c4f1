// Stand-in for Minecraft: the game's own blocks that the mod and its example use.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour.Properties;

public final class Blocks {
    public static final Block AIR = new Block(Properties.of());
    public static final Block DIRT = new Block(Properties.of());
    public static final Block GRASS_BLOCK = new Block(Properties.of());
    public static final Block COARSE_DIRT = new Block(Properties.of());
    public static final Block FARMLAND = new FarmlandBlock(Properties.of());
    public static final Block WHEAT = new CropBlock(Properties.of());
    public static final Block SHORT_GRASS = new VegetationBlock(Properties.of());

    private Blocks() {
    }
}
