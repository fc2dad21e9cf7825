// The stand-in host's own part, not real Forge or Minecraft code: Forge's loading of the mods on the class path,
// and a single player world (a flat ground, a server player and its LocalPlayer) with the player's actions.
package host;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Stream;

import com.google.gson.JsonParser;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.item.ItemTossEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

public class Host {
    private static final String MOD = "Lnet/minecraftforge/fml/common/Mod;";
    private static final String SUBSCRIBER = "Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;";
    private static boolean loaded;

    public final MinecraftServer server;
    public final ServerLevel level;
    public final ServerPlayer player;
    public final LocalPlayer local;

    /** A new server on the world folder, its ground at y 0 over x and z 0 to 199, the player at (100.5, 1, 100.5). */
    public Host(Path worldFolder) throws Exception {
        load();
        server = new MinecraftServer(worldFolder);
        level = server.m_129783_();
        for (int x = 0; x < 200; x++) {
            for (int z = 0; z < 200; z++) {
                level.m_7731_(new BlockPos(x, 0, z), Blocks.f_50493_.m_49966_(), 3);
                level.m_7731_(new BlockPos(x, -1, z), Blocks.f_50493_.m_49966_(), 3);
            }
        }
        player = new ServerPlayer(level);
        player.m_7678_(100.5, 1, 100.5, 0, 0);
        level.m_7967_(player);
        local = new LocalPlayer(player);
        Minecraft.m_91087_().f_91074_ = local;
    }

    /**
     * Loads, once, every mod on the class path (a root holding META-INF/mods.toml), as Forge does: builds each @Mod
     * class, reads its en_us names, registers each @Mod.EventBusSubscriber class made for the client on the bus it
     * names, then fires the registry, attribute, common setup and renderer events on the mod bus.
     */
    public static synchronized void load() throws Exception {
        if (loaded) return;
        loaded = true;
        List<Class<?>> subscribers = new ArrayList<>();
        for (URL url : Collections.list(Host.class.getClassLoader().getResources("META-INF/mods.toml"))) {
            Path root = Path.of(url.toURI()).getParent().getParent();
            List<Path> files;
            try (Stream<Path> walk = Files.walk(root)) {
                files = walk.filter(p -> p.toString().endsWith(".class")).toList();
            }
            for (Path file : files) {
                Set<String> annotations = annotations(Files.readAllBytes(file));
                if (!annotations.contains(MOD) && !annotations.contains(SUBSCRIBER)) continue;
                String name = root.relativize(file).toString().replace(root.getFileSystem().getSeparator(), ".");
                Class<?> type = Class.forName(name.substring(0, name.length() - ".class".length()));
                if (annotations.contains(SUBSCRIBER)) {
                    subscribers.add(type);
                    continue;
                }
                String modid = type.getAnnotation(Mod.class).value();
                type.getConstructor().newInstance();
                try (InputStreamReader lang = new InputStreamReader(Host.class.getClassLoader()
                        .getResourceAsStream("assets/" + modid + "/lang/en_us.json"), StandardCharsets.UTF_8)) {
                    new JsonParser().parse(lang).getAsJsonObject().entrySet()
                            .forEach(e -> Component.LANGUAGE.put(e.getKey(), e.getValue().getAsString()));
                }
            }
        }
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        for (Class<?> type : subscribers) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (!Arrays.asList(subscriber.value()).contains(Dist.CLIENT)) continue;
            (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
        }
        modBus.post(new RegisterEvent());
        modBus.post(new EntityAttributeCreationEvent());
        modBus.post(new FMLCommonSetupEvent());
        modBus.post(new EntityRenderersEvent.RegisterRenderers());
    }

    private static Set<String> annotations(byte[] bytes) {
        Set<String> found = new HashSet<>();
        new ClassReader(bytes).accept(new ClassVisitor(Opcodes.ASM9) {
            @Override
            public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
                found.add(descriptor);
                return null;
            }
        }, ClassReader.SKIP_CODE);
        return found;
    }

    /** One game tick: the server's, then the client's (its player, then a frame). */
    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            server.tick();
            Minecraft.m_91087_().tick();
        }
    }

    public <T extends Entity> T summon(EntityType<T> type, double x, double y, double z) {
        T entity = type.m_20615_(level);
        entity.m_6034_(x, y, z);
        level.m_7967_(entity);
        return entity;
    }

    /** Walking keys held from now on: 1 forward or left, -1 back or right. */
    public void walk(float forward, float left) {
        local.forwardKey = forward;
        local.leftKey = left;
    }

    /** The same stack goes into the hand on both sides. */
    public ItemStack give(Item item, InteractionHand hand) {
        ItemStack stack = new ItemStack(item);
        player.m_21008_(hand, stack);
        local.m_21008_(hand, stack);
        return stack;
    }

    /** Uses the item in hand on the client, then on the server; null when it is on cooldown. */
    public InteractionResultHolder<ItemStack> use(InteractionHand hand) {
        Item item = player.m_21120_(hand).m_41720_();
        if (item == null || player.m_36335_().m_41519_(item)) return null;
        item.m_7203_(level, local, hand);
        return item.m_7203_(level, player, hand);
    }

    public void stopUsing() {
        local.m_5810_();
        player.m_5810_();
    }

    /** The attack key: the client may refuse it; else the target is hurt by the player, 1 or the sword's damage. */
    public boolean attack(LivingEntity target) {
        if (MinecraftForge.EVENT_BUS.post(new InputEvent.InteractionKeyMappingTriggered(true))) return false;
        float damage = player.m_21120_(InteractionHand.MAIN_HAND).m_41720_() instanceof SwordItem sword ? sword.attackDamage : 1;
        return target.m_6469_(level.damageSources.m_269075_(player), damage);
    }

    /** Throws the held stack; a cancelled toss keeps it out of the level. */
    public void toss() {
        ItemEntity entity = new ItemEntity(level, player.m_21120_(InteractionHand.MAIN_HAND));
        entity.m_6034_(player.m_20185_(), player.m_20188_(), player.m_20189_());
        give(null, InteractionHand.MAIN_HAND);
        if (!MinecraftForge.EVENT_BUS.post(new ItemTossEvent(entity, player))) level.m_7967_(entity);
    }

    public void save() throws IOException {
        server.save();
    }
}
