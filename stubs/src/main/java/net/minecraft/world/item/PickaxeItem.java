// Part of the stand-in for the game: no mining.
package net.minecraft.world.item;

public class PickaxeItem extends Item {
    public PickaxeItem(Tiers tier, Properties properties) {
        super(properties);
    }
}
