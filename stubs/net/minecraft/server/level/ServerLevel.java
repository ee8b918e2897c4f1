// Stand-in for Minecraft: a server level; it keeps the particles it was asked to send, and
// tick() posts the end-of-tick event as the game does once per tick.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.LevelTickEvent;

public class ServerLevel extends Level {
    public final List<Particle> particles = new ArrayList<>();

    public ServerLevel() {
        super(false);
    }

    public int sendParticles(String type, double x, double y, double z, int count, double xDist, double yDist, double zDist, double speed) {
        particles.add(new Particle(type, x, y, z, count));
        return count;
    }

    public void tick() {
        NeoForge.EVENT_BUS.post(new LevelTickEvent.Post(this));
    }

    public record Particle(String type, double x, double y, double z, int count) {
    }
}
