// Part of the stand-in for the game: its flight and teleport are not simulated.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class ThrownEnderpearl extends Entity {
    private final LivingEntity owner;
    private ItemStack item = ItemStack.EMPTY;
    private double[] deltaMovement = new double[3];

    public ThrownEnderpearl(Level level, LivingEntity owner) {
        super(EntityType.ENDER_PEARL, level);
        this.owner = owner;
        moveTo(owner.getX(), owner.getY(), owner.getZ(), owner.getYRot(), owner.getXRot());
    }

    public LivingEntity getOwner() { return owner; }

    public ItemStack getItem() { return item; }

    public void setItem(ItemStack stack) { item = stack.copy(); }

    public double[] getDeltaMovement() { return deltaMovement.clone(); }

    /** Sets off along the pitch and yaw given in degrees (pitch offset zRot) at the velocity; no inaccuracy. */
    public void shootFromRotation(Entity shooter, float xRot, float yRot, float zRot, float velocity, float inaccuracy) {
        double pitch = Math.toRadians(xRot), yaw = Math.toRadians(yRot);
        deltaMovement = new double[] {-Math.sin(yaw) * Math.cos(pitch) * velocity, -Math.sin(Math.toRadians(xRot + zRot)) * velocity,
                Math.cos(yaw) * Math.cos(pitch) * velocity};
    }
}
