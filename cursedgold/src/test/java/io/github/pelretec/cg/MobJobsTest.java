/*
 * Checks the mod's mob rules in a running game: the Dragon Slayer's execution hit with its sound
 * and particles, mobs that stand in a flower turning into flower mobs, the flower mob spawn eggs,
 * and how many flowers a dying flower mob drops. Mobs join the test's level after the player that
 * InGame adds first, so entity lists are read from index 1. Config values set here are put back
 * after each test by InGame.resetConfig.
 */
package io.github.pelretec.cg;

import static io.github.pelretec.cg.CursedGold.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.particles.*;
import net.minecraft.server.level.*;
import net.minecraft.sounds.*;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.neoforged.fml.*;
import org.junit.jupiter.api.*;

/** Jobs 11, 13 and 14: mobs in the stand-in's game, ticked, added, hurt and killed. */
class MobJobsTest extends InGame {
    /**
     * Every mob stands at x 2.5, y 64, z 3.5 with yaw 30 and pitch 10. BlockPos.containing floors
     * that to (2, 64, 3), the block the flower tests plant in. Health is set before the mob is
     * added.
     */
    private <T extends LivingEntity> T mob(EntityType<T> type, float health) {
        T mob = type.create(level);
        mob.moveTo(2.5, 64, 3.5, 30.0F, 10.0F);
        mob.setHealth(health);
        level.addFreshEntity(mob);
        return mob;
    }

