// Stand-in for NeoForge: chunk events on the game bus.
package net.neoforged.neoforge.event.level;

import net.minecraft.world.level.Level;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.neoforged.bus.api.Event;

public abstract class ChunkEvent extends Event {
    private final Level level;
    private final ChunkAccess chunk;

    protected ChunkEvent(Level level, ChunkAccess chunk) {
        this.level = level;
        this.chunk = chunk;
    }

    public Level getLevel() {
        return level;
    }

    public ChunkAccess getChunk() {
        return chunk;
    }

    /** Posted when a chunk has loaded, after its block entities. */
    public static class Load extends ChunkEvent {

        public Load(Level level, ChunkAccess chunk) {
            super(level, chunk);
        }
    }
}
