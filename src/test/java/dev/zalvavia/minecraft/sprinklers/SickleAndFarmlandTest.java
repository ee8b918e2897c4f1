/*
 * Covers the sickle used straight on a block, through Item.useOn rather than through a sprinkler,
 * and the hydrated farmland block on its own: random ticks, plant support and the pick-block item.
 */
package dev.zalvavia.minecraft.sprinklers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.zalvavia.minecraft.sprinklers.registry.ModBlocks;
import dev.zalvavia.minecraft.sprinklers.registry.ModItems;

import java.util.List;

import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.TriState;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FarmlandBlock;
import net.minecraft.world.level.block.state.BlockState;
import org.junit.jupiter.api.Test;

class SickleAndFarmlandTest extends ModTestBase {

    private InteractionResult useSickle(ItemStack sickle, int dx, int dy, int dz) {
        return sickle.getItem().useOn(new UseOnContext(level, player, sickle, AT.offset(dx, dy, dz)));
    }

    @Test
    void sickleHarvestsARipeCropByHandAndBreaksAtItsMax() {
        crop(0, 0, 7);
        ItemStack sickle = new ItemStack(ModItems.SICKLE_GOLD.get());
        // Gold sickles hold 32 uses, so from 30 the first harvest leaves 31 and the second reaches
        // 32 and breaks the stack.
        sickle.setDamageValue(30);

        // A direct harvest answers CONSUME, replants the crop at age 0 and adds one drop entry.
        assertEquals(InteractionResult.CONSUME, useSickle(sickle, 0, 0, 0));
        assertEquals(0, age(0, 0));
        assertEquals(1, level.drops.size());
        assertEquals(31, sickle.getDamageValue());
        // Unripe crops and non-crop blocks pass without wear, as the unchanged 31 shows.
        assertEquals(InteractionResult.PASS, useSickle(sickle, 0, 0, 0), "unripe");
        assertEquals(InteractionResult.PASS, useSickle(sickle, 0, -1, 0), "not a crop");
        assertEquals(31, sickle.getDamageValue());

        put(0, 0, 0, WHEAT.getStateForAge(7));
        useSickle(sickle, 0, 0, 0);
        assertTrue(sickle.isEmpty());
        assertEquals(List.of(SoundEvents.ITEM_BREAK.value()), level.sounds);
    }

    @Test
    void hydratedFarmlandNeverDriesSustainsAnyPlantAndPicksAsFarmland() {
        BlockState hydrated = ModBlocks.HYDRATED_FARMLAND.get().defaultBlockState().setValue(FarmlandBlock.MOISTURE, 7);
        put(0, 0, 0, hydrated);
        put(1, 0, 0, Blocks.FARMLAND.defaultBlockState().setValue(FarmlandBlock.MOISTURE, 7));
        // Both blocks get the same random tick: hydrated farmland stays at 7 while plain farmland
        // drops to 6.
        at(0, 0, 0).randomTick(level, AT, level.getRandom());
        at(1, 0, 0).randomTick(level, AT.offset(1, 0, 0), level.getRandom());
        assertTrue(hydrated(0, 0, 0));
        assertEquals(6, at(1, 0, 0).getValue(FarmlandBlock.MOISTURE));

        // Answers TRUE even for short grass, a plant that is not a crop.
        assertEquals(TriState.TRUE, hydrated.getBlock().canSustainPlant(hydrated, level, AT, Direction.UP, Blocks.SHORT_GRASS.defaultBlockState()));
        assertSame(Items.FARMLAND, hydrated.getCloneItemStack(level, AT, false).getItem());
    }
}
