/*
 * Registers the mod's single creative tab with a translatable title and the iron sprinkler as its
 * icon. The icon and the contents are lambdas, so the registered items are resolved only when the
 * tab is built or shown, not when this class loads. The contents list every sprinkler tier first,
 * then the funnel upgrade, then the seven sickles from wood to netherite.
 */
package dev.zalvavia.minecraft.sprinklers.registry;

import dev.zalvavia.minecraft.sprinklers.block.SprinklerTier;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Tab creativa unica del mod: irrigatori di ogni tier, l'imbuto di upgrade e
 * le falci.
 */
public final class ModCreativeTabs {

	public static final DeferredRegister<CreativeModeTab> TABS = DeferredRegister.create(
			Registries.CREATIVE_MODE_TAB,
			"sprinklersandsickles"
	);

	/**
	 * Registry path of the tab is "hytale_sprinklers" in the "sprinklersandsickles" namespace.
	 */
	public static final DeferredHolder<CreativeModeTab, CreativeModeTab> HYTALE_SPRINKLERS_TAB = TABS.register(
			"hytale_sprinklers",
			() -> CreativeModeTab.builder()
					.title(Component.translatable("itemGroup.sprinklersandsickles"))
					.icon(() -> new ItemStack(ModBlocks.sprinkler(SprinklerTier.IRON).get()))
					.displayItems((parameters, output) -> {
						// Follows the declaration order of SprinklerTier, so a new tier shows up
						// here automatically.
						for (SprinklerTier tier : SprinklerTier.values()) {
							output.accept(ModItems.sprinklerItem(tier).get());
						}
						// Unlike the sprinklers, the sickles are listed by hand, so a new sickle
						// must also be added here.
						output.accept(ModItems.FUNNEL_UPGRADE.get());
						output.accept(ModItems.SICKLE_WOOD.get());
						output.accept(ModItems.SICKLE_STONE.get());
						output.accept(ModItems.SICKLE_COPPER.get());
						output.accept(ModItems.SICKLE_IRON.get());
						output.accept(ModItems.SICKLE_GOLD.get());
						output.accept(ModItems.SICKLE_DIAMOND.get());
						output.accept(ModItems.SICKLE_NETHERITE.get());
					})
					.build()
	);

	/**
	 * Only static members; never instantiated.
	 */
	private ModCreativeTabs() {

	}

}
