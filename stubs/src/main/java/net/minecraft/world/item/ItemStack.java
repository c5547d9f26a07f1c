// Part of the stand-in for the game.
package net.minecraft.world.item;

import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.entity.player.*;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(() -> null, 0);
    private final Item item;
    private int count;
    private int damage;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item.asItem();
        this.count = count;
    }

    public boolean isEmpty() { return item == null || count <= 0; }

    public Item getItem() { return isEmpty() ? null : item; }

    public boolean is(Item item) { return getItem() == item; }

    public int getCount() { return count; }

    public int getDamageValue() { return damage; }

    public void setDamageValue(int damage) { this.damage = damage; }

    public int getMaxDamage() { return isEmpty() ? 0 : item.getMaxDamage(this); }

    public ItemStack copy() {
        if (isEmpty()) return EMPTY;
        ItemStack copy = new ItemStack(item, count);
        copy.damage = damage;
        return copy;
    }

    /**
     * Wears the stack. When that breaks it, one item is used up and, for a player, PlayerDestroyItemEvent
     * fires with the stack as it was and the hand of the slot (none for an armor slot).
     */
    public void hurtAndBreak(int amount, LivingEntity entity, EquipmentSlot slot) {
        // No Unbreaking roll or creative-mode exemption here, unlike the game.
        if (getMaxDamage() <= 0 || (damage += amount) < getMaxDamage()) return;
        ItemStack original = copy();
        count--;
        damage = 0;
        if (entity instanceof Player player) {
            InteractionHand hand = slot.isArmor() ? null : slot == EquipmentSlot.MAINHAND ? InteractionHand.MAIN_HAND : InteractionHand.OFF_HAND;
            NeoForge.EVENT_BUS.post(new PlayerDestroyItemEvent(player, original, hand));
        }
    }

    public void inventoryTick(Level level, Entity entity, int slotId, boolean isSelected) {
        item.inventoryTick(this, level, entity, slotId, isSelected);
    }

    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) { return item.use(level, player, hand); }

    @Override
    public String toString() { return count + " " + item; }
}
