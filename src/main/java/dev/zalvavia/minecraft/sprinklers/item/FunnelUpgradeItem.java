package dev.zalvavia.minecraft.sprinklers.item;

import net.minecraft.world.item.Item;

/**
 * Upgrade a imbuto per l'irrigatore: un item normale, senza comportamento
 * proprio.
 */
public class FunnelUpgradeItem extends Item {

	/**
	 * Stack size 8 is set where it is registered in ModItems.
	 */
	public FunnelUpgradeItem(Properties properties) {
		super(properties);
	}

}
