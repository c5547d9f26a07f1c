/*
 * Registers the mod's content with NeoForge through deferred registers: armor materials, items,
 * two blocks, three mob types and a creative tab. It then reacts to game events on the server to
 * give that content its behaviour. "Eternal" items are tracked by their damage value, and once one
 * is worn out a handler swaps it for an "extinguished" counterpart that reports 999999 as its
 * maximum damage. Totems cancel a player's death, the dragon slayer replaces the damage dealt to
 * low-health targets, and CursedConfig flags can strip chosen items from players on every tick.
 * Vanilla zombies, skeletons and creepers standing in a flower block are swapped for custom types
 * that drop random flowers when they die.
 */
package io.github.pelretec.cg;

import com.mojang.logging.LogUtils;

import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.MapColor;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.living.LivingDropsEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.entity.player.PlayerDestroyItemEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.tick.EntityTickEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.slf4j.Logger;

/**
 * Entry class for the mod id. All content sits in static holders so that item suppliers, the
 * creative tab and the event handlers can refer to one another by field; the holders resolve only
 * after the registers are attached in the constructor and registration has run.
 */
@Mod(CursedGold.MODID)
public class CursedGold {
    public static final String MODID = "cursedgold";
    /**
     * Logger used by commonSetup to report that the mod has loaded.
     */
    public static final Logger LOGGER = LogUtils.getLogger();

    // Регистры Items, Blocks и Armor Materials
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(MODID);
    /**
     * Block register; each block's item form is registered separately through
     * ITEMS.registerSimpleBlockItem.
     */
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks(MODID);
    /**
     * Armor materials are a registry in this game version, so each material is registered as a
     * holder, and armor items take that holder rather than a bare material object.
     */
    public static final DeferredRegister<ArmorMaterial> ARMOR_MATERIALS = DeferredRegister.create(Registries.ARMOR_MATERIAL, MODID);

    // === MATERIALS ===
    public static final DeferredHolder<ArmorMaterial, ArmorMaterial> ETERNAL_MATERIAL = ARMOR_MATERIALS.register("eternal", () -> new ArmorMaterial(
            Map.of(
                    ArmorItem.Type.CHESTPLATE, 8,
                    ArmorItem.Type.HELMET, 3,
                    ArmorItem.Type.LEGGINGS, 6,
                    ArmorItem.Type.BOOTS, 3
            ),
            15,
            SoundEvents.ARMOR_EQUIP_NETHERITE,
            () -> Ingredient.of(Items.NETHERITE_INGOT),
            List.of(new ArmorMaterial.Layer(ResourceLocation.fromNamespaceAndPath(MODID, "eternal"))),
            3.0F,
            0.1F
    ));

    /**
     * ArmorMaterial arguments run in this order: defense per piece, enchantability, equip sound,
     * repair ingredient, texture layers, toughness and knockback resistance. Against the eternal
     * material, this one has lower defense (5/2/3/1 instead of 8/3/6/3), higher enchantability (25
     * instead of 15), gold as its repair ingredient, and no toughness or knockback resistance.
     */
    public static final DeferredHolder<ArmorMaterial, ArmorMaterial> EXTINGUISHED_MATERIAL = ARMOR_MATERIALS.register("extinguished_eternal", () -> new ArmorMaterial(
            Map.of(
                    ArmorItem.Type.CHESTPLATE, 5,
                    ArmorItem.Type.HELMET, 2,
                    ArmorItem.Type.LEGGINGS, 3,
                    ArmorItem.Type.BOOTS, 1
            ),
            25,
            SoundEvents.ARMOR_EQUIP_GOLD,
            () -> Ingredient.of(Items.GOLD_INGOT),
            List.of(new ArmorMaterial.Layer(ResourceLocation.fromNamespaceAndPath(MODID, "extinguished_eternal"))),
            0.0F,
            0.0F
    ));

    // === КАСТОМНЫЕ ПРЕДМЕТЫ ===

    public static final DeferredItem<Item> BROKEN_ELYTRA_HALF = ITEMS.registerSimpleItem("broken_elytra_half", new Item.Properties());
    /**
     * Plain items with default properties; apart from being listed in the creative tabs, this
     * class gives them no behaviour.
     */
    public static final DeferredItem<Item> CURSED_GOLD_INGOT = ITEMS.registerSimpleItem("cursed_gold_ingot", new Item.Properties());
    public static final DeferredItem<Item> CURSED_GOLD_NUGGET = ITEMS.registerSimpleItem("cursed_gold_nugget", new Item.Properties());
    public static final DeferredItem<Item> BLAZE_ROD_BASE_UNBURNING = ITEMS.registerSimpleItem("blaze_rod_base_unburning", new Item.Properties());
    public static final DeferredItem<Item> BLAZE_ROD_BASE_BURNING = ITEMS.registerSimpleItem("blaze_rod_base_burning", new Item.Properties());
    public static final DeferredItem<Item> BLAZE_NUGGET = ITEMS.registerSimpleItem("blaze_nugget", new Item.Properties());
    public static final DeferredItem<Item> BOTTLED_CURSED_GOLD_INGOT = ITEMS.registerSimpleItem("bottled_cursed_gold_ingot", new Item.Properties());
    public static final DeferredItem<Item> BOTTLED_LIQUID_CURSED_GOLD = ITEMS.registerSimpleItem("bottled_liquid_cursed_gold", new Item.Properties());
    public static final DeferredItem<Item> ROUGH_END_STONE_PEARL = ITEMS.registerSimpleItem("rough_end_stone_pearl", new Item.Properties());
    public static final DeferredItem<Item> END_STONE_PEARL = ITEMS.registerSimpleItem("end_stone_pearl", new Item.Properties());
    public static final DeferredItem<Item> ETERNAL_SHARD = ITEMS.registerSimpleItem("eternal_shard", new Item.Properties());

    /**
     * The pearl is built as an EternalPearlItem with 100 durability and a stack size of 1;
     * onRightClickItem spends that durability one point per use.
     */
    public static final DeferredItem<Item> ETERNAL_PEARL = ITEMS.register("eternal_pearl", () -> new EternalPearlItem(
            new Item.Properties().durability(100).stacksTo(1)
    ));

    // Тотем (прочность 10)
    public static final DeferredItem<Item> ETERNAL_TOTEM = ITEMS.registerSimpleItem("eternal_totem", new Item.Properties().durability(10));

    /**
     * The extinguished forms carry no durability and stack to one. They are what the handlers put
     * in place of a worn-out totem or pearl.
     */
    public static final DeferredItem<Item> EXTINGUISHED_ETERNAL_TOTEM = ITEMS.registerSimpleItem("extinguished_eternal_totem", new Item.Properties().stacksTo(1));
    public static final DeferredItem<Item> EXTINGUISHED_ETERNAL_PEARL = ITEMS.registerSimpleItem("extinguished_eternal_pearl", new Item.Properties().stacksTo(1));
    /**
     * Eternal alloy ingot, a plain item listed in the mod tab and the ingredients tab.
     */
    public static final DeferredItem<Item> ETERNAL_ALLOY_INGOT = ITEMS.registerSimpleItem("eternal_alloy_ingot", new Item.Properties());

