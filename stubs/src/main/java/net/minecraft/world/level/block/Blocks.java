// Part of the stand-in for the game.
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.tags.*;
import net.minecraft.world.level.block.state.*;

/**
 * Flower tags are bound in code here; the game loads tags from data packs.
 */
public class Blocks {
    public static final Block AIR = register("air");
    public static final Block GRASS_BLOCK = register("grass_block");
    public static final Block POPPY = register("poppy");
    public static final Block DANDELION = register("dandelion");

    static {
        BlockTags.FLOWERS.bind(POPPY);
        BlockTags.FLOWERS.bind(DANDELION);
    }

    private static Block register(String name) {
        Block block = new Block(BlockBehaviour.Properties.of());
        Registry.of(Registries.BLOCK).register(ResourceLocation.withDefaultNamespace(name), block);
        return block;
    }
}
