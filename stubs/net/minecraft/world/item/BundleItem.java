// Stand-in for Minecraft: the bundle; what it holds is its stack's BUNDLE_CONTENTS.
package net.minecraft.world.item;

public class BundleItem extends Item {

    public BundleItem(Properties properties) {
        super(properties);
    }
}
