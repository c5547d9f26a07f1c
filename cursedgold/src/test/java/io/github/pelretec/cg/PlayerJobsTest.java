/*
 * Checks the mod's player rules in a running game: effects from held Eternal tools and the Dragon
 * Scale Chestplate, mending of the selected Dragon Slayer, totems that cancel death, the Eternal
 * Pearl, gear swapped for an extinguished form when it breaks, disabled items removed on the tick,
 * and that none of this runs on a client-side level. Most tests set up items, then do one tick,
 * hurt or use, and then read effects, slots, entities or sounds. JUnit makes a new test instance
 * for each test, so each one gets its own level and player from InGame.
 */
package io.github.pelretec.cg;

import static io.github.pelretec.cg.CursedGold.*;
import static net.minecraft.world.effect.MobEffects.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.sounds.*;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.entity.projectile.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.neoforged.fml.*;
import org.junit.jupiter.api.*;

/** Jobs 5-10 and 12: a player in the stand-in's game, ticked, hurt, right-clicking and wearing items out. */
class PlayerJobsTest extends InGame {
    /**
     * A set, so effects compare without regard to order.
     */
    private Set<MobEffectInstance> effects() {
        return Set.copyOf(player.getActiveEffects());
    }

    /** The effect as the held items give it: particles hidden, icon shown. */
    private static MobEffectInstance held(Holder<MobEffect> effect, int amplifier) {
        // Duration 60 and the ambient flag off. Sets compare these exactly, so any other duration
        // fails the test.
        return new MobEffectInstance(effect, 60, amplifier, false, false, true);
    }

    private void hurt() {
        // 50 damage from a source with no entity. With no totem to stop it, the player dies, as
        // the last hit of the totem test shows.
        player.hurt(new DamageSource(null), 50.0F);
    }

    @Test
    void job5HeldEternalToolsGiveEffectsOnlyWhileSelected() {
        player.getInventory().setItem(0, new ItemStack(ETERNAL_PICKAXE));
        player.getInventory().setItem(1, new ItemStack(ETERNAL_SWORD));
        // Slot 0 is selected at first, so only the pickaxe counts: haste and saturation, and
        // nothing from the sword in slot 1.
        level.tick();
        assertEquals(Set.of(held(DIG_SPEED, 0), held(SATURATION, 0)), effects());
        // Cleared between ticks; the last tick's 60-tick effects would otherwise still show.
        player.removeAllEffects();
        player.getInventory().selected = 1;
        level.tick();
        assertEquals(Set.of(held(DAMAGE_BOOST, 0)), effects());
        player.removeAllEffects();
        // Selected slot 2 is empty, so the axe placed in slot 0 gives nothing.
        player.getInventory().selected = 2;
        player.getInventory().setItem(0, new ItemStack(ETERNAL_AXE));
        level.tick();
        assertEquals(Set.of(), effects());
    }

    @Test
    void job6DragonScaleChestplateGivesItsEffects() {
        player.setItemSlot(EquipmentSlot.CHEST, new ItemStack(DRAGON_SCALE_CHESTPLATE));
        level.tick();
        // Amplifier 1 is level II of regeneration and of resistance.
        assertEquals(Set.of(held(REGENERATION, 1), held(DAMAGE_RESISTANCE, 1),
                held(FIRE_RESISTANCE, 0)), effects());
    }

    @Test
    void job7DragonSlayerMendsWhileSelected() {
        player.getInventory().setItem(0, stack(DRAGON_SLAYER, 300));
        player.getInventory().setItem(1, stack(DRAGON_SLAYER, 300));
        level.tick();
        // One tick fully mends the selected blade from 300 to 0; the one in slot 1 keeps its 300.
        assertEquals(List.of(0, 300), List.of(player.getInventory().getItem(0).getDamageValue(), player.getInventory().getItem(1).getDamageValue()));
    }

