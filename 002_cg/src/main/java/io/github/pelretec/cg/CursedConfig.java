/*
 * Declares one string setting with a default of EXPLOSION, then builds the config spec from it.
 */
package io.github.pelretec.cg;

import net.neoforged.neoforge.common.ModConfigSpec;

public class CursedConfig {
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();
    
    public static final ModConfigSpec.ConfigValue<String> DRAGON_SLAYER_SOUND =
            BUILDER.comment("Sound to play when Dragon Slayer executes a mob. Options: NONE, TOTEM, EXPLOSION")
                    .define("dragonSlayerSound", "EXPLOSION");

    /**
     * Static fields initialize in textual order, so this build must stay below every define call
     * or those settings are left out.
     */
    public static final ModConfigSpec SPEC = BUILDER.build();
}
