// Part of the stand-in for the game.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;
import java.util.concurrent.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.monster.*;

public class DefaultAttributes {
    private static final Map<EntityType<?>, AttributeSupplier> SUPPLIERS = new ConcurrentHashMap<>(Map.of(
            EntityType.PLAYER, LivingEntity.createLivingAttributes().build(),
            EntityType.ZOMBIE, Zombie.createAttributes().build(),
            EntityType.SKELETON, Skeleton.createAttributes().build(),
            EntityType.CREEPER, Creeper.createAttributes().build(),
            EntityType.GIANT, Giant.createAttributes().build()));

    public static AttributeSupplier getSupplier(EntityType<?> type) {
        AttributeSupplier supplier = SUPPLIERS.get(type);
        if (supplier == null) throw new IllegalStateException("No attributes for " + type);
        return supplier;
    }

    /**
     * The game has no such setter; NeoForge gathers these through EntityAttributeCreationEvent.
     */
    public static void put(EntityType<? extends LivingEntity> type, AttributeSupplier supplier) { SUPPLIERS.put(type, supplier); }
}
