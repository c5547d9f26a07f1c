// Part of the stand-in for the game.
package net.minecraft.world.item;

public enum Tiers {
    STONE, NETHERITE
}
