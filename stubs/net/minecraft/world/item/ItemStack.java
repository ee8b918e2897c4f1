// Stand-in for Minecraft: a count of one item, with its own copy of the item's data.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.level.ItemLike;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);

    private final Item item;
    private final Map<DataComponentType<?>, Object> components;
    private int count;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.asItem();
        this.components = this.item == null ? new HashMap<>() : new HashMap<>(this.item.components);
        this.count = count;
    }

    public Item getItem() {
        return item;
    }

    public int getCount() {
        return count;
    }

    public boolean isEmpty() {
        return item == null || count <= 0;
    }

    public void shrink(int amount) {
        count -= amount;
    }

    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<T> type) {
        return (T) components.get(type);
    }

    public <T> void set(DataComponentType<T> type, T value) {
        components.put(type, value);
    }

    public boolean isDamageableItem() {
        return get(DataComponents.MAX_DAMAGE) != null;
    }

    public int getMaxDamage() {
        // With no maximum damage this throws NullPointerException in this stub, unlike Minecraft,
        // which gives 0.
        return get(DataComponents.MAX_DAMAGE);
    }

    public int getDamageValue() {
        Integer damage = get(DataComponents.DAMAGE);
        return damage == null ? 0 : damage;
    }

    /**
     * Damage is not clamped here, unlike Minecraft, which keeps it between 0 and the maximum
     * damage.
     */
    public void setDamageValue(int damage) {
        set(DataComponents.DAMAGE, damage);
    }
}
