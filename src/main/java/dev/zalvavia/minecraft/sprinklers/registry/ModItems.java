/*
 * Registers the mod's items: a block item for each sprinkler tier, a funnel upgrade that stacks to
 * 8, and seven sickle tiers. Each sickle sets its durability, attack damage and attack speed, a
 * stack size of 1 and an enchantability value. Static members initialize in textual order, so
 * ITEMS and the map come before the code that uses them. The block items wrap
 * ModBlocks.sprinkler(tier), so those handles must exist when this class loads.
 */
package dev.zalvavia.minecraft.sprinklers.registry;

import dev.zalvavia.minecraft.sprinklers.block.SprinklerTier;
import dev.zalvavia.minecraft.sprinklers.item.FunnelUpgradeItem;
import dev.zalvavia.minecraft.sprinklers.item.SickleItem;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.world.item.BlockItem;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Registro degli item del mod: un item-blocco per ogni tier di irrigatore (vedi
 * {@link SprinklerTier}), l'imbuto di upgrade e le falci nei 7 tier
 * (cfr. {@link SickleItem}).
 */
public final class ModItems {

	/**
	 * Must stay above the static block and the fields below, which all register through it.
	 */
	public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("sprinklersandsickles");

	private static final Map<SprinklerTier, DeferredItem<BlockItem>> SPRINKLER_ITEMS = new EnumMap<>(SprinklerTier.class);

	static {
		// Each block item takes the same name as its block, "sprinkler_<id>".
		for (SprinklerTier tier : SprinklerTier.values()) {
			SPRINKLER_ITEMS.put(tier, ITEMS.registerSimpleBlockItem("sprinkler_" + tier.getId(), ModBlocks.sprinkler(tier)));
		}
	}

	/**
	 * Returns a handle for any non-null tier, since the loop above covers every tier.
	 */
	public static DeferredItem<BlockItem> sprinklerItem(SprinklerTier tier) {
		return SPRINKLER_ITEMS.get(tier);
	}

	public static final DeferredItem<FunnelUpgradeItem> FUNNEL_UPGRADE =
			ITEMS.registerItem("funnel_upgrade", properties -> new FunnelUpgradeItem(properties.stacksTo(8)));

	/** Durabilita', danno d'attacco, velocita' d'attacco e incantabilita' di ogni tier di falce. */
	public static final DeferredItem<SickleItem> SICKLE_WOOD =
			ITEMS.registerItem("sickle_wood", properties -> new SickleItem(59, 2.5, 1.0, properties.stacksTo(1).enchantable(15)));

	/**
	 * Stone: 131 durability, with +3.5 attack damage and +2.0 attack speed added in the main hand,
	 * and enchantability 5. One damage per harvest breaks a new stone sickle on its 131st harvest,
	 * when the damage reaches 131.
	 */
	public static final DeferredItem<SickleItem> SICKLE_STONE =
			ITEMS.registerItem("sickle_stone", properties -> new SickleItem(131, 3.5, 2.0, properties.stacksTo(1).enchantable(5)));

	public static final DeferredItem<SickleItem> SICKLE_COPPER =
			ITEMS.registerItem("sickle_copper", properties -> new SickleItem(190, 3.5, 2.5, properties.stacksTo(1).enchantable(9)));

	public static final DeferredItem<SickleItem> SICKLE_IRON =
			ITEMS.registerItem("sickle_iron", properties -> new SickleItem(250, 4.5, 3.0, properties.stacksTo(1).enchantable(14)));

	/**
	 * Gold has the lowest durability of the seven (32) but the highest enchantability (22).
	 */
	public static final DeferredItem<SickleItem> SICKLE_GOLD =
			ITEMS.registerItem("sickle_gold", properties -> new SickleItem(32, 2.5, 2.0, properties.stacksTo(1).enchantable(22)));

	public static final DeferredItem<SickleItem> SICKLE_DIAMOND =
			ITEMS.registerItem("sickle_diamond", properties -> new SickleItem(1561, 5.5, 4.0, properties.stacksTo(1).enchantable(10)));

	/**
	 * Netherite has the highest durability (2031), attack damage (6.5) and attack speed (5.0) of
	 * all tiers.
	 */
	public static final DeferredItem<SickleItem> SICKLE_NETHERITE =
			ITEMS.registerItem("sickle_netherite", properties -> new SickleItem(2031, 6.5, 5.0, properties.stacksTo(1).enchantable(15)));

	/**
	 * Only static members; never instantiated.
	 */
	private ModItems() {

	}

}
