/*
 * Checks what loading the mod registers and how its items are set up. The names helper resolves
 * every holder of a register and returns the id paths in registration order, so each list
 * assertion checks both membership and order; the creative tab is then compared item by item with
 * the item register, and the item checks read data components from fresh stacks.
 */
package dev.zalvavia.minecraft.sprinklers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import dev.zalvavia.minecraft.sprinklers.block.SprinklerTier;
import dev.zalvavia.minecraft.sprinklers.registry.ModBlockEntities;
import dev.zalvavia.minecraft.sprinklers.registry.ModBlocks;
import dev.zalvavia.minecraft.sprinklers.registry.ModCreativeTabs;
import dev.zalvavia.minecraft.sprinklers.registry.ModItems;

import java.util.Arrays;
import java.util.List;

import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import org.junit.jupiter.api.Test;

class LoadingTest extends ModTestBase {

    /**
     * Calling get on each holder first makes an unresolved entry fail here with assertNotNull
     * instead of showing up only as a shorter or reordered list; the returned paths drop the
     * namespace.
     */
    private static List<String> names(DeferredRegister<?> register) {
        register.getEntries().forEach(holder -> assertNotNull(holder.get()));
        return register.getEntries().stream().map(holder -> holder.getId().path()).toList();
    }

    @Test
    void registriesAndCreativeTabHoldEveryTierFunnelAndSickle() {
        assertEquals(List.of("hydrated_farmland", "sprinkler_copper", "sprinkler_iron", "sprinkler_diamond"), names(ModBlocks.BLOCKS));
        List<String> items = List.of("sprinkler_copper", "sprinkler_iron", "sprinkler_diamond", "funnel_upgrade", "sickle_wood",
                "sickle_stone", "sickle_copper", "sickle_iron", "sickle_gold", "sickle_diamond", "sickle_netherite");
        assertEquals(items, names(ModItems.ITEMS));
        assertEquals(List.of("sprinkler_copper", "sprinkler_iron", "sprinkler_diamond"), names(ModBlockEntities.BLOCK_ENTITIES));
        // Mapping all three tiers through forTier and counting the distinct results proves that no
        // two tiers share a block entity type.
        assertEquals(3, Arrays.stream(SprinklerTier.values()).map(ModBlockEntities::forTier).distinct().count());
        assertSame(ModBlocks.sprinkler(SprinklerTier.DIAMOND).get(), ModItems.sprinklerItem(SprinklerTier.DIAMOND).get().getBlock());

        CreativeModeTab tab = ModCreativeTabs.HYTALE_SPRINKLERS_TAB.get();
        assertEquals(Component.translatable("itemGroup.sprinklersandsickles"), tab.getDisplayName());
        // Comparing ordered lists means the tab shows every registered item once, in registration
        // order, and nothing else.
        assertEquals(ModItems.ITEMS.getEntries().stream().map(DeferredHolder::get).toList(),
                tab.getDisplayItems().stream().map(ItemStack::getItem).toList());
    }

    @Test
    void itemsCarryStackSizeDurabilityAndMainHandAttackModifiers() {
        assertEquals(8, new ItemStack(ModItems.FUNNEL_UPGRADE.get()).get(DataComponents.MAX_STACK_SIZE));
        // Durabilities in the listed order; gold at 32 is the lowest, which SickleAndFarmlandTest
        // relies on to break a gold sickle within two uses.
        assertEquals(List.of(59, 131, 190, 250, 32, 1561, 2031), List.of(ModItems.SICKLE_WOOD, ModItems.SICKLE_STONE, ModItems.SICKLE_COPPER,
                ModItems.SICKLE_IRON, ModItems.SICKLE_GOLD, ModItems.SICKLE_DIAMOND, ModItems.SICKLE_NETHERITE)
                .stream().map(sickle -> new ItemStack(sickle.get()).getMaxDamage()).toList());
        List<ItemAttributeModifiers.Entry> modifiers = new ItemStack(ModItems.SICKLE_NETHERITE.get()).get(DataComponents.ATTRIBUTE_MODIFIERS).modifiers();
        // Each modifier becomes attribute, amount and slot text, so the netherite sickle must
        // carry exactly these two main-hand entries, in this order.
        assertEquals(List.of("attack_damage 6.5 MAINHAND", "attack_speed 5.0 MAINHAND"), modifiers.stream()
                .map(e -> e.attribute() + " " + e.modifier().amount() + " " + e.slot()).toList());
    }
}