    // === ИНСТРУМЕНТЫ ===
    public static final DeferredItem<Item> ETERNAL_PICKAXE = ITEMS.register("eternal_pickaxe", () -> new PickaxeItem(Tiers.NETHERITE, new Item.Properties()) {
        // The override caps the pickaxe at 500 points of wear instead of the netherite tier's
        // value. When it breaks, onItemDestroy puts the extinguished pickaxe in its place.
        @Override public int getMaxDamage(ItemStack stack) { return 500; }
        // inventoryTick is called for this stack on every tick while it is in an inventory, on
        // both client and server.
        @Override public void inventoryTick(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected) {
            super.inventoryTick(stack, level, entity, slotId, isSelected);
            // Effects are applied only on the server, and only while this stack is the selected
            // hotbar item.
            if (!level.isClientSide && entity instanceof Player player && isSelected) {
                // Each effect lasts 60 ticks but is renewed on every tick while the item is held,
                // so it runs out about 3 seconds (60 ticks at 20 per second) after the player
                // switches away. The flags mean: not ambient, no particles, icon shown.
                player.addEffect(new MobEffectInstance(MobEffects.DIG_SPEED, 60, 0, false, false, true));
                player.addEffect(new MobEffectInstance(MobEffects.SATURATION, 60, 0, false, false, true));
            }
        }
    });

