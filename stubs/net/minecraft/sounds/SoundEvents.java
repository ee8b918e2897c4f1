// Stand-in for Minecraft: sound events, as plain names.
package net.minecraft.sounds;

import net.minecraft.core.Holder;

public final class SoundEvents {
    public static final String HOE_TILL = "item.hoe.till";
    public static final Holder<String> ITEM_BREAK = new Holder<>("entity.item.break");

    private SoundEvents() {
    }
}
