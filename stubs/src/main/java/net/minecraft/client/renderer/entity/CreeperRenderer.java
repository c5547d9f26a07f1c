// Part of the stand-in for the game.
package net.minecraft.client.renderer.entity;

import net.minecraft.resources.*;
import net.minecraft.world.entity.monster.*;

/**
 * Only the texture path is kept here; the game's creeper renderer also has a model and draws the
 * mob.
 */
public class CreeperRenderer extends EntityRenderer<Creeper> {
    public CreeperRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation getTextureLocation(Creeper entity) { return ResourceLocation.withDefaultNamespace("textures/entity/creeper/creeper.png"); }
}
