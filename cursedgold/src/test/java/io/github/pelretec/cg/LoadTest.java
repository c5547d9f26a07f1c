/*
 * Checks the mod right after loading: the mods and instances the loader made, what it logged, how
 * many ids it put in each registry, its creative tabs, how its config file is read back, and its
 * client renderers, config screen and block properties. Every test reads state left by the single
 * load in InGame. The config test rewrites the file and restores it in a finally block, so later
 * tests still see the defaults.
 */
package io.github.pelretec.cg;

import static io.github.pelretec.cg.CursedGold.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.entity.monster.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.material.*;
import net.neoforged.fml.*;
import net.neoforged.neoforge.client.gui.*;
import org.junit.jupiter.api.*;

/** Jobs 1-4 and 15: the mod as the loader starts it. */
class LoadTest extends InGame {
    /**
     * getResourceAsStream gives null for a missing path, so a missing file fails the test with a
     * NullPointerException instead of an assertion; the text is decoded with the platform's
     * default charset.
     */
    private static String resource(String path) throws IOException {
        try (InputStream in = LoadTest.class.getResourceAsStream(path)) {
            return new String(in.readAllBytes());
        }
    }

    /**
     * Gives a tab's display items as ids such as "cursedgold:cursed_gold_ingot", in tab order, so
     * tabs compare as plain string lists.
     */
    private static List<String> items(ResourceLocation tab) {
        return Registry.of(Registries.CREATIVE_MODE_TAB).get(tab).getDisplayItems().stream().map(stack -> stack.getItem().toString()).toList();
    }

    @Test
    void job1LoadsRegistersAndSetsUp() {
        assertEquals(List.of("cursedgold"), ModLoader.MODS.stream().map(ModContainer::getModId).toList());
        // The client entry point comes after the common one, since InGame loads for Dist.CLIENT.
        assertEquals(List.of(CursedGold.class, CursedGoldClient.class), ModLoader.MOD_INSTANCES.stream().map(Object::getClass).toList());
        assertTrue(log.contains("Cursed Gold: All-in-One Mod Loaded"));
        assertEquals(DRAGON_SLAYER.get(), Registry.of(Registries.ITEM).get(ResourceLocation.fromNamespaceAndPath(MODID, "dragon_slayer")));
        // Only ids in the cursedgold namespace count, so vanilla entries don't: 2 blocks, 3 entity
        // types, 45 items, 3 armor materials, 1 tab. The raw ResourceKey cast lets one stream walk
        // keys of different registry types.
        assertEquals(List.of(2L, 3L, 45L, 3L, 1L), List.of(Registries.BLOCK, Registries.ENTITY_TYPE, Registries.ITEM, Registries.ARMOR_MATERIAL, Registries.CREATIVE_MODE_TAB)
                .stream().map(key -> Registry.of((ResourceKey) key).keySet().stream().filter(id -> id.toString().startsWith("cursedgold:")).count()).toList());
        assertEquals(DRAGON_SCALE_MATERIAL.get(), ((ArmorItem) DRAGON_SCALE_CHESTPLATE.get()).getMaterial().value());
        ServerLevel level = new ServerLevel();
        for (LivingEntity mob : List.of(FLOWBIE.get().create(level), FLOWER_SKULL.get().create(level), CLEWER.get().create(level))) assertEquals(20.0F, mob.getMaxHealth());
    }

    @Test
    void job2CreativeTabs() throws IOException {
        // Matches the literal JSON pair, so the tab's title key must be translated to "Cursed
        // Gold" in the English lang file.
        assertTrue(resource("/assets/cursedgold/lang/en_us.json").contains('"' + CURSED_GOLD_TAB.get().getDisplayName().key() + "\": \"Cursed Gold\""));
        assertTrue(CURSED_GOLD_TAB.get().getIconItem().is(CURSED_GOLD_INGOT.get()));
        List<String> items = items(CURSED_GOLD_TAB.getId());
        assertEquals(List.of("cursedgold:cursed_gold_ingot", "cursedgold:cursed_gold_nugget"), items.subList(0, 2));
        // The indexes pin the order. Vanilla eggs sit among the mod's own: the villager egg right
        // after the empty spawn egg, and the chicken egg just before the three flower mob eggs
        // that close the 52-item list.
        assertEquals(List.of("cursedgold:empty_spawn_egg", "minecraft:villager_spawn_egg"), items.subList(40, 42));
        assertEquals(List.of("minecraft:chicken_spawn_egg", "cursedgold:flowbie_spawn_egg", "cursedgold:flower_skull_spawn_egg", "cursedgold:clewer_spawn_egg"), items.subList(48, 52));
        // Sizes of the mod's tab and of the four vanilla tabs it adds to.
        assertEquals(List.of(52, 12, 2, 10, 14), List.of(items.size(), items(CreativeModeTabs.INGREDIENTS.location()).size(), items(CreativeModeTabs.FUNCTIONAL_BLOCKS.location()).size(),
                items(CreativeModeTabs.TOOLS_AND_UTILITIES.location()).size(), items(CreativeModeTabs.COMBAT.location()).size()));
        assertTrue(items(CreativeModeTabs.COMBAT.location()).contains("cursedgold:eternal_axe") && items(CreativeModeTabs.TOOLS_AND_UTILITIES.location()).contains("cursedgold:eternal_axe"));
    }

