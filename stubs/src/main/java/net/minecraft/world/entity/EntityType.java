// Part of the stand-in for the game.
package net.minecraft.world.entity;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.entity.monster.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.entity.projectile.*;
import net.minecraft.world.level.*;

public class EntityType<T extends Entity> {
    public static final EntityType<Zombie> ZOMBIE = register("zombie", Zombie::new);
    public static final EntityType<Skeleton> SKELETON = register("skeleton", Skeleton::new);
    public static final EntityType<Creeper> CREEPER = register("creeper", Creeper::new);
    public static final EntityType<Giant> GIANT = register("giant", Giant::new);
    public static final EntityType<Player> PLAYER = register("player", (type, level) -> null);
    /**
     * Builds nothing here, unlike the game, whose item and ender pearl types create entities.
     */
    public static final EntityType<ItemEntity> ITEM = register("item", (type, level) -> null);
    public static final EntityType<ThrownEnderpearl> ENDER_PEARL = register("ender_pearl", (type, level) -> null);

    private final EntityFactory<T> factory;

    private EntityType(EntityFactory<T> factory) {
        this.factory = factory;
    }

    private static <T extends Entity> EntityType<T> register(String name, EntityFactory<T> factory) {
        EntityType<T> type = new EntityType<>(factory);
        Registry.of(Registries.ENTITY_TYPE).register(ResourceLocation.withDefaultNamespace(name), type);
        return type;
    }

    /** A new entity of this type, not yet in the level; null where the factory builds none. */
    public T create(Level level) { return factory.create(this, level); }

    @Override
    public String toString() { return String.valueOf(Registry.of(Registries.ENTITY_TYPE).getKey(this)); }

    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    /** The stand-in has no physics, spawning or tracking: only the factory is kept. */
    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;

        private Builder(EntityFactory<T> factory) {
            this.factory = factory;
        }

        public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory); }

        public Builder<T> sized(float width, float height) { return this; }

        public Builder<T> clientTrackingRange(int range) { return this; }

        public EntityType<T> build(String id) { return new EntityType<>(factory); }
    }
}
