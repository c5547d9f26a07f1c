// Part of the stand-in for the game.
package net.minecraft.world.item;

import net.minecraft.core.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;

public class SpawnEggItem extends Item {
    private final EntityType<?> type;

    public SpawnEggItem(EntityType<?> type, int backgroundColor, int highlightColor, Properties properties) {
        super(properties);
        this.type = type;
    }

    /** The egg used on a block: a mob of its type joins the level there. */
    public Entity spawn(Level level, BlockPos pos) {
        Entity entity = type.create(level);
        entity.moveTo(pos.x() + 0.5D, pos.y(), pos.z() + 0.5D, 0.0F, 0.0F);
        level.addFreshEntity(entity);
        return entity;
    }
}
