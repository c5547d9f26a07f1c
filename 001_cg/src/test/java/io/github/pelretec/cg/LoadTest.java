package io.github.pelretec.cg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Jobs 1-4 and 15: the mod as the loader starts it. */
class LoadTest {
    @BeforeAll
    static void load() throws Exception {
        Game.load();
    }

    private static String resource(String path) throws IOException {
        try (InputStream in = LoadTest.class.getResourceAsStream(path)) {
            assertNotNull(in, path);
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static List<String> ids(List<ItemStack> stacks) {
        return stacks.stream().map(stack -> stack.getItem().toString()).toList();
    }

    @Test
    void job1LoadsRegistersAndSetsUp() {
        assertEquals(List.of("cursedgold"), ModLoader.MODS.stream().map(ModContainer::getModId).toList());
        assertEquals(List.of(CursedGold.class, CursedGoldClient.class), ModLoader.MOD_INSTANCES.stream().map(Object::getClass).toList());
        assertTrue(Game.log.contains("Cursed Gold: All-in-One Mod Loaded"));
        assertEquals(CursedGold.DRAGON_SLAYER.get(), Registry.of(Registries.ITEM).get(ResourceLocation.fromNamespaceAndPath("cursedgold", "dragon_slayer")));
        assertEquals(45, Registry.of(Registries.ITEM).keySet().stream().filter(id -> id.namespace().equals("cursedgold")).count());
        assertEquals(CursedGold.CURSED_GOLD_BLOCK.get(), Registry.of(Registries.BLOCK).get(ResourceLocation.fromNamespaceAndPath("cursedgold", "cursed_gold_block")));
        assertEquals(CursedGold.CLEWER.get(), Registry.of(Registries.ENTITY_TYPE).get(ResourceLocation.fromNamespaceAndPath("cursedgold", "clewer")));
        assertEquals(CursedGold.CURSED_GOLD_TAB.get(), Registry.of(Registries.CREATIVE_MODE_TAB).get(ResourceLocation.fromNamespaceAndPath("cursedgold", "cursed_gold_tab")));
        // Armor materials register after items; the armor reads its material when asked.
        assertEquals(CursedGold.DRAGON_SCALE_MATERIAL.get(), ((ArmorItem) CursedGold.DRAGON_SCALE_CHESTPLATE.get()).getMaterial().value());
        assertEquals(3, Registry.of(Registries.ARMOR_MATERIAL).keySet().size());
        // The attribute sets give the flower mobs their health.
        Level level = new ServerLevel();
        for (LivingEntity mob : List.of(CursedGold.FLOWBIE.get().create(level), CursedGold.FLOWER_SKULL.get().create(level), CursedGold.CLEWER.get().create(level))) {
            assertEquals(20.0F, mob.getMaxHealth());
        }
    }

    @Test
    void job2CreativeTabs() throws IOException {
        CreativeModeTab tab = CursedGold.CURSED_GOLD_TAB.get();
        assertEquals("itemGroup.cursedgold", tab.getDisplayName().key());
        assertTrue(resource("/assets/cursedgold/lang/en_us.json").contains("\"itemGroup.cursedgold\": \"Cursed Gold\""));
        assertTrue(tab.getIconItem().is(CursedGold.CURSED_GOLD_INGOT.get()));
        List<String> items = ids(tab.getDisplayItems());
        assertEquals(52, items.size());
        assertEquals(List.of("cursedgold:cursed_gold_ingot", "cursedgold:cursed_gold_nugget", "cursedgold:broken_elytra_half"), items.subList(0, 3));
        assertEquals(List.of("cursedgold:empty_spawn_egg", "minecraft:villager_spawn_egg", "minecraft:zombie_spawn_egg", "minecraft:skeleton_spawn_egg",
                "minecraft:creeper_spawn_egg", "minecraft:pig_spawn_egg", "minecraft:cow_spawn_egg", "minecraft:sheep_spawn_egg", "minecraft:chicken_spawn_egg",
                "cursedgold:flowbie_spawn_egg", "cursedgold:flower_skull_spawn_egg", "cursedgold:clewer_spawn_egg"), items.subList(40, 52));
        Registry<CreativeModeTab> tabs = Registry.of(Registries.CREATIVE_MODE_TAB);
        assertEquals(12, tabs.get(CreativeModeTabs.INGREDIENTS.location()).getDisplayItems().size());
        assertEquals(List.of("cursedgold:cursed_gold_barrier", "cursedgold:cursed_gold_block"), ids(tabs.get(CreativeModeTabs.FUNCTIONAL_BLOCKS.location()).getDisplayItems()));
        assertEquals(10, tabs.get(CreativeModeTabs.TOOLS_AND_UTILITIES.location()).getDisplayItems().size());
        List<String> combat = ids(tabs.get(CreativeModeTabs.COMBAT.location()).getDisplayItems());
        assertEquals(14, combat.size());
        assertTrue(combat.contains("cursedgold:eternal_axe") && combat.contains("cursedgold:extinguished_eternal_boots"));
    }

    @Test
    void job3ConfigIsReadAndSteers() throws IOException {
        Path file = Game.configDir.resolve("cursedgold-common.toml");
        String defaults = Files.readString(file);
        assertTrue(defaults.contains("#Minimum number of flowers dropped by Flower Mobs (Default: 4)\nminFlowerDrops = 4"));
        try {
            Files.writeString(file, "minFlowerDrops = 2\nmaxFlowerDrops = 2\nexecution_threshold = 5000.0\nenable_execution = \"no\"\n");
            ModLoader.loadConfigs();
            assertEquals(2, CursedConfig.MIN_FLOWER_DROPS.get());
            // Out of range or mistyped: the default, which is written back.
            assertEquals(50.0, CursedConfig.EXECUTION_THRESHOLD.get());
            assertTrue(CursedConfig.ENABLE_EXECUTION.get());
            assertTrue(Files.readString(file).contains("execution_threshold = 50.0"));
            ServerLevel level = new ServerLevel();
            Zombie flowbie = CursedGold.FLOWBIE.get().create(level);
            level.addFreshEntity(flowbie);
            flowbie.hurt(new DamageSource(null), 100.0F);
            assertEquals(2, level.getEntities().stream().filter(e -> e instanceof ItemEntity).count());
        } finally {
            Files.writeString(file, defaults);
            ModLoader.loadConfigs();
        }
    }

    @Test
    void job4ClientRenderersAndConfigScreen() {
        for (EntityType<? extends Monster> type : List.of(CursedGold.FLOWBIE.get(), CursedGold.FLOWER_SKULL.get(), CursedGold.CLEWER.get())) {
            @SuppressWarnings("unchecked")
            EntityRenderer<Monster> renderer = (EntityRenderer<Monster>) ModLoader.RENDERERS.get(type);
            ResourceLocation texture = renderer.getTextureLocation(type.create(new Level(true)));
            assertEquals("cursedgold:textures/entity/" + type.toString().substring("cursedgold:".length()) + ".png", texture.toString());
            assertNotNull(getClass().getResource("/assets/cursedgold/" + texture.path()));
        }
        ModContainer mod = ModLoader.MODS.get(0);
        ConfigurationScreen screen = (ConfigurationScreen) mod.getCustomExtension(IConfigScreenFactory.class).orElseThrow().createScreen(mod, null);
        assertEquals(mod, screen.mod);
    }

    @Test
    void job15Blocks() throws IOException {
        BlockBehaviour.Properties block = CursedGold.CURSED_GOLD_BLOCK.get().properties(), barrier = CursedGold.CURSED_GOLD_BARRIER.get().properties();
        assertEquals(List.of(5.0F, 0.0F, true, SoundType.METAL, MapColor.GOLD, true), List.of(block.destroyTime, block.explosionResistance, block.requiresCorrectToolForDrops, block.soundType, block.mapColor, block.canOcclude));
        assertEquals(List.of(0.0F, 1200.0F, true, SoundType.GLASS, MapColor.GOLD, false), List.of(barrier.destroyTime, barrier.explosionResistance, barrier.requiresCorrectToolForDrops, barrier.soundType, barrier.mapColor, barrier.canOcclude));
        assertEquals(CursedGold.CURSED_GOLD_BLOCK.get(), ((BlockItem) CursedGold.CURSED_GOLD_BLOCK_ITEM.get()).getBlock());
        assertEquals(CursedGold.CURSED_GOLD_BARRIER.get(), ((BlockItem) CursedGold.CURSED_GOLD_BARRIER_ITEM.get()).getBlock());
        String pickaxe = resource("/data/minecraft/tags/block/mineable/pickaxe.json");
        for (String name : List.of("cursed_gold_block", "cursed_gold_barrier")) {
            assertTrue(resource("/data/cursedgold/loot_table/blocks/" + name + ".json").contains("\"name\": \"cursedgold:" + name + "\""));
            assertTrue(pickaxe.contains("\"cursedgold:" + name + "\""));
        }
    }
}
