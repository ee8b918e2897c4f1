/*
 * Shared fixture: the mod is loaded once, when this class initialises, while JUnit's default
 * per-method lifecycle gives each test its own level and player at AT. Helpers address blocks as
 * offsets from AT, where the sprinkler usually stands: dy -1 is the ground layer holding farmland
 * and dy 0 is the crop layer.
 */
package dev.zalvavia.minecraft.sprinklers;

import dev.zalvavia.minecraft.sprinklers.block.SprinklerBlock;
import dev.zalvavia.minecraft.sprinklers.block.SprinklerTier;
import dev.zalvavia.minecraft.sprinklers.registry.ModBlocks;

import java.nio.file.Path;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.FarmlandBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModLoader;

/** The mod as the loader loads it (once per JVM, no config file), and a fresh server level per test. */
abstract class ModTestBase {
    static final Path GAME_DIR = Path.of("target", "game");
    /**
     * Static fields initialise in textual order, so GAME_DIR must stay above this line or load
     * would receive null.
     */
    static final ModContainer MOD = ModLoader.load(SprinklersAndSicklesMod.class, GAME_DIR);
    static final BlockPos AT = new BlockPos(8, 64, 8);
    static final CropBlock WHEAT = (CropBlock) Blocks.WHEAT;

    final ServerLevel level = new ServerLevel();
    final Player player = new Player(level, AT);

    void sprinkler(BlockPos pos, SprinklerTier tier, boolean funneled) {
        level.setBlock(pos, ModBlocks.sprinkler(tier).get().defaultBlockState().setValue(SprinklerBlock.FUNNELED, funneled), Block.UPDATE_ALL);
    }

    void put(int dx, int dy, int dz, BlockState state) {
        level.setBlock(AT.offset(dx, dy, dz), state, Block.UPDATE_ALL);
    }

    BlockState at(int dx, int dy, int dz) {
        return level.getBlockState(AT.offset(dx, dy, dz));
    }

    void farmland(int dx, int dz) {
        put(dx, -1, dz, Blocks.FARMLAND.defaultBlockState());
    }

    /**
     * Lays the farmland first so the wheat has ground; age 7 is ripe wheat and age 0 is freshly
     * planted.
     */
    void crop(int dx, int dz, int age) {
        farmland(dx, dz);
        put(dx, 0, dz, WHEAT.getStateForAge(age));
    }

    int age(int dx, int dz) {
        return WHEAT.getAge(at(dx, 0, dz));
    }

    /**
     * True only for the mod's block at moisture 7; plain farmland at 7, or hydrated farmland below
     * 7, gives false.
     */
    boolean hydrated(int dx, int dy, int dz) {
        BlockState state = at(dx, dy, dz);
        return state.is(ModBlocks.HYDRATED_FARMLAND.get()) && state.getValue(FarmlandBlock.MOISTURE) == 7;
    }

    /**
     * The stack goes into the main hand first so that code reading the player's hand sees the same
     * instance; the hit always targets the block at AT.
     */
    InteractionResult use(ItemStack stack) {
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        return level.getBlockState(AT).useItemOn(stack, level, player, InteractionHand.MAIN_HAND, new BlockHitResult(AT));
    }
}
