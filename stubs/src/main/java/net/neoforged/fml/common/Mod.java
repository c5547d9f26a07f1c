// Part of the stand-in for the loader.
package net.neoforged.fml.common;

import java.lang.annotation.*;
import net.neoforged.api.distmarker.*;

@Retention(RetentionPolicy.RUNTIME)
public @interface Mod {
    /** The mod id, as in META-INF/neoforge.mods.toml. */
    String value();

    /** The sides on which the class is constructed. */
    Dist[] dist() default { Dist.CLIENT, Dist.DEDICATED_SERVER };
}
