/*
 * Loads the config from src/test/resources and checks its effect on watering and tool wear;
 * because MOD is shared static state, the default config must be restored after each test.
 */
package dev.zalvavia.minecraft.sprinklers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.zalvavia.minecraft.sprinklers.block.SprinklerTier;
import dev.zalvavia.minecraft.sprinklers.registry.ModItems;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Reloads the config from the test data's game folder, as the game does when the file changes. */
class SettingsTest extends ModTestBase {

    @AfterEach
    void backToDefaults() {
        MOD.loadConfigs(GAME_DIR);
    }

    @Test
    void configFileSetsIntervalsAndSwitchesToolWearOff() {
        MOD.loadConfigs(Path.of("src", "test", "resources"));
        sprinkler(AT, SprinklerTier.COPPER, true);
        List<Boolean> watered = new ArrayList<>();
        // Farmland is relaid before every tick, so each entry shows that tick's watering alone:
        // true on ticks 0 and 3 means the configured interval is three ticks.
        for (int tick = 0; tick < 4; tick++) {
            farmland(1, 0);
            level.tick();
            watered.add(hydrated(1, -1, 0));
        }
        assertEquals(List.of(true, false, false, true), watered);
        assertEquals(2, level.particles.stream().filter(p -> p.type().equals(ParticleTypes.SPLASH)).count());

        crop(-1, 0, 7);
        put(0, -1, 1, Blocks.DIRT.defaultBlockState());
        ItemStack sickle = new ItemStack(ModItems.SICKLE_IRON.get());
        ItemStack hoe = new ItemStack(Items.IRON_HOE);
        use(sickle);
        use(hoe);
        assertEquals(0, age(-1, 0));
        assertTrue(at(0, -1, 1).is(Blocks.FARMLAND));
        // The sickle harvests through the funneled sprinkler and the hoe tills; a zero sum proves
        // that neither stack took wear.
        assertEquals(0, sickle.getDamageValue() + hoe.getDamageValue());
    }
}