    @Test
    void job3ConfigIsReadAndAValueOutOfRangeKeepsItsDefault() throws IOException {
        // The file the load wrote into the temporary folder, with a comment and a default for each
        // value.
        Path file = configDir.resolve("cursedgold-common.toml");
        String defaults = Files.readString(file);
        assertTrue(defaults.contains("#Minimum number of flowers dropped by Flower Mobs (Default: 4)\nminFlowerDrops = 4"));
        try {
            // Both flower bounds become 2, the threshold gets a value out of range, and
            // enable_execution gets a string where a boolean belongs.
            Files.writeString(file, "minFlowerDrops = 2\nmaxFlowerDrops = 2\nexecution_threshold = 5000.0\nenable_execution = \"no\"\n");
            ModLoader.loadConfigs();
            // The bad threshold falls back to 50.0 and is written back to the file that way, while
            // the malformed switch stays true.
            assertEquals(50.0, CursedConfig.EXECUTION_THRESHOLD.get());
            assertTrue(CursedConfig.ENABLE_EXECUTION.get());
            assertTrue(Files.readString(file).contains("execution_threshold = 50.0"));
            ServerLevel level = new ServerLevel();
            LivingEntity flowbie = FLOWBIE.get().create(level);
            level.addFreshEntity(flowbie);
            // 100 damage kills the Flowbie. With both bounds at 2 it must drop exactly 2 items,
            // which shows the bounds from the file took effect.
            flowbie.hurt(new DamageSource(null), 100.0F);
            assertEquals(2, level.getEntities().stream().filter(e -> e instanceof ItemEntity).count());
        } finally {
            Files.writeString(file, defaults);
            ModLoader.loadConfigs();
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    void job4ClientRenderersAndConfigScreen() {
        // Each texture path comes from the type's id: an id like cursedgold:name becomes
        // cursedgold:textures/entity/name.png. The file must also exist in the mod's assets.
        for (EntityType<? extends Monster> type : List.of(FLOWBIE.get(), FLOWER_SKULL.get(), CLEWER.get())) {
            ResourceLocation texture = ((EntityRenderer<Monster>) ModLoader.RENDERERS.get(type)).getTextureLocation(type.create(new Level(true)));
            assertEquals(type.toString().replace(":", ":textures/entity/") + ".png", texture.toString());
            assertNotNull(getClass().getResource("/assets/cursedgold/" + texture.path()));
        }
        ModContainer mod = ModLoader.MODS.get(0);
        // The screen is built with no parent and must belong to this mod.
        assertEquals(mod, ((ConfigurationScreen) mod.getCustomExtension(IConfigScreenFactory.class).orElseThrow().createScreen(mod, null)).mod);
    }

    @Test
    void job15BlocksDropThemselvesWithAPickaxe() throws IOException {
        // The block breaks in 5, has no blast resistance, sounds like metal and occludes. The
        // barrier breaks at once yet resists blasts at 1200, sounds like glass and doesn't
        // occlude. Both need the right tool to drop.
        BlockBehaviour.Properties block = CURSED_GOLD_BLOCK.get().properties(), barrier = CURSED_GOLD_BARRIER.get().properties();
        assertEquals(List.of(5.0F, 0.0F, true, SoundType.METAL, MapColor.GOLD, true),
                List.of(block.destroyTime, block.explosionResistance, block.requiresCorrectToolForDrops, block.soundType, block.mapColor, block.canOcclude));
        assertEquals(List.of(0.0F, 1200.0F, true, SoundType.GLASS, MapColor.GOLD, false),
                List.of(barrier.destroyTime, barrier.explosionResistance, barrier.requiresCorrectToolForDrops, barrier.soundType, barrier.mapColor, barrier.canOcclude));
        assertEquals(List.of(CURSED_GOLD_BLOCK.get(), CURSED_GOLD_BARRIER.get()), List.of(CURSED_GOLD_BLOCK_ITEM.get().getBlock(), CURSED_GOLD_BARRIER_ITEM.get().getBlock()));
        // Each block's loot table names the block itself, and the vanilla pickaxe tag lists it, so
        // mining with a pickaxe drops the block.
        for (String name : List.of("cursed_gold_block", "cursed_gold_barrier")) {
            assertTrue(resource("/data/cursedgold/loot_table/blocks/" + name + ".json").contains("\"name\": \"cursedgold:" + name + "\""));
            assertTrue(resource("/data/minecraft/tags/block/mineable/pickaxe.json").contains("\"cursedgold:" + name + "\""));
        }
    }
}
