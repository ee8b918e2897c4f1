// Stand-in for Minecraft: a hoe.
package net.minecraft.world.item;

public class HoeItem extends Item {

    public HoeItem(Properties properties) {
        super(properties);
    }
}
