// Part of the stand-in for the game.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final ParticleOptions EXPLOSION_EMITTER = new ParticleOptions() { };
    public static final ParticleOptions EXPLOSION = new ParticleOptions() { };
    public static final ParticleOptions CAMPFIRE_COSY_SMOKE = new ParticleOptions() { };
}
