/*
 * Checks what a sprinkler does with the item the player holds when used through ModTestBase.use.
 * Without the funnel upgrade every item but the upgrade itself fails and leaves stacks and crops
 * untouched; with it, a bone meal bundle, a sickle, a hoe or seeds act on the whole range. Results
 * are read back from block states, stack counts, damage and the level's drop and sound lists.
 */
package dev.zalvavia.minecraft.sprinklers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.zalvavia.minecraft.sprinklers.block.SprinklerBlock;
import dev.zalvavia.minecraft.sprinklers.block.SprinklerTier;
import dev.zalvavia.minecraft.sprinklers.registry.ModItems;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.BundleContents;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

class SprinklerFunnelTest extends ModTestBase {

    /**
     * Builds one bundle entry, the item wrapped in a Holder with its count; bundle keeps the
     * entries in the given order.
     */
    private static BundleContents.Entry entry(Item item, int count) {
        return new BundleContents.Entry(new Holder<>(item), count);
    }

    private static ItemStack bundle(BundleContents.Entry... entries) {
        ItemStack bundle = new ItemStack(Items.BUNDLE);
        bundle.set(DataComponents.BUNDLE_CONTENTS, new BundleContents(List.of(entries)));
        return bundle;
    }

    @Test
    void funnelUpgradeInstallsAndEveryOtherItemFailsWithoutIt() {
        // Iron range 2 covers the ripe crop at (1,1), so the unchanged age 7 below proves that
        // nothing was harvested while the sprinkler had no funnel.
        sprinkler(AT, SprinklerTier.IRON, false);
        crop(1, 1, 7);
        for (ItemStack other : List.of(new ItemStack(ModItems.SICKLE_IRON.get()), new ItemStack(Items.IRON_HOE),
                new ItemStack(Items.WHEAT_SEEDS), bundle(entry(Items.BONE_MEAL, 64)))) {
            assertEquals(InteractionResult.FAIL, use(other));
            assertEquals(0, other.getDamageValue());
        }
        assertEquals(7, age(1, 1));

        // Two funnels are used so that the consumed one shows: the count drops from 2 to 1 and the
        // block gets FUNNELED.
        ItemStack funnels = new ItemStack(ModItems.FUNNEL_UPGRADE.get(), 2);
        assertEquals(InteractionResult.SUCCESS, use(funnels));
        assertTrue(at(0, 0, 0).getValue(SprinklerBlock.FUNNELED));
        assertEquals(1, funnels.getCount());
    }

    @Test
    void creativePlayerKeepsTheFunnel() {
        sprinkler(AT, SprinklerTier.IRON, false);
        player.getAbilities().instabuild = true;
        ItemStack funnel = new ItemStack(ModItems.FUNNEL_UPGRADE.get());
        assertEquals(InteractionResult.SUCCESS, use(funnel));
        assertTrue(at(0, 0, 0).getValue(SprinklerBlock.FUNNELED));
        assertEquals(1, funnel.getCount());
    }

    @Test
    void onlyAFullBoneMealBundleBoneMealsTheRange() {
        sprinkler(AT, SprinklerTier.COPPER, true);
        crop(1, 0, 0);
        crop(0, 1, 0);
        // A full bundle means exactly 64 bone meal and nothing else: 63, or 64 plus one seed,
        // fails and leaves the contents equal to before.
        for (ItemStack wrong : List.of(bundle(entry(Items.BONE_MEAL, 63)),
                bundle(entry(Items.BONE_MEAL, 64), entry(Items.WHEAT_SEEDS, 1)))) {
            BundleContents before = wrong.get(DataComponents.BUNDLE_CONTENTS);
            assertEquals(InteractionResult.FAIL, use(wrong));
            assertEquals(before, wrong.get(DataComponents.BUNDLE_CONTENTS));
        }
        assertEquals(0, age(1, 0) + age(0, 1));

        ItemStack full = bundle(entry(Items.BONE_MEAL, 64));
        assertEquals(InteractionResult.SUCCESS, use(full));
        // Success spends the whole bundle, leaving BundleContents.EMPTY, and grows both crops
        // above age 0.
        assertEquals(BundleContents.EMPTY, full.get(DataComponents.BUNDLE_CONTENTS));
        assertTrue(age(1, 0) > 0 && age(0, 1) > 0);

        put(1, 0, 0, WHEAT.getStateForAge(7));
        put(0, 0, 1, WHEAT.getStateForAge(7));
        // With both crops already ripe there is nothing to grow, so the use fails and the bundle
        // keeps its one entry.
        ItemStack nothingToDo = bundle(entry(Items.BONE_MEAL, 64));
        assertEquals(InteractionResult.FAIL, use(nothingToDo));
        assertEquals(1, nothingToDo.get(DataComponents.BUNDLE_CONTENTS).items().size());
    }

