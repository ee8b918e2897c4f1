package dev.zalvavia.minecraft.sprinklers;

import com.mojang.logging.LogUtils;

import dev.zalvavia.minecraft.sprinklers.config.SprinklerConfig;
import dev.zalvavia.minecraft.sprinklers.event.SprinklerEvents;
import dev.zalvavia.minecraft.sprinklers.registry.ModBlockEntities;
import dev.zalvavia.minecraft.sprinklers.registry.ModBlocks;
import dev.zalvavia.minecraft.sprinklers.registry.ModCreativeTabs;
import dev.zalvavia.minecraft.sprinklers.registry.ModItems;

import net.minecraft.world.level.block.Blocks;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.NeoForge;

import org.slf4j.Logger;

/**
 * Entry point principale della mod Sprinklers and Sickles.
 *
 * Responsabilità:
 * - Registrare tutti i DeferredRegister
 * - Registrare la configurazione comune e lo SprinklerEvents
 * - Esporre MOD_ID come costante globale
 */
@Mod(SprinklersAndSicklesMod.MOD_ID)
public class SprinklersAndSicklesMod {

    public static final String MOD_ID = "sprinklersandsickles";
    private static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Attaching the registers here, during construction, is required: registration events fire on
     * the mod bus after construction, so later attachment would miss them.
     */
    public SprinklersAndSicklesMod(IEventBus modBus, ModContainer container) {
        LOGGER.info("[{}] Inizializzazione mod in corso...", MOD_ID);

        // Registra Blocchi, Item, BlockEntity, CreativeTab
        ModBlocks.BLOCKS.register(modBus);
        ModItems.ITEMS.register(modBus);
        ModBlockEntities.BLOCK_ENTITIES.register(modBus);
        ModCreativeTabs.TABS.register(modBus);

        // Registra configurazione comune
        container.registerConfig(ModConfig.Type.COMMON, SprinklerConfig.SPEC);

        // Registra eventi globali
        NeoForge.EVENT_BUS.register(new SprinklerEvents());

        // Diagnostica: verifica al runtime quale classe Java è farmland e se usa la proprietà moisture
        modBus.addListener((FMLCommonSetupEvent event) -> {
            // Common setup listeners may run in parallel; enqueueWork defers the diagnostic to the
            // main thread.
            event.enqueueWork(() -> {
                try {
                    var farmland = Blocks.FARMLAND;
                    // Returns null rather than throwing when no "moisture" property exists, so the
                    // log then shows null.
                    var moistureProp = farmland.getStateDefinition().getProperty("moisture");
                    LOGGER.info("[{}] DIAGNOSTICA farmland: classe Java={}, proprietà 'moisture' trovata={}, proprietà disponibili={}",
                            MOD_ID,
                            farmland.getClass().getName(),
                            moistureProp,
                            farmland.getStateDefinition().getProperties());
                } catch (Exception e) {
                    // Failure is only logged; mod loading continues.
                    LOGGER.error("[{}] DIAGNOSTICA farmland fallita", MOD_ID, e);
                }
            });
        });

        LOGGER.info("[{}] Registrazione completata.", MOD_ID);
    }
}
