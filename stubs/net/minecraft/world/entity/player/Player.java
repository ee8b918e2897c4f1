// Stand-in for Minecraft: a player standing in a level, with a main hand and abilities.
package net.minecraft.world.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player {
    private final Level level;
    private final BlockPos position;
    private final Abilities abilities = new Abilities();
    private ItemStack mainHandItem = ItemStack.EMPTY;

    public Player(Level level, BlockPos position) {
        this.level = level;
        this.position = position;
    }

    public Level level() {
        return level;
    }

    public BlockPos blockPosition() {
        return position;
    }

    public Abilities getAbilities() {
        return abilities;
    }

    public ItemStack getMainHandItem() {
        return mainHandItem;
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        // Only the main hand is kept in this stub; an off-hand item is silently dropped, unlike
        // Minecraft, which stores it.
        if (hand == InteractionHand.MAIN_HAND) mainHandItem = stack;
    }

    public static class Abilities {
        public boolean instabuild;
    }
}
