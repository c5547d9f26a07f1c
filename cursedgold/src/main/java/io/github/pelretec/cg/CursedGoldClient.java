/*
 * Client-only entry point that gives the mod a config screen and chooses renderers for three of
 * its entities. FML constructs the class with its ModContainer only on the physical client, and
 * @EventBusSubscriber finds the static handler, which runs when entity renderers are registered.
 */
package io.github.pelretec.cg;

import net.minecraft.client.renderer.entity.CreeperRenderer;
import net.minecraft.client.renderer.entity.SkeletonRenderer;
import net.minecraft.client.renderer.entity.ZombieRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.AbstractSkeleton;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Zombie;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

@Mod(value = "cursedgold", dist = Dist.CLIENT)
@EventBusSubscriber(modid = "cursedgold", value = Dist.CLIENT)
public class CursedGoldClient {

    public CursedGoldClient(ModContainer container) {
        // ConfigurationScreen::new lets the mod list open a screen generated from the mod's
        // registered config specs, so no custom screen class is needed.
        container.registerExtensionPoint(IConfigScreenFactory.class, ConfigurationScreen::new);
    }

    @SubscribeEvent
    public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // Each entity reuses a vanilla renderer, and with it that mob's model and animations,
        // through an anonymous subclass that only swaps the texture; the path resolves under
        // assets/cursedgold/textures/entity/.
        event.registerEntityRenderer(CursedGold.FLOWBIE.get(), c -> new ZombieRenderer(c) {
            @Override public ResourceLocation getTextureLocation(Zombie e) { return ResourceLocation.fromNamespaceAndPath("cursedgold", "textures/entity/flowbie.png"); }
        });
        event.registerEntityRenderer(CursedGold.FLOWER_SKULL.get(), c -> new SkeletonRenderer(c) {
            public ResourceLocation getTextureLocation(AbstractSkeleton e) { return ResourceLocation.fromNamespaceAndPath("cursedgold", "textures/entity/flower_skull.png"); }
        });
        event.registerEntityRenderer(CursedGold.CLEWER.get(), c -> new CreeperRenderer(c) {
            @Override public ResourceLocation getTextureLocation(Creeper e) { return ResourceLocation.fromNamespaceAndPath("cursedgold", "textures/entity/clewer.png"); }
        });
    }
}
