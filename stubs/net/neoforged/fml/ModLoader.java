// Stand-in for NeoForge's loader: loads one mod the way the game does, once per JVM.
package net.neoforged.fml;

import java.nio.file.Path;
import java.util.List;
import java.util.Objects;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Items;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class ModLoader {
    private static ModContainer loaded;

    /**
     * Constructs the mod with its bus and container, posts the registry events (blocks, items,
     * block entity types, creative tabs), loads its configs from the game folder, then runs
     * common setup. Later calls return the mod already loaded.
     */
    public static synchronized ModContainer load(Class<?> modClass, Path gameDir) {
        if (loaded != null) return loaded;
        // Bootstrap: the game's own blocks and items exist before any mod is constructed.
        Objects.requireNonNull(Items.BONE_MEAL);
        IEventBus modBus = BusBuilder.builder().build();
        ModContainer container = new ModContainer(modClass.getAnnotation(Mod.class).value());
        try {
            modClass.getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, container);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot construct " + modClass.getName(), e);
        }
        for (ResourceKey<?> registry : List.of(Registries.BLOCK, Registries.ITEM, Registries.BLOCK_ENTITY_TYPE, Registries.CREATIVE_MODE_TAB)) {
            modBus.post(new RegisterEvent(registry));
        }
        container.loadConfigs(gameDir);
        modBus.post(new FMLCommonSetupEvent());
        loaded = container;
        return container;
    }

    private ModLoader() {
    }
}
