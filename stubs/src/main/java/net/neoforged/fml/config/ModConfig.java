// Part of the stand-in for the loader.
package net.neoforged.fml.config;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import com.electronwill.nightconfig.core.file.*;
import com.electronwill.nightconfig.toml.*;
import net.neoforged.fml.*;
import net.neoforged.neoforge.common.*;

/**
 * Only the COMMON type exists, and the config reads and fixes its own file when load is called; in
 * the loader a tracker does that.
 */
public class ModConfig {
    private final Type type;
    private final ModConfigSpec spec;
    private final ModContainer container;

    public ModConfig(Type type, ModConfigSpec spec, ModContainer container) {
        this.type = type;
        this.spec = spec;
        this.container = container;
    }

    public String getFileName() { return container.getModId() + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml"; }

    /** Reads the file; a missing file is written with defaults and comments, a missing, mistyped or out-of-range value written back as its default. */
    public void load(Path configDir) {
        Path path = configDir.resolve(getFileName());
        try (CommentedFileConfig file = CommentedFileConfig.builder(path, TomlFormat.instance()).sync().preserveInsertionOrder().build()) {
            boolean write = !Files.exists(path);
            if (write) Files.createDirectories(configDir);
            else file.load();
            for (ModConfigSpec.ConfigValue<?> value : spec.getValues()) {
                if (!value.load(file.get(value.getPath()))) {
                    file.set(value.getPath(), value.getDefault());
                    write = true;
                }
                file.setComment(value.getPath(), value.getComment());
            }
            if (write) file.save();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public enum Type {
        COMMON
    }
}
