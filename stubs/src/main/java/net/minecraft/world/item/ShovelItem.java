// Part of the stand-in for the game: no mining.
package net.minecraft.world.item;

public class ShovelItem extends Item {
    public ShovelItem(Tiers tier, Properties properties) {
        super(properties);
    }
}
