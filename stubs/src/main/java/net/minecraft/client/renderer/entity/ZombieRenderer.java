// Part of the stand-in for the game.
package net.minecraft.client.renderer.entity;

import net.minecraft.resources.*;
import net.minecraft.world.entity.monster.*;

/**
 * Only the texture path is kept here; the game's zombie renderer also has a model and draws the
 * mob.
 */
public class ZombieRenderer extends EntityRenderer<Zombie> {
    public ZombieRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation getTextureLocation(Zombie entity) { return ResourceLocation.withDefaultNamespace("textures/entity/zombie/zombie.png"); }
}
