// Part of the stand-in for the game.
package net.minecraft.world.effect;

import net.minecraft.core.*;

/**
 * Bare, unregistered effects with no category, color or behaviour, unlike the game's registered
 * ones.
 */
public class MobEffects {
    public static final Holder<MobEffect> DIG_SPEED = Holder.direct(new MobEffect());
    public static final Holder<MobEffect> SATURATION = Holder.direct(new MobEffect());
    public static final Holder<MobEffect> DAMAGE_BOOST = Holder.direct(new MobEffect());
    public static final Holder<MobEffect> REGENERATION = Holder.direct(new MobEffect());
    public static final Holder<MobEffect> DAMAGE_RESISTANCE = Holder.direct(new MobEffect());
    public static final Holder<MobEffect> FIRE_RESISTANCE = Holder.direct(new MobEffect());
    public static final Holder<MobEffect> ABSORPTION = Holder.direct(new MobEffect());
}
