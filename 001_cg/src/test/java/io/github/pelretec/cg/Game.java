package io.github.pelretec.cg;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;

/** The mod, loaded once per test JVM by the stand-in's loader as the client would, its config in a new folder. */
final class Game {
    static Path configDir;
    /** What the loading logged. */
    static String log;

    static synchronized void load() throws Exception {
        if (configDir != null) return;
        configDir = Files.createTempDirectory("cursedgold-config");
        PrintStream err = System.err;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setErr(new PrintStream(out, true));
        try {
            ModLoader.load(Dist.CLIENT, configDir);
        } finally {
            System.setErr(err);
        }
        log = out.toString();
    }

    static Player player(Level level) {
        Player player = new Player(level);
        level.addFreshEntity(player);
        return player;
    }
}
