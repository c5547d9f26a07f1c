// Part of the stand-in for the game.
package net.minecraft.world;

public enum InteractionResult {
    SUCCESS, CONSUME, PASS
}
