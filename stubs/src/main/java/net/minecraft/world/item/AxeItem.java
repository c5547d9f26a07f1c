// Part of the stand-in for the game: no mining.
package net.minecraft.world.item;

public class AxeItem extends Item {
    public AxeItem(Tiers tier, Properties properties) {
        super(properties);
    }
}
