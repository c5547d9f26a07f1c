// Part of the stand-in for the game.
package net.minecraft.world.item;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.component.*;
import net.minecraft.world.level.*;

public class Item implements ItemLike {
    private final int maxDamage;

    public Item(Properties properties) {
        maxDamage = properties.maxDamage;
    }

    @Override
    public Item asItem() { return this; }

    /**
     * Ignores the stack, where the game reads the stack's own max damage.
     */
    public int getMaxDamage(ItemStack stack) { return maxDamage; }

    public void inventoryTick(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected) {
    }

    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        return InteractionResultHolder.pass(player.getItemInHand(hand));
    }

    @Override
    public String toString() { return String.valueOf(Registry.of(Registries.ITEM).getKey(this)); }

    /** Only the wear is kept: the stand-in merges no stacks and does no attribute maths. */
    public static class Properties {
        private int maxDamage;

        public Properties durability(int maxDamage) {
            this.maxDamage = maxDamage;
            return this;
        }

        /**
         * Ignored here, unlike the game, which sets the stack size limit.
         */
        public Properties stacksTo(int maxStackSize) { return this; }

        public Properties attributes(ItemAttributeModifiers attributes) { return this; }
    }
}
