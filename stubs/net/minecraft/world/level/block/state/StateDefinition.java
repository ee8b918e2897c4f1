// Stand-in for Minecraft: the properties a block's states have, found by name.
package net.minecraft.world.level.block.state;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

public final class StateDefinition {
    private final Map<String, Property<?>> properties = new LinkedHashMap<>();
    private final BlockState any;

    private StateDefinition(Block owner, List<Property<?>> properties) {
        Map<Property<?>, Object> values = new HashMap<>();
        for (Property<?> property : properties) {
            this.properties.put(property.getName(), property);
            values.put(property, property.getPossibleValues().get(0));
        }
        this.any = new BlockState(owner, values);
    }

    public BlockState any() {
        return any;
    }

    /** The property of that name, or null when the block has none. */
    public Property<?> getProperty(String name) {
        return properties.get(name);
    }

    public Collection<Property<?>> getProperties() {
        return properties.values();
    }

    public static class Builder<O, S> {
        private final List<Property<?>> properties = new ArrayList<>();

        public Builder<O, S> add(Property<?>... added) {
            // Duplicate or one-valued properties are not rejected here, unlike Minecraft, whose
            // builder throws on them.
            properties.addAll(List.of(added));
            return this;
        }

        public StateDefinition create(Block owner) {
            return new StateDefinition(owner, properties);
        }
    }
}
