/*
 * Creates the mod's block register and registers a hydrated farmland block and one metal sprinkler
 * block per tier, named "sprinkler_<id>". Sprinkler handles are kept in a tier-keyed map that
 * other registries read through sprinkler(tier). Static fields and the static block run in textual
 * order, so BLOCKS and SPRINKLERS must stay declared above the code that fills them, or they would
 * still be null when used.
 */
package dev.zalvavia.minecraft.sprinklers.registry;

import dev.zalvavia.minecraft.sprinklers.block.HydratedFarmlandBlock;
import dev.zalvavia.minecraft.sprinklers.block.SprinklerBlock;
import dev.zalvavia.minecraft.sprinklers.block.SprinklerTier;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.MapColor;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Registro dei blocchi del mod: la zolla idratata e un blocco irrigatore per
 * ogni tier ({@code SPRINKLERS}, indicizzato per {@link SprinklerTier}).
 */
public final class ModBlocks {

	public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks("sprinklersandsickles");

	/**
	 * Filled by the static block below with one entry for every tier.
	 */
	private static final Map<SprinklerTier, DeferredBlock<SprinklerBlock>> SPRINKLERS = new EnumMap<>(SprinklerTier.class);

	/**
	 * randomTicks lets the game send random ticks to this block; strength 0.6 is its hardness.
	 */
	public static final DeferredBlock<HydratedFarmlandBlock> HYDRATED_FARMLAND = BLOCKS.registerBlock(
			"hydrated_farmland",
			properties -> new HydratedFarmlandBlock(properties
					.mapColor(MapColor.DIRT)
					.randomTicks()
					.strength(0.6f)
					.sound(SoundType.GRAVEL)
			)
	);

	static {
		// Covers all enum constants, so sprinkler(tier) never returns null for a non-null tier.
		for (SprinklerTier tier : SprinklerTier.values()) {
			// Hardness 2 and blast resistance 6. noOcclusion stops the block from culling its
			// neighbours' faces, and the block drops only when mined with the correct tool.
			SPRINKLERS.put(tier, BLOCKS.registerBlock(
					"sprinkler_" + tier.getId(),
					properties -> new SprinklerBlock(
							tier,
							properties.mapColor(MapColor.METAL)
									.strength(2.0f, 6.0f)
									.sound(SoundType.METAL)
									.requiresCorrectToolForDrops()
									.noOcclusion()
					)
			));
		}
	}

	/**
	 * Returns the deferred handle; calling get() on it works only after the blocks are registered.
	 */
	public static DeferredBlock<SprinklerBlock> sprinkler(SprinklerTier tier) {
		return SPRINKLERS.get(tier);
	}

	private ModBlocks() {

	}

}
