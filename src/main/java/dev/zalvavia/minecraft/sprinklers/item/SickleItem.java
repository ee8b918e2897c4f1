package dev.zalvavia.minecraft.sprinklers.item;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Falce: col tasto destro su una coltura matura la miete (i drop cadono come
 * se fosse rotta a mano), la ripianta all'eta' 0 e consuma 1 punto di
 * durabilita'.
 */
public class SickleItem extends Item {

	/**
	 * The two modifiers use fixed, separate identifiers, one per attribute.
	 */
	private static final Identifier ATTACK_DAMAGE_ID = Identifier.fromNamespaceAndPath("sprinklersandsickles", "sickle_attack_damage");

	private static final Identifier ATTACK_SPEED_ID = Identifier.fromNamespaceAndPath("sprinklersandsickles", "sickle_attack_speed");

	public SickleItem(int maxDurability, double attackDamage, double attackSpeed, Properties properties) {
		super(properties
				.durability(maxDurability)
				.attributes(buildAttributes(attackDamage, attackSpeed))
		);
	}

	private static ItemAttributeModifiers buildAttributes(double attackDamage, double attackSpeed) {
		// Both values are added to the holder's base and count only in the main hand.
		return ItemAttributeModifiers.builder()
				.add(
						Attributes.ATTACK_DAMAGE,
						new AttributeModifier(ATTACK_DAMAGE_ID, attackDamage, AttributeModifier.Operation.ADD_VALUE),
						EquipmentSlotGroup.MAINHAND
				)
				.add(
						Attributes.ATTACK_SPEED,
						new AttributeModifier(ATTACK_SPEED_ID, attackSpeed, AttributeModifier.Operation.ADD_VALUE),
						EquipmentSlotGroup.MAINHAND
				)
				.build();
	}

	@Override
	public InteractionResult useOn(UseOnContext context) {
		Level level = context.getLevel();
		BlockPos pos = context.getClickedPos();
		BlockState state = level.getBlockState(pos);
		// Non-crops and unripe crops return PASS, so other handlers still get the click.
		if (!(state.getBlock() instanceof CropBlock crop)) {
			return InteractionResult.PASS;
		}
		if (!crop.isMaxAge(state)) {
			return InteractionResult.PASS;
		}
		// The client only reports success. Drops, replanting and damage happen once, on the
		// server.
		if (level.isClientSide()) {
			// la mietitura vera e propria avviene solo lato server
			return InteractionResult.SUCCESS;
		}
		Player player = context.getPlayer();
		ItemStack sickle = context.getItemInHand();
		harvestAndReplant(level, pos, state, crop, player);
		// The player may be null here; damage() then skips the break sound.
		damage(sickle, 1, player);
		return InteractionResult.CONSUME;
	}

	/** Fa cadere le risorse della coltura come se il giocatore la rompesse con
	 * l'oggetto in mano principale, poi la riporta all'eta' 0.
	 */
	public static void harvestAndReplant(Level level, BlockPos pos, BlockState state, CropBlock crop, Player player) {
		// With no player, drops are computed with an empty tool.
		ItemStack tool = player != null ? player.getMainHandItem() : ItemStack.EMPTY;
		Block.dropResources(state, level, pos, null, player, tool);
		// Flag 2 sends the change to clients without neighbour updates. Age 0 is the replanted
		// crop.
		level.setBlock(pos, crop.getStateForAge(0), Block.UPDATE_CLIENTS);
	}

	/** Applica 'amount' di danno allo stack; se raggiunge la durabilita' massima
	 * lo rompe e, se c'e' un giocatore, riproduce il suono di rottura.
	 */
	public static void damage(ItemStack sickle, int amount, Player player) {
		// Empty or unbreakable stacks are left untouched.
		if (sickle.isEmpty() || !sickle.isDamageableItem()) {
			return;
		}
		int nextDamage = sickle.getDamageValue() + amount;
		// The damage value never reaches max. For example, with max 59 and damage 58, one more
		// point gives 59 >= 59, so the stack shrinks instead.
		if (nextDamage >= sickle.getMaxDamage()) {
			sickle.shrink(1);
			if (player != null) {
				// A null source player means everyone nearby hears it, including the holder.
				player.level().playSound(null, player.blockPosition(), SoundEvents.ITEM_BREAK.value(), SoundSource.PLAYERS, 1.0f, 1.0f);
			}
		} else {
			sickle.setDamageValue(nextDamage);
		}
	}

}
