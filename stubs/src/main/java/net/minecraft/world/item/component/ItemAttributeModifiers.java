// Part of the stand-in for the game: no attribute maths.
package net.minecraft.world.item.component;

import net.minecraft.core.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;

/**
 * Builder.add drops each modifier; the game's builder keeps them.
 */
public record ItemAttributeModifiers() {
    public static Builder builder() { return new Builder(); }

    public static class Builder {
        public Builder add(Holder<Attribute> attribute, AttributeModifier modifier, EquipmentSlotGroup slot) { return this; }

        public ItemAttributeModifiers build() { return new ItemAttributeModifiers(); }
    }
}
