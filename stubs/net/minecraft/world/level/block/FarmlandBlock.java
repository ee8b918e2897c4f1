// Stand-in for Minecraft: tilled soil with a moisture of 0 to 7 that a random tick lowers by one.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class FarmlandBlock extends Block {
    public static final int MAX_MOISTURE = 7;
    public static final IntegerProperty MOISTURE = IntegerProperty.create("moisture", 0, MAX_MOISTURE);

    public FarmlandBlock(Properties properties) {
        super(properties);
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(MOISTURE);
    }

    @Override
    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        int moisture = state.getValue(MOISTURE);
        // Water and rain are ignored here, unlike Minecraft, which rewets farmland near water and
        // can turn dry farmland to dirt.
        if (moisture > 0) level.setBlock(pos, state.setValue(MOISTURE, moisture - 1), UPDATE_CLIENTS);
    }
}
