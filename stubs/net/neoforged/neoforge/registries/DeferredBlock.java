// Stand-in for NeoForge: a deferred block entry.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.Block;

/**
 * Lacks NeoForge's ItemLike methods, such as asItem.
 */
public class DeferredBlock<T extends Block> extends DeferredHolder<Block, T> {

    protected DeferredBlock(Identifier id, Supplier<? extends T> factory) {
        super(id, factory);
    }
}
