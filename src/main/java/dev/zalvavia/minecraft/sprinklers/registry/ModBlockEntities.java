/*
 * Registers one block entity type per sprinkler tier under the name "sprinkler_<id>". Each type
 * creates a SprinklerBlockEntity bound to that tier and accepts only that tier's block from
 * ModBlocks. The suppliers run only when the registry fires, so the matching blocks must already
 * be registered by then. forTier gives lookup by tier after registration.
 */
package dev.zalvavia.minecraft.sprinklers.registry;

import dev.zalvavia.minecraft.sprinklers.block.SprinklerTier;
import dev.zalvavia.minecraft.sprinklers.blockentity.SprinklerBlockEntity;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Un {@link BlockEntityType} per ogni tier di irrigatore (vedi
 * {@link SprinklerTier}), ciascuno legato al blocco irrigatore del proprio tier.
 */
public final class ModBlockEntities {

	public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, "sprinklersandsickles");

	/**
	 * Filled once in the static block below, with one holder for every tier.
	 */
	private static final Map<SprinklerTier, DeferredHolder<BlockEntityType<?>, BlockEntityType<SprinklerBlockEntity>>> TYPES = new EnumMap<>(SprinklerTier.class);

	static {
		for (SprinklerTier tier : SprinklerTier.values()) {
			// The lambda captures this iteration's tier, so every type builds entities of its own
			// tier.
			TYPES.put(tier, BLOCK_ENTITIES.register("sprinkler_" + tier.getId(), () -> new BlockEntityType<>(
					(pos, state) -> new SprinklerBlockEntity(pos, state, tier),
					ModBlocks.sprinkler(tier).get()
			)));
		}
	}

	/**
	 * Call only after registration: the holder resolves to the registered type, and the map has an
	 * entry for any non-null tier.
	 */
	public static BlockEntityType<SprinklerBlockEntity> forTier(SprinklerTier tier) {
		return TYPES.get(tier).get();
	}

	private ModBlockEntities() {

	}

}
