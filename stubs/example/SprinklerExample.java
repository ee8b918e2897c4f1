// Example start, playing the game's part beside the stand-in: loads the mod through the
// stand-in loader, lays plain farmland around an iron sprinkler in a server level, ticks it and
// prints what the sprinkler did.
package example;

import java.nio.file.Path;

import dev.zalvavia.minecraft.sprinklers.SprinklersAndSicklesMod;
import dev.zalvavia.minecraft.sprinklers.block.SprinklerTier;
import dev.zalvavia.minecraft.sprinklers.registry.ModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.fml.ModLoader;

public final class SprinklerExample {

    public static void main(String[] args) {
        ModLoader.load(SprinklersAndSicklesMod.class, Path.of("run"));
        ServerLevel level = new ServerLevel();
        BlockPos sprinkler = new BlockPos(0, 64, 0);
        int range = SprinklerTier.IRON.getRange();
        for (int dx = -range; dx <= range; dx++) {
            for (int dz = -range; dz <= range; dz++) {
                level.setBlock(sprinkler.offset(dx, -1, dz), Blocks.FARMLAND.defaultBlockState(), Block.UPDATE_ALL);
            }
        }
        level.setBlock(sprinkler, ModBlocks.sprinkler(SprinklerTier.IRON).get().defaultBlockState(), Block.UPDATE_ALL);
        for (int tick = 0; tick < 20; tick++) {
            level.tick();
        }
        int hydrated = 0;
        for (int dx = -range; dx <= range; dx++) {
            for (int dz = -range; dz <= range; dz++) {
                if (level.getBlockState(sprinkler.offset(dx, -1, dz)).is(ModBlocks.HYDRATED_FARMLAND.get())) hydrated++;
            }
        }
        int laid = (2 * range + 1) * (2 * range + 1);
        System.out.printf("Iron sprinkler at %s, after 20 ticks: %d of %d farmland blocks became %s (the one under the sprinkler stays dry)%n",
                sprinkler, hydrated, laid, ModBlocks.HYDRATED_FARMLAND.getId());
    }
}
