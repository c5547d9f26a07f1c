// Part of the stand-in for the game.
package net.minecraft.sounds;

public enum SoundSource {
    PLAYERS
}
