// Stand-in for Minecraft: a creative inventory tab, whose items come from its generator.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

public final class CreativeModeTab {
    private final Component displayName;
    private final BiConsumer<Object, Output> displayItems;

    private CreativeModeTab(Component displayName, BiConsumer<Object, Output> displayItems) {
        this.displayName = displayName;
        this.displayItems = displayItems;
    }

    public static Builder builder() {
        return new Builder();
    }

    public Component getDisplayName() {
        return displayName;
    }

    public List<ItemStack> getDisplayItems() {
        List<ItemStack> items = new ArrayList<>();
        // The generator gets null here, where Minecraft passes display parameters.
        displayItems.accept(null, item -> items.add(new ItemStack(item)));
        return items;
    }

    public interface Output {
        void accept(ItemLike item);
    }

    public static final class Builder {
        private Component title;
        private BiConsumer<Object, Output> displayItems;

        public Builder title(Component title) {
            this.title = title;
            return this;
        }

        public Builder icon(Supplier<ItemStack> icon) {
            // The icon is ignored in this stub, unlike Minecraft, which keeps it for the tab.
            return this;
        }

        public Builder displayItems(BiConsumer<Object, Output> displayItems) {
            this.displayItems = displayItems;
            return this;
        }

        public CreativeModeTab build() {
            return new CreativeModeTab(title, displayItems);
        }
    }
}
