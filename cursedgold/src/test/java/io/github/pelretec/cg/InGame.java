package io.github.pelretec.cg;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import net.minecraft.server.level.*;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.neoforged.api.distmarker.*;
import net.neoforged.fml.*;
import org.junit.jupiter.api.*;

/** The mod, loaded once per test JVM by the stand-in's loader as the client would, its config in a new folder; each test gets a level with a player. */
abstract class InGame {
    static Path configDir;
    /** What the loading logged. */
    static String log;
    final ServerLevel level = new ServerLevel();
    final Player player = player(level);

    @BeforeAll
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

    @AfterEach
    void resetConfig() {
        ModLoader.loadConfigs();
    }

    /** The sounds that the test's level played, in order. */
    List<SoundEvent> sounds() {
        return level.sounds.stream().map(Level.PlayedSound::sound).toList();
    }

    static Player player(Level level) {
        Player player = new Player(level);
        level.addFreshEntity(player);
        return player;
    }

    static ItemStack stack(ItemLike item, int damage) {
        ItemStack stack = new ItemStack(item);
        stack.setDamageValue(damage);
        return stack;
    }
}
