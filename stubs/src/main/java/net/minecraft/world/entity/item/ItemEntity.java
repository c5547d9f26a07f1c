// Part of the stand-in for the game.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class ItemEntity extends Entity {
    private final ItemStack item;

    public ItemEntity(Level level, double x, double y, double z, ItemStack item) {
        super(EntityType.ITEM, level);
        this.item = item;
        // No random toss or spin is given here, unlike the game's constructor.
        moveTo(x, y, z, 0.0F, 0.0F);
    }

    public ItemStack getItem() { return item; }
}
