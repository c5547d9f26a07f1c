/*
 * Declares the mod's config entries on one shared ModConfigSpec builder and finishes them into
 * SPEC. Each public constant is a typed handle whose get() returns the current value once the spec
 * is loaded. Static fields are set up in the order they appear, and that is the order in which
 * entries are added.
 */
package io.github.pelretec.cg;

import net.neoforged.neoforge.common.ModConfigSpec;

public class CursedConfig {
    /**
     * Every field initializer below uses this builder, and each define call appends an entry with
     * its key, comment and default.
     */
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    /**
     * The string passed to define is the key written to the config file; renaming it means values
     * saved under the old key are no longer read and the default applies.
     */
    public static final ModConfigSpec.BooleanValue DISABLE_DRAGON_INGOT = BUILDER
            .comment("Set to true to replace Dragon Gold Ingot with Dragon Egg every tick.")
            .define("disable_dragon_ingot", false);

    public static final ModConfigSpec.BooleanValue DISABLE_DRAGON_SLAYER = BUILDER
            .comment("Set to true to replace Dragon Slayer with Dragon Egg every tick.")
            .define("disable_dragon_slayer", false);

    public static final ModConfigSpec.BooleanValue DISABLE_DRAGON_CHESTPLATE = BUILDER
            .comment("Set to true to replace Dragon Scale Chestplate with Dragon Egg every tick.")
            .define("disable_dragon_chestplate", false);

    public static final ModConfigSpec.BooleanValue DISABLE_DRAGON_TOTEM = BUILDER
            .comment("Set to true to replace Dragon Gold Totem with Dragon Egg every tick.")
            .define("disable_dragon_totem", false);

    public static final ModConfigSpec.BooleanValue DISABLE_ETERNAL_GEAR = BUILDER
            .comment("Set to true to delete Eternal Gear (except Totem and Pearl) every tick.")
            .define("disable_eternal_gear", false);

    public static final ModConfigSpec.BooleanValue DISABLE_ETERNAL_TOTEM = BUILDER
            .comment("Set to true to delete Eternal Totem every tick.")
            .define("disable_eternal_totem", false);

    public static final ModConfigSpec.BooleanValue DISABLE_ETERNAL_PEARL = BUILDER
            .comment("Set to true to delete Eternal Pearl every tick.")
            .define("disable_eternal_pearl", false);

    public static final ModConfigSpec.BooleanValue ENABLE_EXECUTION = BUILDER
            .comment("Enable or disable the Dragon Slayer execution mechanic.")
            .define("enable_execution", true);

    /**
     * defineInRange limits the value to 0.0 through 1000.0, so a value outside that range fails
     * the spec's check instead of being used as written.
     */
    public static final ModConfigSpec.DoubleValue EXECUTION_THRESHOLD = BUILDER
            .comment("At what health value does the execution trigger? (Default 50.0)")
            .defineInRange("execution_threshold", 50.0, 0.0, 1000.0);

    public static final ModConfigSpec.BooleanValue ENABLE_EXECUTION_FX = BUILDER
            .comment("Enable or disable explosion particles and dragon roar sound on execution.")
            .define("enable_execution_fx", true);

    public static final ModConfigSpec.DoubleValue EXECUTION_DAMAGE = BUILDER
            .comment("How much damage is dealt when executing? (Default 1000.0)")
            .defineInRange("execution_damage", 1000.0, 1.0, 100000.0);

    /**
     * This is a plain String entry, so the spec accepts any text here; NONE, TOTEM and DRAGON are
     * only the options the comment lists.
     */
    public static final ModConfigSpec.ConfigValue<String> DRAGON_SLAYER_SOUND = BUILDER
            .comment("Sound to play when Dragon Slayer executes a mob. Options: NONE, TOTEM, DRAGON")
            .define("dragonSlayerSound", "DRAGON");

    public static final ModConfigSpec.IntValue MIN_FLOWER_DROPS = BUILDER
            .comment("Minimum number of flowers dropped by Flower Mobs (Default: 4)")
            .defineInRange("minFlowerDrops", 4, 0, 64);

    public static final ModConfigSpec.IntValue MAX_FLOWER_DROPS = BUILDER
            .comment("Maximum number of flowers dropped by Flower Mobs (Default: 7)")
            .defineInRange("maxFlowerDrops", 7, 0, 64);

    /**
     * This must stay after every define because static initializers run from top to bottom, so an
     * entry declared below this line would not be part of the built spec.
     */
    public static final ModConfigSpec SPEC = BUILDER.build();
}
