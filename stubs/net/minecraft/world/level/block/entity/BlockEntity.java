// Stand-in for Minecraft: data and behaviour attached to one placed block; the level calls
// onLoad, onChunkUnloaded and setRemoved.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntity {
    protected final BlockPos worldPosition;
    protected Level level;
    private boolean remove;

    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        this.worldPosition = pos;
    }

    public void setLevel(Level level) {
        this.level = level;
    }

    public void onLoad() {
    }

    public void onChunkUnloaded() {
    }

    public void setRemoved() {
        this.remove = true;
    }

    public boolean isRemoved() {
        return remove;
    }
}
