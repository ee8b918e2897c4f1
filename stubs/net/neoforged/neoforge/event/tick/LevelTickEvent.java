// Stand-in for NeoForge: level tick events on the game bus.
package net.neoforged.neoforge.event.tick;

import net.minecraft.world.level.Level;
import net.neoforged.bus.api.Event;

public abstract class LevelTickEvent extends Event {
    private final Level level;

    protected LevelTickEvent(Level level) {
        this.level = level;
    }

    public Level getLevel() {
        return level;
    }

    /** Posted at the end of each tick of a level. */
    public static class Post extends LevelTickEvent {

        public Post(Level level) {
            super(level);
        }
    }
}
