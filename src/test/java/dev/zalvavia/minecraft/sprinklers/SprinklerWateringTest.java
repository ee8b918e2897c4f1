/*
 * Drives sprinklers through level ticks, direct use, block removal and chunk loading, and checks
 * which farmland becomes hydrated, when crops grow and which particles are sent. The particles
 * helper counts the level's accumulated list, so its counts grow across ticks within a test.
 */
package dev.zalvavia.minecraft.sprinklers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.zalvavia.minecraft.sprinklers.block.SprinklerTier;
import dev.zalvavia.minecraft.sprinklers.registry.ModBlocks;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FarmlandBlock;
import net.minecraft.world.phys.BlockHitResult;
import org.junit.jupiter.api.Test;

class SprinklerWateringTest extends ModTestBase {

    private long particles(String type) {
        return level.particles.stream().filter(particle -> particle.type().equals(type)).count();
    }

    /**
     * Sums the ages of the eight crops around a copper sprinkler, skipping the centre column under
     * it.
     */
    private int ageAroundCopperSprinkler() {
        int sum = 0;
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) if (dx != 0 || dz != 0) sum += age(dx, dz);
        }
        return sum;
    }

    @Test
    void tickHydratesTheLowestFarmlandOfEachColumnInRange() {
        for (int dx = -3; dx <= 3; dx++) {
            for (int dz = -3; dz <= 3; dz++) farmland(dx, dz);
        }
        // Extra cases: column (1,1) also has farmland at dy 1, column (-2,-2) has farmland only at
        // dy -2, and column (-1,2) holds hydrated farmland at moisture 3 at dy 0.
        put(1, 1, 1, Blocks.FARMLAND.defaultBlockState());
        put(-2, -1, -2, Blocks.AIR.defaultBlockState());
        put(-2, -2, -2, Blocks.FARMLAND.defaultBlockState());
        put(-1, -1, 2, Blocks.AIR.defaultBlockState());
        put(-1, 0, 2, ModBlocks.HYDRATED_FARMLAND.get().defaultBlockState().setValue(FarmlandBlock.MOISTURE, 3));
        sprinkler(AT, SprinklerTier.IRON, false);

        level.tick();

        for (int dx = -3; dx <= 3; dx++) {
            for (int dz = -3; dz <= 3; dz++) {
                // Iron range 2 covers the columns within 2 on both X and Z except the sprinkler's
                // own, so the ring at distance 3 must stay dry.
                boolean inRange = Math.abs(dx) <= 2 && Math.abs(dz) <= 2 && (dx != 0 || dz != 0);
                if (at(dx, -1, dz).is(Blocks.AIR)) continue;
                assertEquals(inRange, hydrated(dx, -1, dz), "column " + dx + "," + dz);
            }
        }
        assertTrue(at(1, 1, 1).is(Blocks.FARMLAND), "only the lowest farmland of a column is watered");
        assertTrue(at(-2, -2, -2).is(Blocks.FARMLAND), "two blocks below is out of range");
        assertTrue(hydrated(-1, 0, 2), "hydrated farmland is topped up to 7");
    }

    @Test
    void particleCyclesSplashEachColumnAndGrowCropsAt75Percent() {
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) crop(dx, dz, 0);
        }
        sprinkler(AT, SprinklerTier.COPPER, false);
        // The level's random and a java.util.Random share seed 3, so expected counts the draws
        // below 0.75 among the first eight floats; this assumes the tick draws one float per crop,
        // in order, before any other draw.
        level.getRandom().setSeed(3);
        Random same = new Random(3);
        int expected = 0;
        for (int i = 0; i < 8; i++) if (same.nextFloat() < 0.75f) expected++;

        level.tick();
        int grown = ageAroundCopperSprinkler();
        // All crops start at age 0, so the age sum equals the number of crops that grew, which
        // means each successful draw adds exactly one stage.
        assertEquals(expected, grown);
        assertEquals(8, particles(ParticleTypes.SPLASH));
        // One particle cycle sends a splash for each of the eight columns and one dripping-water
        // particle.
        assertEquals(1, particles(ParticleTypes.DRIPPING_WATER));

        level.tick();
        assertEquals(grown, ageAroundCopperSprinkler(), "no growth between particle cycles");
        // The list is cumulative, so an unchanged 8 means the second tick sent no splash.
        assertEquals(8, particles(ParticleTypes.SPLASH));
    }

    @Test
    void emptyHandWatersAtOnceOnTheServerOnly() {
        sprinkler(AT, SprinklerTier.COPPER, false);
        farmland(1, 0);
        assertEquals(InteractionResult.SUCCESS, at(0, 0, 0).useWithoutItem(level, player, new BlockHitResult(AT)));
        assertTrue(hydrated(1, -1, 0));

        Level client = new Level(true);
        client.setBlock(AT.offset(1, -1, 0), Blocks.FARMLAND.defaultBlockState(), Block.UPDATE_ALL);
        client.setBlock(AT, at(0, 0, 0), Block.UPDATE_ALL);
        // A client-side level also answers SUCCESS but leaves the farmland unconverted.
        assertEquals(InteractionResult.SUCCESS, at(0, 0, 0).useWithoutItem(client, player, new BlockHitResult(AT)));
        assertTrue(client.getBlockState(AT.offset(1, -1, 0)).is(Blocks.FARMLAND));
    }

    @Test
    void removingASprinklerRevertsOnlyWhatNoOtherCovers() {
        for (int dx = -1; dx <= 3; dx++) farmland(dx, 0);
        sprinkler(AT, SprinklerTier.COPPER, false);
        // Copper sprinklers at x 0 and x 2 both cover x 1; removing the first reverts x -1 to
        // plain farmland that keeps moisture 7, while x 1 stays hydrated.
        sprinkler(AT.offset(2, 0, 0), SprinklerTier.COPPER, false);
        level.tick();
        assertTrue(hydrated(-1, -1, 0) && hydrated(1, -1, 0));

        put(0, 0, 0, Blocks.AIR.defaultBlockState());

        assertTrue(at(-1, -1, 0).is(Blocks.FARMLAND));
        assertEquals(7, at(-1, -1, 0).getValue(FarmlandBlock.MOISTURE));
        assertTrue(hydrated(1, -1, 0), "still covered by the second sprinkler");
    }

    @Test
    void chunkUnloadStopsWithoutRevertingAndChunkLoadCorrectsAtOnce() {
        // x 15 is the last column of its 16-wide chunk, so inNext, one block east and one down,
        // lies in the next chunk.
        BlockPos edge = new BlockPos(15, 64, 8);
        ChunkPos own = new ChunkPos(edge);
        ChunkPos next = new ChunkPos(own.x() + 1, own.z());
        sprinkler(edge, SprinklerTier.COPPER, false);
        BlockPos inNext = edge.offset(1, -1, 0);

        level.unloadChunk(next);
        level.setBlock(inNext, Blocks.FARMLAND.defaultBlockState(), Block.UPDATE_ALL);
        level.tick();
        assertTrue(level.getBlockState(inNext).is(Blocks.FARMLAND), "unloaded positions are skipped");
        // Loading the chunk hydrates the skipped farmland at once, without another tick.
        level.loadChunk(next);
        assertTrue(level.getBlockState(inNext).is(ModBlocks.HYDRATED_FARMLAND.get()));

        level.unloadChunk(own);
        assertTrue(level.getBlockState(inNext).is(ModBlocks.HYDRATED_FARMLAND.get()), "unloading reverts nothing");
        level.setBlock(inNext, Blocks.FARMLAND.defaultBlockState(), Block.UPDATE_ALL);
        level.tick();
        assertTrue(level.getBlockState(inNext).is(Blocks.FARMLAND), "the unloaded sprinkler is stopped");
        level.loadChunk(own);
        assertTrue(level.getBlockState(inNext).is(ModBlocks.HYDRATED_FARMLAND.get()));
    }
}
