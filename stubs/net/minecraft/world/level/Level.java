// Stand-in for Minecraft: a level that keeps block states and block entities by position, and
// the drops and sounds it was given for a caller to read. Chunks are loaded until unloaded; an
// unloading chunk's block entities get onChunkUnloaded, then setRemoved.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.level.ChunkEvent;

public class Level implements LevelReader {
    public final List<ItemStack> drops = new ArrayList<>();
    public final List<String> sounds = new ArrayList<>();

    private final boolean clientSide;
    private final RandomSource random = new RandomSource();
    private final Map<BlockPos, BlockState> states = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final Set<ChunkPos> unloadedChunks = new HashSet<>();

    public Level(boolean clientSide) {
        this.clientSide = clientSide;
    }

    public boolean isClientSide() {
        return clientSide;
    }

    public RandomSource getRandom() {
        return random;
    }

    @Override
    public BlockState getBlockState(BlockPos pos) {
        return states.getOrDefault(pos, Blocks.AIR.defaultBlockState());
    }

    public BlockEntity getBlockEntity(BlockPos pos) {
        return blockEntities.get(pos);
    }

    public boolean isLoaded(BlockPos pos) {
        return !unloadedChunks.contains(new ChunkPos(pos));
    }

    /** A new block drops the old block's entity and, if it has one, creates and loads its own. */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        BlockState old = getBlockState(pos);
        states.put(pos, state);
        if (old.getBlock() != state.getBlock()) {
            BlockEntity oldEntity = blockEntities.remove(pos);
            if (oldEntity != null) oldEntity.setRemoved();
            createEntity(pos, state);
        }
        return true;
    }

    private void createEntity(BlockPos pos, BlockState state) {
        if (state.getBlock() instanceof BaseEntityBlock entityBlock) {
            BlockEntity entity = entityBlock.newBlockEntity(pos, state);
            entity.setLevel(this);
            blockEntities.put(pos, entity);
            entity.onLoad();
        }
    }

    public void playSound(Player player, BlockPos pos, String sound, SoundSource source, float volume, float pitch) {
        sounds.add(sound);
    }

    public void unloadChunk(ChunkPos chunk) {
        unloadedChunks.add(chunk);
        forEntitiesIn(chunk, BlockEntity::onChunkUnloaded);
        forEntitiesIn(chunk, BlockEntity::setRemoved);
    }

    /** As the game reads a chunk back, its block entities are new ones. */
    public void loadChunk(ChunkPos chunk) {
        unloadedChunks.remove(chunk);
        states.forEach((pos, state) -> {
            if (new ChunkPos(pos).equals(chunk)) createEntity(pos, state);
        });
        NeoForge.EVENT_BUS.post(new ChunkEvent.Load(this, new ChunkAccess(chunk)));
    }

    private void forEntitiesIn(ChunkPos chunk, Consumer<BlockEntity> action) {
        blockEntities.forEach((pos, entity) -> {
            if (new ChunkPos(pos).equals(chunk)) action.accept(entity);
        });
    }
}
