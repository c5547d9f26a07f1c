// Part of the stand-in for the game.
package net.minecraft.world.level.block;

public class SoundType {
    public static final SoundType METAL = new SoundType();
    public static final SoundType GLASS = new SoundType();
}
