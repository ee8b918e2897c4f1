/*
 * A block that carries a tier and a boolean funneled state, creates a SprinklerBlockEntity for
 * that tier, and sends every right-click, with or without an item, through one dispatcher. The
 * dispatcher tests the held item in a fixed order: empty hand, bundle, sickle, hoe, any other item
 * on a funneled block, and finally the funnel upgrade. The actual work is done by the block
 * entity's methods on the server, and the block turns their results into interaction results.
 */
package dev.zalvavia.minecraft.sprinklers.block;

import com.mojang.serialization.MapCodec;

import dev.zalvavia.minecraft.sprinklers.blockentity.SprinklerBlockEntity;
import dev.zalvavia.minecraft.sprinklers.item.FunnelUpgradeItem;
import dev.zalvavia.minecraft.sprinklers.item.SickleItem;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BundleItem;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.BundleContents;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Blocco Sprinkler.
 *
 * Interazioni:
 * - Click a mano vuota → irriga
 * - Click con Bundle pieno di 64 Bonemeal (solo con Funnel) → distribuisce Bonemeal
 * - Click con Falce (solo con Funnel) → raccoglie crop
 * - Click con Zappa (solo con Funnel) → ara la terra nell'area
 * - Click con qualsiasi altro item (solo con Funnel) → pianta semi
 * - Click con Funnel Upgrade (senza Funnel) → installa il Funnel
 */
public class SprinklerBlock extends BaseEntityBlock {

    /**
     * The codec builds blocks with the IRON tier whatever tier a constructed instance carries.
     */
    public static final MapCodec<SprinklerBlock> CODEC = simpleCodec(p -> new SprinklerBlock(SprinklerTier.IRON, p));
    /**
     * This state gates every item action except the upgrade itself.
     */
    public static final BooleanProperty FUNNELED = BooleanProperty.create("funneled");

    private final SprinklerTier tier;

    public SprinklerBlock(SprinklerTier tier, BlockBehaviour.Properties properties) {
        super(properties);
        this.tier = tier;
        // The Block constructor has already called createBlockStateDefinition, so FUNNELED exists
        // here, and newly placed sprinklers start without a funnel.
        this.registerDefaultState(this.stateDefinition.any().setValue(FUNNELED, false));
    }

    public SprinklerTier getTier() {
        return tier;
    }

    @Override
    protected MapCodec<? extends BaseEntityBlock> codec() {
        return CODEC;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FUNNELED);
    }

    @Override
    public RenderShape getRenderShape(BlockState state) {
        return RenderShape.MODEL;
    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        // The entity receives this block's tier, so each sprinkler's entity matches the tier of
        // its block.
        return new SprinklerBlockEntity(pos, state, tier);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        // An empty stack sends the click down the watering branch of handleUse.
        return handleUse(state, level, pos, player, ItemStack.EMPTY);
    }

    @Override
    protected InteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        return handleUse(state, level, pos, player, stack);
    }

    private InteractionResult handleUse(BlockState state, Level level, BlockPos pos, Player player, ItemStack stack) {
        BlockEntity blockEntity = level.getBlockEntity(pos);
        // Without a sprinkler entity at this position the click is passed on and nothing happens.
        if (!(blockEntity instanceof SprinklerBlockEntity be)) return InteractionResult.PASS;

        boolean funneled = state.getValue(FUNNELED);

        // --- Azioni senza item in mano ---
        if (stack.isEmpty()) {
            // Only the server waters; the client returns SUCCESS without doing any work.
            if (level instanceof ServerLevel serverLevel) {
                be.water(serverLevel);
            }
            return InteractionResult.SUCCESS;
        }

        // --- Bundle (Solo con Funnel) ---
        if (stack.getItem() instanceof BundleItem) {
            if (!funneled) return InteractionResult.FAIL;
            BundleContents contents = stack.get(DataComponents.BUNDLE_CONTENTS);
            // Only a bundle holding exactly one stack of exactly 64 bone meal qualifies. For
            // example, 63 bone meal, or 64 bone meal plus a second stack, both fail.
            boolean isFullBoneMealBundle = contents != null && contents.items().size() == 1
                    && contents.items().get(0).item().value() == Items.BONE_MEAL
                    && contents.items().get(0).count() == 64;

            if (!isFullBoneMealBundle) {
                return InteractionResult.FAIL;
            }

            if (level instanceof ServerLevel serverLevel) {
                int affected = be.applyBonemealToRange(serverLevel);
                // The bundle is emptied only when at least one block was affected. With zero
                // affected the bone meal is kept and the click fails.
                if (affected > 0) {
                    stack.set(DataComponents.BUNDLE_CONTENTS, BundleContents.EMPTY);
                    return InteractionResult.SUCCESS;
                }
            }
            // The client also ends here, since it never runs the bonemeal pass.
            return InteractionResult.FAIL;
        }

        // --- Falce (Solo con Funnel) ---
        if (stack.getItem() instanceof SickleItem) {
            if (!funneled) return InteractionResult.FAIL;
            if (level instanceof ServerLevel serverLevel) {
                // The result of harvestCrops decides success, so a sweep that harvests nothing
                // reports FAIL.
                boolean any = be.harvestCrops(serverLevel, stack, player);
                return any ? InteractionResult.SUCCESS : InteractionResult.FAIL;
            }
            return InteractionResult.SUCCESS;
        }

        // --- Zappa / Hoe (Solo con Funnel, Applica Farmland nell'area) ---
        if (stack.getItem() instanceof HoeItem) {
            if (!funneled) return InteractionResult.FAIL;
            if (level instanceof ServerLevel serverLevel) {
                // If tilling changed nothing the click fails, just as for the sickle.
                boolean any = be.tillDirt(serverLevel, stack, player);
                return any ? InteractionResult.SUCCESS : InteractionResult.FAIL;
            }
            return InteractionResult.SUCCESS;
        }

        // --- Piantumazione Multiblocco (Solo con Funnel) ---
        if (funneled) {
            if (level instanceof ServerLevel serverLevel) {
                boolean any = be.plantSeeds(serverLevel, stack, player);
                return any ? InteractionResult.SUCCESS : InteractionResult.FAIL;
            }
            return InteractionResult.SUCCESS;
        }

        // --- Aggiorna il Macchinario (Solo se non ha ancora il funnel!) ---
        if (stack.getItem() instanceof FunnelUpgradeItem) {
            if (!level.isClientSide()) {
                // The state is set only on the server, and UPDATE_ALL notifies neighbours and
                // clients of the new funneled state.
                level.setBlock(pos, state.setValue(FUNNELED, true), Block.UPDATE_ALL);
                // Creative-mode players keep the upgrade item; a null player is treated like a
                // survival player.
                if (player == null || !player.getAbilities().instabuild) {
                    stack.shrink(1);
                }
            }
            return InteractionResult.SUCCESS;
        }

        // Any other item on an unfunneled block does nothing and fails.
        return InteractionResult.FAIL;
    }
}