    @Test
    void sickleHarvestsEveryRipeCropInRangeAndReplants() {
        sprinkler(AT, SprinklerTier.COPPER, true);
        crop(1, 0, 7);
        crop(-1, 0, 7);
        crop(0, 1, 3);
        ItemStack sickle = new ItemStack(ModItems.SICKLE_IRON.get());

        // Copper range 1 reaches all three crops; the two ripe ones are harvested and replanted at
        // age 0, the age 3 crop is left, and wear is one point per harvest, so 2.
        assertEquals(InteractionResult.SUCCESS, use(sickle));
        assertEquals(List.of(0, 0, 3), List.of(age(1, 0), age(-1, 0), age(0, 1)));
        assertEquals(2, level.drops.size());
        assertEquals(2, sickle.getDamageValue());

        assertEquals(InteractionResult.FAIL, use(sickle), "no ripe crop left");
        assertEquals(2, sickle.getDamageValue());
    }

    @Test
    void hoeTillsOneBlockPerColumnUnderAirOrVegetation() {
        sprinkler(AT, SprinklerTier.COPPER, true);
        put(1, -1, 0, Blocks.DIRT.defaultBlockState());
        put(-1, -1, 0, Blocks.GRASS_BLOCK.defaultBlockState());
        put(-1, 0, 0, Blocks.SHORT_GRASS.defaultBlockState());
        put(0, -1, 1, Blocks.COARSE_DIRT.defaultBlockState());
        put(0, -1, -1, Blocks.DIRT.defaultBlockState());
        put(0, 0, -1, Blocks.DIRT.defaultBlockState());
        ItemStack hoe = new ItemStack(Items.IRON_HOE);

        // One block per column is tilled, the topmost with air or vegetation above it. Grass under
        // short grass is tilled and the grass is cleared, and in column (0,-1) the dirt at dy 0 is
        // tilled while the dirt below it stays. Four tilled blocks cost four damage but play one
        // sound.
        assertEquals(InteractionResult.SUCCESS, use(hoe));
        for (int[] tilled : new int[][] {{1, -1, 0}, {-1, -1, 0}, {0, -1, 1}, {0, 0, -1}}) {
            assertTrue(at(tilled[0], tilled[1], tilled[2]).is(Blocks.FARMLAND));
        }
        assertTrue(at(-1, 0, 0).isAir(), "vegetation above is cleared");
        assertTrue(at(0, -1, -1).is(Blocks.DIRT), "dirt under dirt stays");
        assertEquals(List.of(SoundEvents.HOE_TILL), level.sounds);
        assertEquals(4, hoe.getDamageValue());

        assertEquals(InteractionResult.FAIL, use(hoe), "nothing left to till");
        assertEquals(4, hoe.getDamageValue());
    }

    @Test
    void seedsArePlantedOnFreeFarmlandUntilTheStackRunsOut() {
        sprinkler(AT, SprinklerTier.COPPER, true);
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) farmland(dx, dz);
        }
        put(-1, 0, -1, WHEAT.getStateForAge(5));
        ItemStack boneMeal = new ItemStack(Items.BONE_MEAL, 5);
        // Loose bone meal is not a full bundle, so the use fails and all 5 are kept.
        assertEquals(InteractionResult.FAIL, use(boneMeal));
        assertEquals(5, boneMeal.getCount());

        ItemStack seeds = new ItemStack(Items.WHEAT_SEEDS, 5);
        assertEquals(InteractionResult.SUCCESS, use(seeds));
        int planted = 0;
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) if (at(dx, 0, dz).is(Blocks.WHEAT)) planted++;
        }
        // Seven farmland blocks around the sprinkler are free, since (-1,-1) already holds age 5
        // wheat; the 5 seeds fill five of them, giving 6 wheat in all and an empty stack.
        assertEquals(6, planted);
        assertEquals(5, age(-1, -1));
        assertTrue(seeds.isEmpty());
        assertFalse(at(0, 0, 0).is(Blocks.WHEAT));
    }
}
