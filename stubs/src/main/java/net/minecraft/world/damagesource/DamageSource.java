// Part of the stand-in for the game.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.*;

/** The entity is the attacker; for a projectile, its shooter. */
public record DamageSource(Entity getEntity) {
}
