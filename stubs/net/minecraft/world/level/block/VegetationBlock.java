// Stand-in for Minecraft: a plant that grows on a block below it.
package net.minecraft.world.level.block;

public class VegetationBlock extends Block {

    public VegetationBlock(Properties properties) {
        super(properties);
    }
}
