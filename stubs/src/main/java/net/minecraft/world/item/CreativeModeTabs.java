// Part of the stand-in for the game.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;

public class CreativeModeTabs {
    public static final ResourceKey<CreativeModeTab> INGREDIENTS = register("ingredients");
    public static final ResourceKey<CreativeModeTab> FUNCTIONAL_BLOCKS = register("functional_blocks");
    public static final ResourceKey<CreativeModeTab> TOOLS_AND_UTILITIES = register("tools_and_utilities");
    public static final ResourceKey<CreativeModeTab> COMBAT = register("combat");

    private static ResourceKey<CreativeModeTab> register(String name) {
        ResourceKey<CreativeModeTab> key = ResourceKey.create(Registries.CREATIVE_MODE_TAB, ResourceLocation.withDefaultNamespace(name));
        // Each tab here lists no items, unlike the game's filled tabs.
        Registry.of(Registries.CREATIVE_MODE_TAB).register(key.location(), CreativeModeTab.builder().title(Component.translatable("itemGroup." + name)).build());
        return key;
    }

    public static List<CreativeModeTab> allTabs() { return List.copyOf(Registry.of(Registries.CREATIVE_MODE_TAB).values()); }
}