    /** A hit of 10 from the player with the Dragon Slayer in hand; the mob's health after it. */
    private float slay(LivingEntity mob) {
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(DRAGON_SLAYER));
        mob.hurt(new DamageSource(player), 10.0F);
        return mob.getHealth();
    }

    @Test
    void job11DragonSlayerExecutesBigMobsWithSoundAndParticles() {
        LivingEntity giant = mob(EntityType.GIANT, 50.0F);
        // A plain hit would leave this giant at 40, so 0 shows the hit executed it.
        assertEquals(0.0F, slay(giant));
        assertTrue(giant.isRemoved());
        // The growl plays at the mob's feet. The particles appear half a block higher, at y 64.5:
        // one emitter, five explosions and ten smoke puffs, in that order.
        assertEquals(List.of(new Level.PlayedSound(SoundEvents.ENDER_DRAGON_GROWL, 2.5, 64, 3.5)), level.sounds);
        assertEquals(List.of(new ServerLevel.Particles(ParticleTypes.EXPLOSION_EMITTER, 2.5, 64.5, 3.5, 1), new ServerLevel.Particles(ParticleTypes.EXPLOSION, 2.5, 64.5, 3.5, 5),
                new ServerLevel.Particles(ParticleTypes.CAMPFIRE_COSY_SMOKE, 2.5, 64.5, 3.5, 10)), level.particles);
    }

    @Test
    void executionRulesThresholdSizeSoundAndSwitches() {
        // A giant at 100 takes only the plain 10, so no execution at this health.
        assertEquals(90.0F, slay(mob(EntityType.GIANT, 100.0F)));
        // A plain hit would leave the zombie at 10, so 0 means it was executed, yet with no sound
        // and no particles.
        assertEquals(0.0F, slay(mob(EntityType.ZOMBIE, 20.0F)));
        assertTrue(level.sounds.isEmpty() && level.particles.isEmpty());
        CursedConfig.DRAGON_SLAYER_SOUND.set("totem");
        CursedConfig.ENABLE_EXECUTION_FX.set(false);
        // With the totem sound chosen and effects switched off, the execution plays the totem
        // sound and spawns no particles.
        assertEquals(0.0F, slay(mob(EntityType.GIANT, 40.0F)));
        assertEquals(List.of(SoundEvents.TOTEM_USE), sounds());
        assertTrue(level.particles.isEmpty());
        CursedConfig.DRAGON_SLAYER_SOUND.set("NONE");
        CursedConfig.EXECUTION_DAMAGE.set(5.0);
        // NONE plays nothing, so the count stays 1. With execution damage 5 the giant at 40 ends
        // at 35, not 30, so the execution dealt 5 in place of the hit's 10.
        assertEquals(35.0F, slay(mob(EntityType.GIANT, 40.0F)));
        assertEquals(1, sounds().size());
        CursedConfig.ENABLE_EXECUTION.set(false);
        // With execution off the plain 10 applies: 40 becomes 30.
        assertEquals(30.0F, slay(mob(EntityType.GIANT, 40.0F)));
    }

    @Test
    void job13MobsInFlowersTurnIntoFlowerMobs() {
        level.setBlockAndUpdate(new BlockPos(2, 64, 3), Blocks.POPPY.defaultBlockState());
        LivingEntity zombie = mob(EntityType.ZOMBIE, 12.0F);
        zombie.setItemSlot(EquipmentSlot.HEAD, new ItemStack(Items.DANDELION));
        // One tick converts the zombie standing in the poppy; the Flowbie takes index 1, right
        // after the player.
        level.tick();
        assertTrue(zombie.isRemoved());
        LivingEntity flowbie = (LivingEntity) level.getEntities().get(1);
        assertEquals(FLOWBIE.get(), flowbie.getType());
        // Position, yaw 30, pitch 10 and the 12 health carry over to the Flowbie, as does the
        // dandelion helmet.
        assertEquals(List.of(2.5, 64.0, 3.5, 30.0F, 10.0F, 12.0F), List.of(flowbie.getX(), flowbie.getY(), flowbie.getZ(), flowbie.getYRot(), flowbie.getXRot(), flowbie.getHealth()));
        assertTrue(flowbie.getItemBySlot(EquipmentSlot.HEAD).is(Items.DANDELION));
        // Duration -1, amplifier 0, no ambient flag, no particles and no icon.
        assertEquals(new MobEffectInstance(MobEffects.FIRE_RESISTANCE, -1, 0, false, false, false), flowbie.getEffect(MobEffects.FIRE_RESISTANCE));
    }

    @Test
    void skeletonsGetABowOnlyWhenUnarmedAndCreepersTurnToo() {
        level.setBlockAndUpdate(new BlockPos(2, 64, 3), Blocks.DANDELION.defaultBlockState());
        mob(EntityType.SKELETON, 20.0F);
        mob(EntityType.SKELETON, 20.0F).setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(ETERNAL_SWORD));
        mob(EntityType.CREEPER, 20.0F);
        level.tick();
        // The three converted mobs keep the order they were added in.
        List<Entity> mobs = level.getEntities().subList(1, 4);
        assertEquals(List.of(FLOWER_SKULL.get(), FLOWER_SKULL.get(), CLEWER.get()), mobs.stream().map(Entity::getType).toList());
        // The unarmed skeleton is given a bow; the one holding an Eternal Sword keeps it.
        assertTrue(((LivingEntity) mobs.get(0)).getMainHandItem().is(Items.BOW) && ((LivingEntity) mobs.get(1)).getMainHandItem().is(ETERNAL_SWORD.get()));
    }

    @Test
    void aFlowerBelowTheMobChangesNothing() {
        // The poppy is one block below the mob's block, and the mob's own block holds grass.
        level.setBlockAndUpdate(new BlockPos(2, 63, 3), Blocks.POPPY.defaultBlockState());
        level.setBlockAndUpdate(new BlockPos(2, 64, 3), Blocks.GRASS_BLOCK.defaultBlockState());
        LivingEntity zombie = mob(EntityType.ZOMBIE, 20.0F);
        level.tick();
        assertEquals(List.of(player, zombie), level.getEntities());
    }

    @Test
    void spawnEggsSpawnTheFlowerMobs() {
        Entity clewer = ((SpawnEggItem) CLEWER_SPAWN_EGG.get()).spawn(level, new BlockPos(0, 64, 0));
        assertEquals(List.of(CLEWER.get(), true), List.of(clewer.getType(), level.getEntities().contains(clewer)));
        assertEquals(-1, ((LivingEntity) clewer).getEffect(MobEffects.FIRE_RESISTANCE).duration());
    }

    @Test
    void job14FlowerMobsDropFlowersBetweenTheBoundsEvenReversed() {
        // The second pair is reversed, and its drops must still fall between 3 and 6.
        for (int[] bounds : new int[][] {{4, 7}, {6, 3}}) {
            CursedConfig.MIN_FLOWER_DROPS.set(bounds[0]);
            CursedConfig.MAX_FLOWER_DROPS.set(bounds[1]);
            for (int i = 0; i < 20; i++) {
                // Each of the 20 deaths gets a fresh level, so the list holds only that death's
                // drops. The dead mob is gone from it, since every entity left must be an item.
                ServerLevel level = new ServerLevel();
                LivingEntity mob = CLEWER.get().create(level);
                level.addFreshEntity(mob);
                mob.die(new DamageSource(null));
                List<Entity> drops = level.getEntities();
                assertTrue(drops.size() >= Math.min(bounds[0], bounds[1]) && drops.size() <= Math.max(bounds[0], bounds[1]), drops.toString());
                assertTrue(drops.stream().allMatch(drop -> drop instanceof ItemEntity));
            }
        }
    }
}