    /**
     * Attack values come from main-hand ADD_VALUE modifiers set on the item properties. On a
     * player's base of 1 attack damage and 4 attack speed, +15 and -3.0 give 16 damage and 1
     * attack per second.
     */
    public static final DeferredItem<Item> ETERNAL_AXE = ITEMS.register("eternal_axe", () -> new AxeItem(Tiers.NETHERITE, new Item.Properties().attributes(
            ItemAttributeModifiers.builder()
                    .add(Attributes.ATTACK_DAMAGE, new AttributeModifier(ResourceLocation.fromNamespaceAndPath(MODID, "eternal_axe_damage"), 15.0D, AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.MAINHAND)
                    .add(Attributes.ATTACK_SPEED, new AttributeModifier(ResourceLocation.fromNamespaceAndPath(MODID, "eternal_axe_speed"), -3.0D, AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.MAINHAND)
                    .build()
    )) {
        // Same 500-point cap as the eternal pickaxe.
        @Override public int getMaxDamage(ItemStack stack) { return 500; }
        @Override public void inventoryTick(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected) {
            super.inventoryTick(stack, level, entity, slotId, isSelected);
            if (!level.isClientSide && entity instanceof Player player && isSelected) {
                player.addEffect(new MobEffectInstance(MobEffects.DIG_SPEED, 60, 0, false, false, true));
                player.addEffect(new MobEffectInstance(MobEffects.SATURATION, 60, 0, false, false, true));
            }
        }
    });

    // === БРОНЯ (ETERNAL) ===
    public static final DeferredItem<Item> ETERNAL_CHESTPLATE = ITEMS.register("eternal_chestplate", () -> new ArmorItem(ETERNAL_MATERIAL, ArmorItem.Type.CHESTPLATE, new Item.Properties().durability(250)));

    // === ПОГАШЕННЫЕ ВЕРСИИ ===
    public static final DeferredItem<Item> EXTINGUISHED_ETERNAL_PICKAXE = ITEMS.register("extinguished_eternal_pickaxe", () -> new PickaxeItem(Tiers.STONE, new Item.Properties().stacksTo(1)) {
        // With a cap of 999999, the extinguished pickaxe takes that many points of wear before it
        // can break, against 500 for the eternal form. The stone tier sets its mining level.
        @Override public int getMaxDamage(ItemStack stack) { return 999999; }
    });

    /**
     * The extinguished axe adds +8 damage and -3.2 speed, giving 9 damage and 0.8 attacks per
     * second on a base of 1 and 4.
     */
    public static final DeferredItem<Item> EXTINGUISHED_ETERNAL_AXE = ITEMS.register("extinguished_eternal_axe", () -> new AxeItem(Tiers.STONE, new Item.Properties().attributes(
            ItemAttributeModifiers.builder()
                    .add(Attributes.ATTACK_DAMAGE, new AttributeModifier(ResourceLocation.fromNamespaceAndPath(MODID, "ext_axe_damage"), 8.0D, AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.MAINHAND)
                    .add(Attributes.ATTACK_SPEED, new AttributeModifier(ResourceLocation.fromNamespaceAndPath(MODID, "ext_axe_speed"), -3.2D, AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.MAINHAND)
                    .build()
    )) {
        // 999999 wear cap, like the other extinguished tools.
        @Override public int getMaxDamage(ItemStack stack) { return 999999; }
    });

    /**
     * Chestplate that onPlayerTick or onItemDestroy puts in place of a worn eternal chestplate;
     * its material gives it 5 armor.
     */
    public static final DeferredItem<Item> EXTINGUISHED_ETERNAL_CHESTPLATE = ITEMS.register("extinguished_eternal_chestplate", () -> new ArmorItem(EXTINGUISHED_MATERIAL, ArmorItem.Type.CHESTPLATE, new Item.Properties()) {
        // The property builder sets no durability here, so this override is the item's only source
        // of a maximum damage value.
        @Override public int getMaxDamage(ItemStack stack) { return 999999; }
    });

    /**
     * Hardness 0 lets the barrier break at once, while a blast resistance of 1200 stops explosions
     * from clearing it. It drops only when broken with the correct tool, and noOcclusion keeps it
     * from hiding the faces of neighbouring blocks.
     */
    public static final DeferredBlock<Block> CURSED_GOLD_BARRIER = BLOCKS.registerSimpleBlock("cursed_gold_barrier", BlockBehaviour.Properties.of().mapColor(MapColor.GOLD).strength(0.0F, 1200.0F).requiresCorrectToolForDrops().sound(SoundType.GLASS).noOcclusion());
    /**
     * Item form under the same name, so the barrier can be held and placed.
     */
    public static final DeferredItem<BlockItem> CURSED_GOLD_BARRIER_ITEM = ITEMS.registerSimpleBlockItem("cursed_gold_barrier", CURSED_GOLD_BARRIER);
    /**
     * The reverse of the barrier: hardness 5 makes it slow to mine, but a blast resistance of 0
     * leaves it open to explosions.
     */
    public static final DeferredBlock<Block> CURSED_GOLD_BLOCK = BLOCKS.registerSimpleBlock("cursed_gold_block", BlockBehaviour.Properties.of().mapColor(MapColor.GOLD).strength(5.0F, 0.0F).requiresCorrectToolForDrops().sound(SoundType.METAL));
    public static final DeferredItem<BlockItem> CURSED_GOLD_BLOCK_ITEM = ITEMS.registerSimpleBlockItem("cursed_gold_block", CURSED_GOLD_BLOCK);

    /**
     * Eternal armor pieces get 250 durability from their properties. onPlayerTick replaces a piece
     * once its damage reaches 249.
     */
    public static final DeferredItem<Item> ETERNAL_HELMET = ITEMS.register("eternal_helmet", () -> new ArmorItem(ETERNAL_MATERIAL, ArmorItem.Type.HELMET, new Item.Properties().durability(250)));
    /**
     * The extinguished helmet gets 2 armor from its material and a 999999 wear cap.
     */
    public static final DeferredItem<Item> EXTINGUISHED_ETERNAL_HELMET = ITEMS.register("extinguished_eternal_helmet", () -> new ArmorItem(EXTINGUISHED_MATERIAL, ArmorItem.Type.HELMET, new Item.Properties().stacksTo(1)) {
        @Override public int getMaxDamage(ItemStack stack) { return 999999; }
    });

    /**
     * Eternal leggings, with 6 armor from the eternal material; worn out at damage 249 by
     * onPlayerTick.
     */
    public static final DeferredItem<Item> ETERNAL_LEGGINGS = ITEMS.register("eternal_leggings", () -> new ArmorItem(ETERNAL_MATERIAL, ArmorItem.Type.LEGGINGS, new Item.Properties().durability(250)));
    public static final DeferredItem<Item> EXTINGUISHED_ETERNAL_LEGGINGS = ITEMS.register("extinguished_eternal_leggings", () -> new ArmorItem(EXTINGUISHED_MATERIAL, ArmorItem.Type.LEGGINGS, new Item.Properties().stacksTo(1)) {
        @Override public int getMaxDamage(ItemStack stack) { return 999999; }
    });

    /**
     * Eternal boots, with 3 armor from the eternal material; worn out at damage 249 by
     * onPlayerTick.
     */
    public static final DeferredItem<Item> ETERNAL_BOOTS = ITEMS.register("eternal_boots", () -> new ArmorItem(ETERNAL_MATERIAL, ArmorItem.Type.BOOTS, new Item.Properties().durability(250)));
    public static final DeferredItem<Item> EXTINGUISHED_ETERNAL_BOOTS = ITEMS.register("extinguished_eternal_boots", () -> new ArmorItem(EXTINGUISHED_MATERIAL, ArmorItem.Type.BOOTS, new Item.Properties().stacksTo(1)) {
        @Override public int getMaxDamage(ItemStack stack) { return 999999; }
    });

    // ЗАЧАРОВАННЫЙ МЕЧ (Пассивка)
    public static final DeferredItem<Item> ETERNAL_SWORD = ITEMS.register("eternal_sword", () -> new SwordItem(Tiers.NETHERITE, new Item.Properties().attributes(
            ItemAttributeModifiers.builder()
                    .add(Attributes.ATTACK_DAMAGE, new AttributeModifier(ResourceLocation.fromNamespaceAndPath(MODID, "eternal_sword_damage"), 14.0D, AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.MAINHAND)
                    .add(Attributes.ATTACK_SPEED, new AttributeModifier(ResourceLocation.fromNamespaceAndPath(MODID, "eternal_sword_speed"), -2.4D, AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.MAINHAND)
                    .build()
    )) {
        // Capped at 500 wear. The sword's modifiers of +14 and -2.4 give 15 damage and 1.6 attacks
        // per second on a base of 1 and 4.
        @Override public int getMaxDamage(ItemStack stack) { return 500; }
        @Override public void inventoryTick(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected) {
            super.inventoryTick(stack, level, entity, slotId, isSelected);
            // Если игрок держит меч в руках, он получает Силу (Strength I на 60 тиков, обновляется каждый тик)
            if (!level.isClientSide && entity instanceof Player player && isSelected) {
                player.addEffect(new MobEffectInstance(MobEffects.DAMAGE_BOOST, 60, 0, false, false, true));
            }
        }
    });

    /**
     * Only a damage modifier is set: +4 gives 5 damage, and attack speed stays at the base of 4.
     */
    public static final DeferredItem<Item> EXTINGUISHED_ETERNAL_SWORD = ITEMS.register("extinguished_eternal_sword", () -> new SwordItem(Tiers.STONE, new Item.Properties().stacksTo(1).attributes(
            ItemAttributeModifiers.builder()
                    .add(Attributes.ATTACK_DAMAGE, new AttributeModifier(ResourceLocation.fromNamespaceAndPath(MODID, "ext_sword_damage"), 4.0D, AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.MAINHAND)
                    .build()
    )) {
        @Override public int getMaxDamage(ItemStack stack) { return 999999; }
    });

    // === ЗАЧАРОВАННЫЕ ИНСТРУМЕНТЫ ===

    // Мотыга
    public static final DeferredItem<Item> ETERNAL_HOE = ITEMS.register("eternal_hoe", () -> new HoeItem(Tiers.NETHERITE, new Item.Properties()) {
        // Eternal hoe capped at 500 wear; onItemDestroy swaps it for the extinguished hoe when it
        // breaks.
        @Override public int getMaxDamage(ItemStack stack) { return 500; }
    });

    public static final DeferredItem<Item> EXTINGUISHED_ETERNAL_HOE = ITEMS.register("extinguished_eternal_hoe", () -> new HoeItem(Tiers.STONE, new Item.Properties().stacksTo(1)) {
        @Override public int getMaxDamage(ItemStack stack) { return 999999; }
    });

    // Лопата
    public static final DeferredItem<Item> ETERNAL_SHOVEL = ITEMS.register("eternal_shovel", () -> new ShovelItem(Tiers.NETHERITE, new Item.Properties()) {
        // Eternal shovel capped at 500 wear; onItemDestroy swaps it for the extinguished shovel
        // when it breaks.
        @Override public int getMaxDamage(ItemStack stack) { return 500; }
    });

    public static final DeferredItem<Item> EXTINGUISHED_ETERNAL_SHOVEL = ITEMS.register("extinguished_eternal_shovel", () -> new ShovelItem(Tiers.STONE, new Item.Properties().stacksTo(1)) {
        @Override public int getMaxDamage(ItemStack stack) { return 999999; }
    });

    // === ПУСТОЙ СПАВНЕР ===
    public static final DeferredItem<Item> EMPTY_SPAWN_EGG = ITEMS.registerSimpleItem("empty_spawn_egg", new Item.Properties());

    // === DRAGON GOLD TOTEM ===
    public static final DeferredItem<Item> DRAGON_GOLD_INGOT = ITEMS.registerSimpleItem("dragon_gold_ingot", new Item.Properties());
    /**
     * The dragon totem has 50 durability. onPlayerDeath spends one point per save and swaps the
     * totem out once damage reaches 49, so it saves the player 50 times.
     */
    public static final DeferredItem<Item> DRAGON_GOLD_TOTEM = ITEMS.registerSimpleItem("dragon_gold_totem", new Item.Properties().durability(50).stacksTo(1));
    /**
     * Replacement placed in the hand once a dragon totem is used up.
     */
    public static final DeferredItem<Item> EXTINGUISHED_DRAGON_GOLD_TOTEM = ITEMS.registerSimpleItem("extinguished_dragon_gold_totem", new Item.Properties().stacksTo(1));

    // === DRAGON GOLD SET (ARMOR & WEAPON) ===
    // Нагрудник Дракона (Пассивка: Регенерация + Сопротивление + Огнестойкость)
    public static final DeferredHolder<ArmorMaterial, ArmorMaterial> DRAGON_SCALE_MATERIAL = ARMOR_MATERIALS.register("dragon_scale", () -> new ArmorMaterial(
            Map.of(ArmorItem.Type.CHESTPLATE, 30, ArmorItem.Type.HELMET, 0, ArmorItem.Type.LEGGINGS, 0, ArmorItem.Type.BOOTS, 0),
            15, SoundEvents.ARMOR_EQUIP_NETHERITE, () -> Ingredient.of(DRAGON_GOLD_INGOT),
            List.of(new ArmorMaterial.Layer(ResourceLocation.fromNamespaceAndPath(MODID, "dragon_scale"))), 3.0F, 0.1F
    ));

    /**
     * The dragon scale material gives 30 armor to the chestplate and 0 to every other slot, so
     * only this piece draws on it.
     */
    public static final DeferredItem<Item> DRAGON_SCALE_CHESTPLATE = ITEMS.register("dragon_scale_chestplate", () -> new ArmorItem(DRAGON_SCALE_MATERIAL, ArmorItem.Type.CHESTPLATE, new Item.Properties().stacksTo(1)) {
        // 999999 wear cap.
        @Override public int getMaxDamage(ItemStack s) { return 999999; }
        @Override public void inventoryTick(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected) {
            super.inventoryTick(stack, level, entity, slotId, isSelected);
            // There is no isSelected or worn-slot check, so the effects apply whenever the stack
            // is ticked inside the player's inventory, not only while it is worn.
            if (!level.isClientSide && entity instanceof Player player) {
                // Regeneration II + Resistance II + Fire Resistance
                player.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 60, 1, false, false, true));
                // Amplifier 1 means level II. The 60-tick duration is renewed every tick, as for
                // the eternal tools.
                player.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 60, 1, false, false, true));
                player.addEffect(new MobEffectInstance(MobEffects.FIRE_RESISTANCE, 60, 0, false, false, true));
            }
        }
    });

    // Меч Дракона
    public static final DeferredItem<Item> DRAGON_SLAYER = ITEMS.register("dragon_slayer", () -> new SwordItem(Tiers.NETHERITE, new Item.Properties().stacksTo(1).attributes(
            ItemAttributeModifiers.builder()
                    // +29 урона
                    .add(Attributes.ATTACK_DAMAGE, new AttributeModifier(ResourceLocation.fromNamespaceAndPath(MODID, "dragon_slayer_dmg"), 29.0D, AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.MAINHAND)
                    .build()
    )) {
        @Override public int getMaxDamage(ItemStack stack) { return 999999; } // Вечный меч
        @Override public void inventoryTick(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected) {
            super.inventoryTick(stack, level, entity, slotId, isSelected);
            // Сброс износа, пока меч в руке
            if (!level.isClientSide && isSelected) {
                // Resetting damage to 0 on each server tick while the sword is selected clears any
                // wear it took the tick before. Wear taken while it is not selected stays.
                stack.setDamageValue(0);
            }
        }
    });

    // Типы мобов-цветов
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(Registries.ENTITY_TYPE, MODID);

    /**
     * Each custom type reuses a vanilla class (Zombie here), so it behaves like that mob; sized
     * sets the hitbox width and height in blocks, and clientTrackingRange 8 is counted in chunks.
     * Because the type differs from EntityType.ZOMBIE, onEntityTick does not convert these mobs
     * again.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<Zombie>> FLOWBIE =
            ENTITY_TYPES.register("flowbie", () -> EntityType.Builder.of(Zombie::new, MobCategory.MONSTER)
                    .sized(0.6f, 1.95f).clientTrackingRange(8).build("flowbie"));

    /**
     * Skeleton-based type with a 1.99-block-tall hitbox; replaceEntity hands it a bow if it
     * arrives unarmed.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<Skeleton>> FLOWER_SKULL =
            ENTITY_TYPES.register("flower_skull", () -> EntityType.Builder.of(Skeleton::new, MobCategory.MONSTER)
                    .sized(0.6f, 1.99f).clientTrackingRange(8).build("flower_skull"));

    /**
     * Creeper-based type with a 1.7-block-tall hitbox.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<Creeper>> CLEWER =
            ENTITY_TYPES.register("clewer", () -> EntityType.Builder.of(Creeper::new, MobCategory.MONSTER)
                    .sized(0.6f, 1.7f).clientTrackingRange(8).build("clewer"));

    // Яйца спавна для новых мобов
    // 14329120 = Flower Color, 2263842 = Zombie Skin(Green), 8421504 = Skeleton Skin(Gray), 16747520 = Creeper Skin(Orange)
    public static final DeferredItem<Item> FLOWBIE_SPAWN_EGG = ITEMS.register("flowbie_spawn_egg", () -> new SpawnEggItem(FLOWBIE.get(), 14329120, 2263842, new Item.Properties()));
    public static final DeferredItem<Item> FLOWER_SKULL_SPAWN_EGG = ITEMS.register("flower_skull_spawn_egg", () -> new SpawnEggItem(FLOWER_SKULL.get(), 14329120, 8421504, new Item.Properties()));
    public static final DeferredItem<Item> CLEWER_SPAWN_EGG = ITEMS.register("clewer_spawn_egg", () -> new SpawnEggItem(CLEWER.get(), 14329120, 16747520, new Item.Properties()));


    // --- ВКЛАДКА В ИНВЕНТАРЕ ---
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, MODID);
    /**
     * The mod's own tab, shown with the cursed gold ingot as its icon. displayItems fills it in
     * the order given, and the vanilla spawn eggs are listed alongside the mod's items.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> CURSED_GOLD_TAB = CREATIVE_MODE_TABS.register("cursed_gold_tab", () -> CreativeModeTab.builder()
            .title(Component.translatable("itemGroup.cursedgold"))
            .icon(() -> new ItemStack(CURSED_GOLD_INGOT))
            .displayItems((parameters, output) -> {
                output.accept(CURSED_GOLD_INGOT);
                output.accept(CURSED_GOLD_NUGGET);
                output.accept(BROKEN_ELYTRA_HALF);
                output.accept(BLAZE_ROD_BASE_UNBURNING);
                output.accept(BLAZE_ROD_BASE_BURNING);
                output.accept(BLAZE_NUGGET);
                output.accept(BOTTLED_CURSED_GOLD_INGOT);
                output.accept(BOTTLED_LIQUID_CURSED_GOLD);
                output.accept(ROUGH_END_STONE_PEARL);
                output.accept(END_STONE_PEARL);
                output.accept(ETERNAL_SHARD);
                output.accept(ETERNAL_PEARL);
                output.accept(EXTINGUISHED_ETERNAL_PEARL);
                output.accept(ETERNAL_TOTEM);
                output.accept(EXTINGUISHED_ETERNAL_TOTEM);
                output.accept(ETERNAL_ALLOY_INGOT);
                output.accept(ETERNAL_PICKAXE);
                output.accept(EXTINGUISHED_ETERNAL_PICKAXE);
                output.accept(ETERNAL_AXE);
                output.accept(EXTINGUISHED_ETERNAL_AXE);

                output.accept(ETERNAL_SWORD);
                output.accept(EXTINGUISHED_ETERNAL_SWORD);
                output.accept(ETERNAL_HOE);
                output.accept(EXTINGUISHED_ETERNAL_HOE);
                output.accept(ETERNAL_SHOVEL);
                output.accept(EXTINGUISHED_ETERNAL_SHOVEL);

                output.accept(ETERNAL_HELMET);
                output.accept(EXTINGUISHED_ETERNAL_HELMET);
                output.accept(ETERNAL_CHESTPLATE);
                output.accept(EXTINGUISHED_ETERNAL_CHESTPLATE);
                output.accept(ETERNAL_LEGGINGS);
                output.accept(EXTINGUISHED_ETERNAL_LEGGINGS);
                output.accept(ETERNAL_BOOTS);
                output.accept(EXTINGUISHED_ETERNAL_BOOTS);

                // Драконий набор
                output.accept(DRAGON_GOLD_INGOT);
                output.accept(DRAGON_SLAYER);
                output.accept(DRAGON_SCALE_CHESTPLATE);
                output.accept(DRAGON_GOLD_TOTEM);

                output.accept(CURSED_GOLD_BARRIER_ITEM);
                output.accept(CURSED_GOLD_BLOCK_ITEM);

                // Пустой спавнер и ванильные яйца
                output.accept(EMPTY_SPAWN_EGG);
                // Vanilla spawn eggs also appear in this tab, next to the empty spawn egg.
                output.accept(Items.VILLAGER_SPAWN_EGG);
                output.accept(Items.ZOMBIE_SPAWN_EGG);
                output.accept(Items.SKELETON_SPAWN_EGG);
                output.accept(Items.CREEPER_SPAWN_EGG);
                output.accept(Items.PIG_SPAWN_EGG);
                output.accept(Items.COW_SPAWN_EGG);
                output.accept(Items.SHEEP_SPAWN_EGG);
                output.accept(Items.CHICKEN_SPAWN_EGG);

                // Eggs for the three flower mobs, placed at the end of the tab.
                output.accept(FLOWBIE_SPAWN_EGG);
                output.accept(FLOWER_SKULL_SPAWN_EGG);
                output.accept(CLEWER_SPAWN_EGG);

            }).build());


    /**
     * Runs once when the mod loads. NeoForge supplies the mod event bus and the mod container.
     */
    public CursedGold(IEventBus modEventBus, ModContainer modContainer) {
        // Each DeferredRegister must be attached to the mod bus, or its entries are never created
        // and get() on their holders fails.
        CREATIVE_MODE_TABS.register(modEventBus);
        // Private methods are hooked to the mod bus with addListener, because register(this) on
        // the game bus only picks up @SubscribeEvent methods.
        modEventBus.addListener(this::commonSetup);
        ITEMS.register(modEventBus);
        BLOCKS.register(modEventBus);
        ARMOR_MATERIALS.register(modEventBus);
        modEventBus.addListener(this::addCreative);
        // Subscribes this instance's @SubscribeEvent methods to game events: deaths, ticks,
        // damage, drops and interactions.
        NeoForge.EVENT_BUS.register(this);
        // Registers the CursedConfig spec as a common config. The handlers read its values through
        // get() each time they run.
        modContainer.registerConfig(ModConfig.Type.COMMON, CursedConfig.SPEC);
        ENTITY_TYPES.register(modEventBus);
        // The custom mob types need their attribute sets supplied through this mod-bus event.
        modEventBus.addListener(this::onEntityAttributeCreation);
    }

    /**
     * Runs during common setup and only logs that the mod is loaded.
     */
    private void commonSetup(final FMLCommonSetupEvent event) {
        LOGGER.info("Cursed Gold: All-in-One Mod Loaded");
    }

    /**
     * Called once per creative tab being built. The tab key decides which extra items go into each
     * vanilla tab, and ETERNAL_AXE is added to both the tools tab and the combat tab.
     */
    private void addCreative(BuildCreativeModeTabContentsEvent event) {
        if (event.getTabKey() == CreativeModeTabs.INGREDIENTS) {
            event.accept(BROKEN_ELYTRA_HALF); event.accept(CURSED_GOLD_INGOT); event.accept(CURSED_GOLD_NUGGET);
            event.accept(BLAZE_ROD_BASE_UNBURNING); event.accept(BLAZE_ROD_BASE_BURNING); event.accept(BLAZE_NUGGET);
            event.accept(BOTTLED_CURSED_GOLD_INGOT); event.accept(BOTTLED_LIQUID_CURSED_GOLD); event.accept(ROUGH_END_STONE_PEARL);
            event.accept(END_STONE_PEARL); event.accept(ETERNAL_SHARD); event.accept(ETERNAL_ALLOY_INGOT);
        }
        if (event.getTabKey() == CreativeModeTabs.FUNCTIONAL_BLOCKS) {
            event.accept(CURSED_GOLD_BARRIER_ITEM); event.accept(CURSED_GOLD_BLOCK_ITEM);
        }
        if (event.getTabKey() == CreativeModeTabs.TOOLS_AND_UTILITIES) {
            event.accept(ETERNAL_PEARL); event.accept(EXTINGUISHED_ETERNAL_PEARL);
            event.accept(ETERNAL_PICKAXE); event.accept(ETERNAL_AXE);
            event.accept(EXTINGUISHED_ETERNAL_PICKAXE); event.accept(EXTINGUISHED_ETERNAL_AXE);
            event.accept(ETERNAL_HOE); event.accept(EXTINGUISHED_ETERNAL_HOE);
            event.accept(ETERNAL_SHOVEL); event.accept(EXTINGUISHED_ETERNAL_SHOVEL);
        }
        if (event.getTabKey() == CreativeModeTabs.COMBAT) {
            event.accept(ETERNAL_TOTEM); event.accept(EXTINGUISHED_ETERNAL_TOTEM);
            event.accept(ETERNAL_AXE); event.accept(EXTINGUISHED_ETERNAL_AXE);
            event.accept(ETERNAL_HELMET.get()); event.accept(EXTINGUISHED_ETERNAL_HELMET.get());
            event.accept(ETERNAL_CHESTPLATE); event.accept(EXTINGUISHED_ETERNAL_CHESTPLATE);
            event.accept(ETERNAL_LEGGINGS.get()); event.accept(EXTINGUISHED_ETERNAL_LEGGINGS.get());
            event.accept(ETERNAL_BOOTS.get()); event.accept(EXTINGUISHED_ETERNAL_BOOTS.get());
            event.accept(ETERNAL_SWORD); event.accept(EXTINGUISHED_ETERNAL_SWORD);
        }
    }

    /**
     * Only players are handled. The offhand is checked first, so a totem there is used even if the
     * main hand also holds one.
     */
    @SubscribeEvent
    public void onPlayerDeath(LivingDeathEvent event) {
        if (event.getEntity() instanceof Player player) {
            ItemStack offhand = player.getOffhandItem();
            ItemStack mainhand = player.getMainHandItem();

            // Both stay null when neither hand holds a matching totem, and the death then goes
            // ahead.
            ItemStack totem = null;
            EquipmentSlot slot = null;

            if (offhand.is(DRAGON_GOLD_TOTEM.get()) || offhand.is(ETERNAL_TOTEM.get())) {
                totem = offhand; slot = EquipmentSlot.OFFHAND;
            } else if (mainhand.is(DRAGON_GOLD_TOTEM.get()) || mainhand.is(ETERNAL_TOTEM.get())) {
                totem = mainhand; slot = EquipmentSlot.MAINHAND;
            }

            if (totem != null) {
                // Cancelling the death event keeps the player alive. Health is set to 1 and every
                // effect is cleared before the totem's own effects are applied.
                event.setCanceled(true);
                player.setHealth(1.0f);
                player.removeAllEffects();

                // Если это Драконий Тотем
                if (totem.is(DRAGON_GOLD_TOTEM.get())) {
                    // Regeneration 255 на 10 секунд, Resistance V и Absorption V на 30 секунд
                    player.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 200, 254));
                    // Amplifiers count from 0, so 4 is level V and 254 is level 255.
                    player.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 600, 4));
                    player.addEffect(new MobEffectInstance(MobEffects.ABSORPTION, 600, 4));
                    player.addEffect(new MobEffectInstance(MobEffects.FIRE_RESISTANCE, 1200, 0)); // На 1 минуту огнестойкость
                } else {
                    // Обычный (Вечный) тотем - Regeneration 255 на 3 секунды, огнестойкость и Absorption III на 30 секунд
                    player.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 60, 254));
                    player.addEffect(new MobEffectInstance(MobEffects.FIRE_RESISTANCE, 600, 0));
                    player.addEffect(new MobEffectInstance(MobEffects.ABSORPTION, 600, 2));
                }

                // Sends entity event 35 for the player to clients.
                player.level().broadcastEntityEvent(player, (byte) 35);
                // A totem at max - 1 damage is swapped for its extinguished form instead of being
                // damaged, so hurtAndBreak never takes it to its maximum. The eternal totem (10
                // durability) reaches damage 9 after nine saves and is swapped on the tenth.
                if (totem.getDamageValue() >= totem.getMaxDamage() - 1) {
                    if (totem.is(DRAGON_GOLD_TOTEM.get())) {
                        player.setItemSlot(slot, new ItemStack(EXTINGUISHED_DRAGON_GOLD_TOTEM.get(), 1));
                    } else {
                        player.setItemSlot(slot, new ItemStack(EXTINGUISHED_ETERNAL_TOTEM.get(), 1));
                    }
                } else {
                    // Below the limit, one point of wear is added and the totem stays in the hand.
                    totem.hurtAndBreak(1, player, player.getEquipmentSlotForItem(totem));
                }
            }
        }
    }

    /**
     * Server side only. The event is not cancelled here.
     */
    @SubscribeEvent
    public void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
        ItemStack stack = event.getItemStack(); Player player = event.getEntity();
        if (stack.is(ETERNAL_PEARL.get()) && !event.getLevel().isClientSide()) {
            // With 100 durability, the first 99 uses add wear until damage reaches 99, and the
            // 100th use swaps in the extinguished pearl. The stack count carries over, which is 1
            // since the pearl stacks to one.
            if (stack.getDamageValue() >= stack.getMaxDamage() - 1) {
                player.setItemInHand(event.getHand(), new ItemStack(EXTINGUISHED_ETERNAL_PEARL.get(), stack.getCount()));
            } else { stack.hurtAndBreak(1, player, player.getEquipmentSlotForItem(stack)); }
        }
    }

    /**
     * getOriginal is the item that just broke. The chain below maps each eternal tool, weapon or
     * armor piece to its extinguished form; any other item leaves the replacement empty, and
     * nothing happens.
     */
    @SubscribeEvent
    public void onItemDestroy(PlayerDestroyItemEvent event) {
        ItemStack item = event.getOriginal(); Player player = event.getEntity(); InteractionHand hand = event.getHand();
        ItemStack extinguished = ItemStack.EMPTY;

        if (item.is(ETERNAL_PICKAXE.get())) extinguished = new ItemStack(EXTINGUISHED_ETERNAL_PICKAXE.get());
        else if (item.is(ETERNAL_AXE.get())) extinguished = new ItemStack(EXTINGUISHED_ETERNAL_AXE.get());
        else if (item.is(ETERNAL_CHESTPLATE.get())) extinguished = new ItemStack(EXTINGUISHED_ETERNAL_CHESTPLATE.get());
        else if (item.is(ETERNAL_HELMET.get())) extinguished = new ItemStack(EXTINGUISHED_ETERNAL_HELMET.get());
        else if (item.is(ETERNAL_LEGGINGS.get())) extinguished = new ItemStack(EXTINGUISHED_ETERNAL_LEGGINGS.get());
        else if (item.is(ETERNAL_BOOTS.get())) extinguished = new ItemStack(EXTINGUISHED_ETERNAL_BOOTS.get());
        else if (item.is(ETERNAL_SWORD.get())) extinguished = new ItemStack(EXTINGUISHED_ETERNAL_SWORD.get());
        else if (item.is(ETERNAL_HOE.get())) extinguished = new ItemStack(EXTINGUISHED_ETERNAL_HOE.get());
        else if (item.is(ETERNAL_SHOVEL.get())) extinguished = new ItemStack(EXTINGUISHED_ETERNAL_SHOVEL.get());

        // With a hand, the replacement takes the broken item's place. Without one, it goes into
        // the inventory, or is dropped at the player if the inventory is full.
        if (!extinguished.isEmpty()) {
            if (hand != null) player.setItemInHand(hand, extinguished);
            else if (!player.getInventory().add(extinguished)) player.drop(extinguished, false);
        }
    }

    /**
     * Eternal armor has no getMaxDamage override, so its cap is the 250 from its properties. This
     * server-side check runs every tick and swaps a worn piece at damage 249, before it would
     * break.
     */
    @SubscribeEvent
    public void onPlayerTick(PlayerTickEvent.Post event) {
        Player player = event.getEntity();
        if (player.level().isClientSide()) return;

        // For each slot: play the item-break sound at the player (a null player means everyone
        // nearby hears it, the wearer included), then put a fresh extinguished piece in the slot.
        // Enchantments and names on the old piece are not carried over.
        ItemStack helmet = player.getItemBySlot(EquipmentSlot.HEAD);
        if (helmet.is(ETERNAL_HELMET.get()) && helmet.getDamageValue() >= helmet.getMaxDamage() - 1) { player.level().playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.ITEM_BREAK, SoundSource.PLAYERS, 1.0F, 1.0F); player.setItemSlot(EquipmentSlot.HEAD, new ItemStack(EXTINGUISHED_ETERNAL_HELMET.get())); }

        ItemStack chestplate = player.getItemBySlot(EquipmentSlot.CHEST);
        if (chestplate.is(ETERNAL_CHESTPLATE.get()) && chestplate.getDamageValue() >= chestplate.getMaxDamage() - 1) { player.level().playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.ITEM_BREAK, SoundSource.PLAYERS, 1.0F, 1.0F); player.setItemSlot(EquipmentSlot.CHEST, new ItemStack(EXTINGUISHED_ETERNAL_CHESTPLATE.get())); }

        ItemStack leggings = player.getItemBySlot(EquipmentSlot.LEGS);
        if (leggings.is(ETERNAL_LEGGINGS.get()) && leggings.getDamageValue() >= leggings.getMaxDamage() - 1) { player.level().playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.ITEM_BREAK, SoundSource.PLAYERS, 1.0F, 1.0F); player.setItemSlot(EquipmentSlot.LEGS, new ItemStack(EXTINGUISHED_ETERNAL_LEGGINGS.get())); }

        ItemStack boots = player.getItemBySlot(EquipmentSlot.FEET);
        if (boots.is(ETERNAL_BOOTS.get()) && boots.getDamageValue() >= boots.getMaxDamage() - 1) { player.level().playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.ITEM_BREAK, SoundSource.PLAYERS, 1.0F, 1.0F); player.setItemSlot(EquipmentSlot.FEET, new ItemStack(EXTINGUISHED_ETERNAL_BOOTS.get())); }
    }

    // === DRAGON SLAYER EXECUTION LOGIC (ALL MOBS) ===
    @SubscribeEvent
    public void onLivingHurt(LivingIncomingDamageEvent event) {
        // Execution is controlled by a config switch; when it is off, the hit is left alone.
        if (!CursedConfig.ENABLE_EXECUTION.get()) return;

        // getEntity is the responsible entity, not the direct one. A projectile fired by a player
        // who holds the sword in the main hand therefore also qualifies.
        if (event.getSource().getEntity() instanceof Player player) {
            ItemStack weapon = player.getMainHandItem();
            if (weapon.is(DRAGON_SLAYER.get())) {
                // This check runs for every kind of living target the player hits.
                double threshold = CursedConfig.EXECUTION_THRESHOLD.get();
                // Казнь работает для любых мобов

                if (event.getEntity().getHealth() <= threshold) {
                    // The target's health is read before the hit lands, and the amount is
                    // replaced, not added to. With a threshold of 20, a mob at 12 health takes
                    // EXECUTION_DAMAGE whatever the hit was, while a mob at 21 takes the normal
                    // hit.
                    event.setAmount(CursedConfig.EXECUTION_DAMAGE.get().floatValue());

                    // Звук и эффекты только для мобов с макс. здоровьем больше 50
                    if (event.getEntity().getMaxHealth() > 50.0f) {
                        // Sound logic
                        String sndOpt = CursedConfig.DRAGON_SLAYER_SOUND.get();
                        // The config string is matched without regard to case: "TOTEM" or "DRAGON"
                        // picks a sound, and any other value, or null, gives silence.
                        SoundEvent sound = null;
                        if (sndOpt != null) {
                            if (sndOpt.equalsIgnoreCase("TOTEM")) sound = SoundEvents.TOTEM_USE;
                            else if (sndOpt.equalsIgnoreCase("DRAGON")) sound = SoundEvents.ENDER_DRAGON_GROWL;
                        }

                        if (sound != null) {
                            // Played at the target's position, not the attacker's.
                            player.level().playSound(null, event.getEntity().getX(), event.getEntity().getY(), event.getEntity().getZ(), sound, SoundSource.PLAYERS, 1.0F, 1.0f);
                        }

                        // Particle logic: взрыв и дымовое облако (CAMPFIRE_COSY_SMOKE)
                        if (CursedConfig.ENABLE_EXECUTION_FX.get() && player.level() instanceof ServerLevel serverLevel) {
                            // Three bursts are sent half a block above the target's feet. The
                            // arguments after the position are count, spread on each axis and
                            // speed.
                            serverLevel.sendParticles(ParticleTypes.EXPLOSION_EMITTER, event.getEntity().getX(), event.getEntity().getY() + 0.5, event.getEntity().getZ(), 1, 0.0, 0.0, 0.0, 0.0);
                            serverLevel.sendParticles(ParticleTypes.EXPLOSION, event.getEntity().getX(), event.getEntity().getY() + 0.5, event.getEntity().getZ(), 5, 0.5, 0.5, 0.5, 0.1);
                            serverLevel.sendParticles(ParticleTypes.CAMPFIRE_COSY_SMOKE, event.getEntity().getX(), event.getEntity().getY() + 0.5, event.getEntity().getZ(), 10, 0.2, 0.2, 0.2, 0.05);
                        }
                    }
                }
            }
        }
    }

    // === ОТКЛЮЧЕНИЕ ПРЕДМЕТОВ ===
    @SubscribeEvent
    public void onPlayerTickDisableItems(PlayerTickEvent.Post event) {
        // A second subscriber to the same post-tick event. On the server, each enabled flag scans
        // the whole inventory on every tick. Dragon items become one dragon egg per matching
        // stack, so a stack of 5 dragon gold ingots turns into 1 egg.
        Player player = event.getEntity();
        if (player.level().isClientSide()) return;

        if (CursedConfig.DISABLE_DRAGON_INGOT.get()) {
            replaceItemInInventory(player, DRAGON_GOLD_INGOT.get(), new ItemStack(Items.DRAGON_EGG));
        }
        if (CursedConfig.DISABLE_DRAGON_SLAYER.get()) {
            replaceItemInInventory(player, DRAGON_SLAYER.get(), new ItemStack(Items.DRAGON_EGG));
        }
        if (CursedConfig.DISABLE_DRAGON_CHESTPLATE.get()) {
            replaceItemInInventory(player, DRAGON_SCALE_CHESTPLATE.get(), new ItemStack(Items.DRAGON_EGG));
        }
        if (CursedConfig.DISABLE_DRAGON_TOTEM.get()) {
            replaceItemInInventory(player, DRAGON_GOLD_TOTEM.get(), new ItemStack(Items.DRAGON_EGG));
        }
        if (CursedConfig.DISABLE_ETERNAL_GEAR.get()) {
            // An empty replacement clears the slot outright.
            ItemStack replacement = ItemStack.EMPTY; // Удаляем целиком
            replaceItemInInventory(player, ETERNAL_HELMET.get(), replacement);
            replaceItemInInventory(player, ETERNAL_CHESTPLATE.get(), replacement);
            replaceItemInInventory(player, ETERNAL_LEGGINGS.get(), replacement);
            replaceItemInInventory(player, ETERNAL_BOOTS.get(), replacement);
            replaceItemInInventory(player, ETERNAL_SWORD.get(), replacement);
            replaceItemInInventory(player, ETERNAL_PICKAXE.get(), replacement);
            replaceItemInInventory(player, ETERNAL_AXE.get(), replacement);
            replaceItemInInventory(player, ETERNAL_SHOVEL.get(), replacement);
            replaceItemInInventory(player, ETERNAL_HOE.get(), replacement);
        }
        if (CursedConfig.DISABLE_ETERNAL_TOTEM.get()) {
            replaceItemInInventory(player, ETERNAL_TOTEM.get(), ItemStack.EMPTY);
        }
        if (CursedConfig.DISABLE_ETERNAL_PEARL.get()) {
            replaceItemInInventory(player, ETERNAL_PEARL.get(), ItemStack.EMPTY);
        }
    }

    /**
     * Scans the inventory container slots, then every equipment slot, then the offhand, and
     * replaces any stack of the target item whole, whatever its count. Each slot receives its own
     * copy of the replacement, so no two slots share one stack object.
     */
    private void replaceItemInInventory(Player player, Item targetItem, ItemStack replacement) {
        for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
            ItemStack stack = player.getInventory().getItem(i);
            if (stack.is(targetItem)) {
                player.getInventory().setItem(i, replacement.copy());
            }
        }
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            ItemStack stack = player.getItemBySlot(slot);
            if (stack.is(targetItem)) {
                player.setItemSlot(slot, replacement.copy());
            }
        }
        if (player.getOffhandItem().is(targetItem)) {
            player.setItemInHand(InteractionHand.OFF_HAND, replacement.copy());
        }
    }

    // --- Регистрация и Логика Мобов Цветов (Flowers Mobs) ---

    private void onEntityAttributeCreation(EntityAttributeCreationEvent event) {
        // Each custom type reuses the attribute builder of the vanilla mob it is built on, so
        // health, speed and damage match that mob.
        event.put(FLOWBIE.get(), Zombie.createAttributes().build());
        event.put(FLOWER_SKULL.get(), Skeleton.createAttributes().build());
        event.put(CLEWER.get(), Creeper.createAttributes().build());
    }

    /**
     * There is no side check, so this runs on client and server. It also runs each time such a mob
     * joins a level, which includes loading it back from a chunk, so the effect is put back every
     * time.
     */
    @SubscribeEvent
    public void onEntityJoinLevel(EntityJoinLevelEvent event) {
        Entity entity = event.getEntity();
        if (entity.getType() == FLOWBIE.get() || entity.getType() == FLOWER_SKULL.get() || entity.getType() == CLEWER.get()) {
            if (entity instanceof LivingEntity living) {
                // Duration -1 means the effect never runs out. The false flags hide particles and
                // the icon, and fire resistance blocks fire damage, sunlight burning included.
                living.addEffect(new MobEffectInstance(MobEffects.FIRE_RESISTANCE, -1, 0, false, false, false));
            }
        }
    }

    /**
     * Server only, and monsters only. blockPosition is the block holding the mob's feet, so the
     * flower has to occupy that exact block.
     */
    @SubscribeEvent
    public void onEntityTick(EntityTickEvent.Post event) {
        Entity entity = event.getEntity();
        if (entity.level().isClientSide()) return;
        if (!(entity instanceof Monster)) return;

        BlockPos pos = entity.blockPosition();
        BlockState stateAt = entity.level().getBlockState(pos);

        if (!stateAt.is(BlockTags.FLOWERS)) return;

        // The exact vanilla types are compared, so other monsters are ignored, and the custom
        // types, which are monsters too, are never converted again.
        if (entity.getType() == EntityType.ZOMBIE) {
            replaceEntity(entity, FLOWBIE.get());
        } else if (entity.getType() == EntityType.SKELETON) {
            replaceEntity(entity, FLOWER_SKULL.get());
        } else if (entity.getType() == EntityType.CREEPER) {
            replaceEntity(entity, CLEWER.get());
        }
    }

    /**
     * If create returns null, nothing happens and the old mob stays. create only constructs the
     * entity, with none of the usual spawn setup, so it starts with no equipment of its own.
     */
    private void replaceEntity(Entity oldEntity, EntityType<?> newType) {
        Entity newEntity = newType.create(oldEntity.level());
        if (newEntity != null) {
            newEntity.moveTo(oldEntity.getX(), oldEntity.getY(), oldEntity.getZ(), oldEntity.getYRot(), oldEntity.getXRot());
            // Only position, rotation, equipment and health are carried over from the old mob;
            // empty equipment slots are skipped.
            if (oldEntity instanceof LivingEntity oldLiving && newEntity instanceof LivingEntity newLiving) {
                for(EquipmentSlot slot : EquipmentSlot.values()) {
                    ItemStack item = oldLiving.getItemBySlot(slot);
                    if (!item.isEmpty()) newLiving.setItemSlot(slot, item.copy());
                }
                newLiving.setHealth(oldLiving.getHealth());
            }

            // Если это скелет без оружия, даем ему лук, чтобы он стрелял
            if (newEntity instanceof Skeleton skeleton) {
                // A fresh skeleton holds nothing unless the old mob's weapon was copied over, so
                // one without a weapon is given a bow.
                if (skeleton.getMainHandItem().isEmpty()) {
                    skeleton.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.BOW));
                }
            }

            // The new mob is added before the old one is removed. Adding it also fires
            // onEntityJoinLevel, which grants its fire resistance.
            oldEntity.level().addFreshEntity(newEntity);
            oldEntity.discard();
        }
    }

    /**
     * Server only, and only for the three flower mob types. The flowers are appended to the normal
     * drops, which stay in place.
     */
    @SubscribeEvent
    public void onMobDrops(LivingDropsEvent event) {
        Entity entity = event.getEntity();
        if (entity.level().isClientSide()) return;

        if (entity.getType() == FLOWBIE.get() || entity.getType() == FLOWER_SKULL.get() || entity.getType() == CLEWER.get()) {
            int min = CursedConfig.MIN_FLOWER_DROPS.get();
            int max = CursedConfig.MAX_FLOWER_DROPS.get();
            // A reversed config range is swapped first. With min 2 and max 4, nextInt(3) gives 0
            // to 2, so each death drops 2 to 4 flowers; with min equal to max, nextInt(1) is 0 and
            // the count is fixed.
            if (min > max) { int temp = min; min = max; max = temp; }
            int dropCount = min + entity.level().getRandom().nextInt(max - min + 1);

            for (int i = 0; i < dropCount; i++) {
                Item flower = getRandomFlower(entity.level().getRandom());

                // Each flower is a separate single-item entity, spawned half a block above the
                // mob's feet.
                event.getDrops().add(new ItemEntity(entity.level(), entity.getX(), entity.getY() + 0.5, entity.getZ(), new ItemStack(flower)));
            }
        }
    }

    /**
     * Picks one of nine flowers with equal odds; for example, nextInt(9) returning 8 gives a
     * wither rose.
     */
    private Item getRandomFlower(RandomSource random) {
        Item[] flowers = {
                Items.DANDELION, Items.POPPY, Items.BLUE_ORCHID, Items.ALLIUM,
                Items.AZURE_BLUET, Items.OXEYE_DAISY, Items.CORNFLOWER, Items.LILY_OF_THE_VALLEY, Items.WITHER_ROSE
        };
        return flowers[random.nextInt(flowers.length)];
    }
}
