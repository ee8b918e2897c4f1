package dev.zalvavia.minecraft.sprinklers.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.util.TriState;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FarmlandBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Versione "permanentemente idratata" di FarmlandBlock.
 *
 * Estendendo FarmlandBlock possiamo sovrascrivere canSustainPlant() per tutti
 * i tipi di piante, rendendolo un terreno permanentemente fertile.
 */
public class HydratedFarmlandBlock extends FarmlandBlock {

    /**
     * Growth and the dry-out tick are governed by the overrides below, not by properties.
     */
    public HydratedFarmlandBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    /**
     * Non fa nulla: il terreno agricolo idratato rimane sempre al massimo
     * di umidità e non si asciuga mai.
     */
    @Override
    public void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Intentionally empty: hydrated farmland never dries out
    }

    /**
     * Sostiene qualsiasi pianta.
     */
    @Override
    public TriState canSustainPlant(BlockState state, BlockGetter level, BlockPos pos, Direction facing, BlockState plantState) {
        // Accepts every plant state unconditionally, whatever its type or the side it grows from.
        return TriState.TRUE;
    }

    /**
     * Restituisce sempre il farmland normale per il pick-block.
     */
    @Override
    protected ItemStack getCloneItemStack(LevelReader level, BlockPos pos, BlockState state, boolean includeData) {
        // Pick-block gives vanilla farmland, so this block never yields an item of its own.
        return new ItemStack(Blocks.FARMLAND);
    }
}