    @Test
    void job8TotemsCancelDeathOffHandFirst() {
        player.addEffect(new MobEffectInstance(DIG_SPEED, 100, 0));
        ItemStack totem = new ItemStack(ETERNAL_TOTEM);
        player.setItemInHand(InteractionHand.MAIN_HAND, totem);
        hurt();
        assertEquals(1.0F, player.getHealth());
        assertFalse(player.isRemoved());
        assertEquals(List.of(new Level.EntityEvent(player, (byte) 35)), level.entityEvents);
        // The haste added before is gone, so only the totem's three effects remain.
        assertEquals(Set.of(new MobEffectInstance(REGENERATION, 60, 254), new MobEffectInstance(FIRE_RESISTANCE, 600, 0), new MobEffectInstance(ABSORPTION, 600, 2)), effects());
        ItemStack dragon = new ItemStack(DRAGON_GOLD_TOTEM);
        player.setItemInHand(InteractionHand.OFF_HAND, dragon);
        // With a totem in each hand the off hand one is used. Each ends with damage 1: the main
        // one from the first hit, the dragon one from this hit.
        hurt();
        assertEquals(List.of(1, 1), List.of(totem.getDamageValue(), dragon.getDamageValue()));
        assertEquals(Set.of(new MobEffectInstance(REGENERATION, 200, 254), new MobEffectInstance(DAMAGE_RESISTANCE, 600, 4), new MobEffectInstance(ABSORPTION, 600, 4),
                new MobEffectInstance(FIRE_RESISTANCE, 1200, 0)), effects());
    }

    @Test
    void totemsBecomeExtinguishedAtTheirLastPointAndWithoutOneThePlayerDies() {
        player.setItemInHand(InteractionHand.MAIN_HAND, stack(ETERNAL_TOTEM, 9));
        player.setItemInHand(InteractionHand.OFF_HAND, stack(DRAGON_GOLD_TOTEM, 49));
        // The off hand totem, one point short, is used first and turns into its extinguished form.
        hurt();
        assertTrue(player.getOffhandItem().is(EXTINGUISHED_DRAGON_GOLD_TOTEM.get()));
        // The next hit falls to the main hand totem at 9, which is also at its last point.
        hurt();
        assertTrue(player.getMainHandItem().is(EXTINGUISHED_ETERNAL_TOTEM.get()));
        // Extinguished totems don't save the player: this hit kills and removes them.
        hurt();
        assertTrue(player.isDeadOrDying() && player.isRemoved());
    }

    @Test
    void job9EternalPearlIsThrownAndWornUntilItsHundredthUse() {
        ItemStack pearl = new ItemStack(ETERNAL_PEARL);
        player.setItemInHand(InteractionHand.MAIN_HAND, pearl);
        // Yaw 90 and pitch 0 aim along negative x, so the throw speed 1.5 shows up as an x
        // velocity of -1.5.
        player.moveTo(0, 64, 0, 90.0F, 0.0F);
        player.useItem(InteractionHand.MAIN_HAND);
        ThrownEnderpearl thrown = (ThrownEnderpearl) level.getEntities().get(1);
        assertEquals(player, thrown.getOwner());
        assertTrue(thrown.getItem().is(ETERNAL_PEARL.get()));
        assertEquals(-1.5, thrown.getDeltaMovement()[0], 1e-9);
        // The same stack stays in the hand with one point of wear and isn't used up.
        assertEquals(1, pearl.getDamageValue());
        assertEquals(pearl, player.getMainHandItem());
        // At 99 the next use is the hundredth. The pearl is still thrown, giving 3 entities with
        // the player, and the stack becomes the extinguished pearl.
        pearl.setDamageValue(99);
        player.useItem(InteractionHand.MAIN_HAND);
        assertTrue(player.getMainHandItem().is(EXTINGUISHED_ETERNAL_PEARL.get()));
        assertEquals(3, level.getEntities().size());
    }

