// Part of the stand-in for the game.
package net.minecraft.client.renderer.entity;

import net.minecraft.resources.*;
import net.minecraft.world.entity.monster.*;

/**
 * Only the texture path is kept here; the game's skeleton renderer also has a model and draws the
 * mob.
 */
public class SkeletonRenderer<T extends AbstractSkeleton> extends EntityRenderer<T> {
    public SkeletonRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation getTextureLocation(T entity) { return ResourceLocation.withDefaultNamespace("textures/entity/skeleton/skeleton.png"); }
}
