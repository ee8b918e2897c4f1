// Stand-in for NeoForge: a deferred item entry.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;

/**
 * Lacks NeoForge's helpers, such as toStack.
 */
public class DeferredItem<T extends Item> extends DeferredHolder<Item, T> {

    protected DeferredItem(Identifier id, Supplier<? extends T> factory) {
        super(id, factory);
    }
}