    @Test
    void job10BrokenEternalGearIsReplaced() {
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ETERNAL_PICKAXE));
        player.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(ETERNAL_SWORD));
        // 500 damage breaks both tools, and each is replaced in the same hand.
        player.getMainHandItem().hurtAndBreak(500, player, EquipmentSlot.MAINHAND);
        player.getOffhandItem().hurtAndBreak(500, player, EquipmentSlot.OFFHAND);
        assertTrue(player.getMainHandItem().is(EXTINGUISHED_ETERNAL_PICKAXE.get()) && player.getOffhandItem().is(EXTINGUISHED_ETERNAL_SWORD.get()));
        player.getInventory().selected = 1;
        player.setItemSlot(EquipmentSlot.CHEST, new ItemStack(ETERNAL_CHESTPLATE));
        // The replacement goes to slot 1, which is empty and, after selected was set to 1, also
        // the held slot.
        player.getItemBySlot(EquipmentSlot.CHEST).hurtAndBreak(300, player, EquipmentSlot.CHEST);
        assertTrue(player.getInventory().getItem(1).is(EXTINGUISHED_ETERNAL_CHESTPLATE.get()));
        // Worn armor one point short of breaking is swapped on the tick; two points short it stays.
        player.setItemSlot(EquipmentSlot.HEAD, stack(ETERNAL_HELMET, 249));
        player.setItemSlot(EquipmentSlot.FEET, stack(ETERNAL_BOOTS, 248));
        level.tick();
        assertTrue(player.getItemBySlot(EquipmentSlot.HEAD).is(EXTINGUISHED_ETERNAL_HELMET.get()) && player.getItemBySlot(EquipmentSlot.FEET).is(ETERNAL_BOOTS.get()));
        // Only the helmet's swap plays the break sound.
        assertEquals(List.of(SoundEvents.ITEM_BREAK), sounds());
    }

    @Test
    void aToolBrokenOutsideAHandWithAFullInventoryIsDropped() {
        // All 36 slots are full, so the extinguished axe from the head slot drops as an item
        // entity, at index 1 after the player.
        for (int i = 0; i < 36; i++) player.getInventory().setItem(i, new ItemStack(Items.POPPY));
        player.setItemSlot(EquipmentSlot.HEAD, new ItemStack(ETERNAL_AXE));
        player.getItemBySlot(EquipmentSlot.HEAD).hurtAndBreak(500, player, EquipmentSlot.HEAD);
        assertTrue(((ItemEntity) level.getEntities().get(1)).getItem().is(EXTINGUISHED_ETERNAL_AXE.get()));
    }

    @Test
    void job12DisabledItemsVanishFromInventoryArmorAndOffHand() {
        for (var flag : List.of(CursedConfig.DISABLE_DRAGON_INGOT, CursedConfig.DISABLE_DRAGON_SLAYER, CursedConfig.DISABLE_DRAGON_CHESTPLATE, CursedConfig.DISABLE_DRAGON_TOTEM,
                CursedConfig.DISABLE_ETERNAL_GEAR, CursedConfig.DISABLE_ETERNAL_TOTEM, CursedConfig.DISABLE_ETERNAL_PEARL)) flag.set(true);
        player.getInventory().setItem(5, new ItemStack(DRAGON_GOLD_INGOT, 7));
        player.getInventory().setItem(6, new ItemStack(DRAGON_GOLD_TOTEM));
        player.getInventory().setItem(7, new ItemStack(ETERNAL_PEARL));
        player.getInventory().setItem(8, new ItemStack(ETERNAL_TOTEM));
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ETERNAL_SHOVEL));
        player.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(DRAGON_SLAYER));
        player.setItemSlot(EquipmentSlot.CHEST, new ItemStack(DRAGON_SCALE_CHESTPLATE));
        player.setItemSlot(EquipmentSlot.LEGS, new ItemStack(ETERNAL_LEGGINGS));
        level.tick();
        // Each disabled dragon item becomes a single dragon egg, even the stack of 7 ingots: slots
        // 5 and 6, the chest at 38 and the off hand at 40.
        for (int slot : new int[] {5, 6, 38, 40}) assertEquals("1 minecraft:dragon_egg", player.getInventory().getItem(slot).toString());
        // Disabled Eternal items are removed: the held shovel in 0, the pearl and totem in 7 and
        // 8, and the leggings in 37.
        for (int slot : new int[] {0, 7, 8, 37}) assertTrue(player.getInventory().getItem(slot).isEmpty());
    }

    @Test
    void nothingHappensOnAClientSideLevel() {
        Level client = new Level(true);
        Player player = player(client);
        // On a server level the tick would remove this disabled pearl and swap the helmet one
        // point short.
        CursedConfig.DISABLE_ETERNAL_PEARL.set(true);
        ItemStack pearl = new ItemStack(ETERNAL_PEARL);
        player.getInventory().setItem(0, new ItemStack(ETERNAL_SWORD));
        player.getInventory().setItem(1, pearl);
        player.setItemSlot(EquipmentSlot.HEAD, stack(ETERNAL_HELMET, 249));
        player.setItemSlot(EquipmentSlot.CHEST, new ItemStack(DRAGON_SCALE_CHESTPLATE));
        client.tick();
        player.getInventory().selected = 1;
        player.useItem(InteractionHand.MAIN_HAND);
        // After the tick and a use: no effects, the helmet unchanged, no pearl thrown, and the
        // pearl still held with no wear.
        assertTrue(player.getActiveEffects().isEmpty() && player.getItemBySlot(EquipmentSlot.HEAD).is(ETERNAL_HELMET.get()));
        assertEquals(List.of(player), client.getEntities());
        assertEquals(List.of(pearl, 0), List.of(player.getMainHandItem(), pearl.getDamageValue()));
    }
}
