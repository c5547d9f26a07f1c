// Part of the stand-in for the loader: it plays the host.
package net.neoforged.fml;

import java.lang.reflect.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import com.electronwill.nightconfig.core.*;
import com.electronwill.nightconfig.toml.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.neoforged.api.distmarker.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.*;
import net.neoforged.fml.event.*;
import net.neoforged.fml.event.lifecycle.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.*;
import net.neoforged.neoforge.event.entity.*;
import net.neoforged.neoforge.registries.*;

public class ModLoader {
    /** The loaded mods, the mod classes constructed on this side and, on the client, each entity type's renderer. */
    public static final List<ModContainer> MODS = new ArrayList<>();
    public static final List<Object> MOD_INSTANCES = new ArrayList<>();
    public static final Map<EntityType<?>, EntityRenderer<?>> RENDERERS = new LinkedHashMap<>();
    /** The registries in the order that the game fills them. */
    private static final List<ResourceKey<? extends Registry<?>>> REGISTRIES = List.of(
            Registries.BLOCK, Registries.ENTITY_TYPE, Registries.ITEM, Registries.ARMOR_MATERIAL, Registries.CREATIVE_MODE_TAB);
    private static Path configDir;

    /** The start: loads the mods as the client would, with config/ of the working directory, and prints a summary. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void main(String[] args) throws Exception {
        load(Dist.CLIENT, Path.of("config"));
        System.out.println("Mods: " + MODS.stream().map(ModContainer::getModId).toList() + ", constructed: "
                + MOD_INSTANCES.stream().map(o -> o.getClass().getSimpleName()).toList());
        for (ResourceKey<? extends Registry<?>> key : REGISTRIES) {
            Registry<?> registry = Registry.of((ResourceKey) key);
            List<String> ids = registry.keySet().stream().map(Object::toString)
                    .filter(id -> MODS.stream().anyMatch(mod -> id.startsWith(mod.getModId() + ":"))).toList();
            System.out.println(key.location() + " (" + ids.size() + "): " + ids);
        }
        Registry<CreativeModeTab> tabs = Registry.of(Registries.CREATIVE_MODE_TAB);
        tabs.values().forEach(tab -> System.out.println("Tab " + tabs.getKey(tab) + " " + tab.getDisplayName().key() + ": " + tab.getDisplayItems()));
        Level level = new Level(true);
        RENDERERS.forEach((type, renderer) -> System.out.println("Renderer of " + type + ": " + ((EntityRenderer) renderer).getTextureLocation(type.create(level))));
    }

    /** Loads every mod on the classpath for the side, with its configs in the folder; once per JVM, as the game bus is static. */
    public static void load(Dist dist, Path configDir) throws Exception {
        ModLoader.configDir = configDir;
        for (URL url : Collections.list(ModLoader.class.getClassLoader().getResources("META-INF/neoforge.mods.toml"))) {
            Config toml = new TomlParser().parse(url);
            Path root = Path.of(url.toURI()).resolve("../..").normalize();
            List<Class<?>> classes = new ArrayList<>();
            try (Stream<Path> files = Files.walk(root)) {
                for (Path file : files.filter(f -> f.toString().endsWith(".class")).sorted().toList()) {
                    String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                    classes.add(Class.forName(name.substring(0, name.length() - 6), false, ModLoader.class.getClassLoader()));
                }
            }
            for (Config mod : toml.<List<Config>>get("mods")) constructMod(mod.get("modId"), classes, dist);
        }
        loadConfigs();
        REGISTRIES.forEach(key -> postModBus(new RegisterEvent(key)));
        postModBus(new FMLCommonSetupEvent());
        postModBus(new EntityAttributeCreationEvent());
        for (CreativeModeTab tab : CreativeModeTabs.allTabs()) {
            tab.buildContents();
            postModBus(new BuildCreativeModeTabContentsEvent(tab, ResourceKey.create(Registries.CREATIVE_MODE_TAB, Registry.of(Registries.CREATIVE_MODE_TAB).getKey(tab))));
        }
        if (dist == Dist.CLIENT) {
            postModBus(new EntityRenderersEvent.RegisterRenderers()).providers.forEach((type, provider) -> RENDERERS.put(type, provider.create(new EntityRendererProvider.Context())));
        }
    }

    /** Reads each mod's configs again, as when their files change. */
    public static void loadConfigs() {
        MODS.forEach(mod -> mod.getConfigs().forEach(config -> config.load(configDir)));
    }

    private static <T extends Event> T postModBus(T event) {
        MODS.forEach(mod -> mod.getEventBus().post(event));
        return event;
    }

    /** Constructs the mod's classes of this side, handing each constructor the mod bus and the container, then subscribes its @EventBusSubscriber classes. */
    private static void constructMod(String modId, List<Class<?>> classes, Dist dist) throws Exception {
        IEventBus modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
        ModContainer container = new ModContainer(modId, modBus);
        MODS.add(container);
        for (Class<?> type : classes) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod == null || !mod.value().equals(modId) || !Arrays.asList(mod.dist()).contains(dist)) continue;
            Constructor<?> constructor = type.getConstructors()[0];
            // Each parameter gets the mod bus, the side or, for any other type, the container; FML
            // refuses parameter types it does not know.
            MOD_INSTANCES.add(constructor.newInstance(Arrays.stream(constructor.getParameterTypes()).map(p -> p == IEventBus.class ? modBus : p == Dist.class ? dist : container).toArray()));
        }
        for (Class<?> type : classes) {
            EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
            if (subscriber == null || !subscriber.modid().equals(modId) || !Arrays.asList(subscriber.value()).contains(dist)) continue;
            for (Method method : type.getMethods()) {
                if (method.isAnnotationPresent(SubscribeEvent.class)) subscribe(IModBusEvent.class.isAssignableFrom(method.getParameterTypes()[0]) ? modBus : NeoForge.EVENT_BUS, method);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Event> void subscribe(IEventBus bus, Method method) {
        bus.addListener((Class<T>) method.getParameterTypes()[0], (Consumer<T>) event -> {
            try {
                method.invoke(null, event);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
    }
}
