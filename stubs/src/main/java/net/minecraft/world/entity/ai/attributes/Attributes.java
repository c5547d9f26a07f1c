// Part of the stand-in for the game.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.*;

/**
 * These values are not clamped, unlike the game's ranged attributes.
 */
public class Attributes {
    public static final Holder<Attribute> MAX_HEALTH = Holder.direct(new Attribute("generic.max_health", 20.0D));
    public static final Holder<Attribute> ATTACK_DAMAGE = Holder.direct(new Attribute("generic.attack_damage", 2.0D));
    public static final Holder<Attribute> ATTACK_SPEED = Holder.direct(new Attribute("generic.attack_speed", 4.0D));
}
