// Part of the stand-in for the game.
package net.minecraft.world.item;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

/**
 * Each listed id gets a plain Item with default properties, registered under the default namespace
 * as the class loads; in the game the bow, spawn eggs and flowers are items of their own
 * subclasses.
 */
public class Items {
    public static final Item NETHERITE_INGOT = register("netherite_ingot");
    public static final Item GOLD_INGOT = register("gold_ingot");
    public static final Item DRAGON_EGG = register("dragon_egg");
    public static final Item BOW = register("bow");
    public static final Item VILLAGER_SPAWN_EGG = register("villager_spawn_egg");
    public static final Item ZOMBIE_SPAWN_EGG = register("zombie_spawn_egg");
    public static final Item SKELETON_SPAWN_EGG = register("skeleton_spawn_egg");
    public static final Item CREEPER_SPAWN_EGG = register("creeper_spawn_egg");
    public static final Item PIG_SPAWN_EGG = register("pig_spawn_egg");
    public static final Item COW_SPAWN_EGG = register("cow_spawn_egg");
    public static final Item SHEEP_SPAWN_EGG = register("sheep_spawn_egg");
    public static final Item CHICKEN_SPAWN_EGG = register("chicken_spawn_egg");
    public static final Item DANDELION = register("dandelion");
    public static final Item POPPY = register("poppy");
    public static final Item BLUE_ORCHID = register("blue_orchid");
    public static final Item ALLIUM = register("allium");
    public static final Item AZURE_BLUET = register("azure_bluet");
    public static final Item OXEYE_DAISY = register("oxeye_daisy");
    public static final Item CORNFLOWER = register("cornflower");
    public static final Item LILY_OF_THE_VALLEY = register("lily_of_the_valley");
    public static final Item WITHER_ROSE = register("wither_rose");

    private static Item register(String name) {
        Item item = new Item(new Item.Properties());
        Registry.of(Registries.ITEM).register(ResourceLocation.withDefaultNamespace(name), item);
        return item;
    }
}
