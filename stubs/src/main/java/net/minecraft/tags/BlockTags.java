// Part of the stand-in for the game.
package net.minecraft.tags;

import net.minecraft.world.level.block.*;

public class BlockTags {
    public static final TagKey<Block> FLOWERS = new TagKey<>();
}
