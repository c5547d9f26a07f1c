// Part of the stand-in for the game.
package net.minecraft.world.effect;

import net.minecraft.core.*;

/**
 * The duration never counts down here, while the game ticks it away.
 */
public record MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) {
    public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier) {
        this(effect, duration, amplifier, false, true, true);
    }
}
