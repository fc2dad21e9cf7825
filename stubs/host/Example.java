// The stand-in host's example, not real Forge or Minecraft code: loads the mod, shows what it registered, then
// runs a few hundred ticks of a player with a sword beside the sahur.
package host;

import java.nio.file.Files;

import com.lanmedor.triple_t.ClientData;
import com.lanmedor.triple_t.EntityReg;
import com.lanmedor.triple_t.TungTungTungSahurEntity;
import com.lanmedor.triple_t.packets.PacketHandler;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.ForgeRegistries;

public class Example {
    public static void main(String[] args) throws Exception {
        Host host = new Host(Files.createTempDirectory("world"));
        for (EntityType<?> type : ForgeRegistries.ENTITY_TYPES.entries.values()) {
            System.out.println("registered entity type " + type.id() + ": " + type.dimensions().width() + " x "
                    + type.dimensions().height() + ", tracking range " + type.trackingRange() + ", "
                    + DefaultAttributes.m_22297_(type).m_22245_(Attributes.f_22276_) + " health");
        }
        System.out.println("registered " + ForgeRegistries.SOUND_EVENTS.entries.size() + " sounds: " + ForgeRegistries.SOUND_EVENTS.entries.keySet());
        System.out.println("registered " + PacketHandler.INSTANCE.ids.size() + " messages: "
                + PacketHandler.INSTANCE.ids.keySet().stream().map(Class::getSimpleName).toList());

        host.give(Items.f_42383_, InteractionHand.MAIN_HAND);
        TungTungTungSahurEntity sahur = host.summon(EntityReg.TUNG_TUNG_TUNG_SAHUR.get(), 100.5, 1, 106.5);
        System.out.println("summoned " + sahur.m_5446_().getString() + " 6 blocks in front of the player");

        String shown = "";
        for (int tick = 0; tick <= 400; tick++) {
            String now = sahur.getState() + ", player health " + host.player.m_21223_() + ", frozen partially "
                    + ClientData.Player.partiallyFrozen + " completely " + ClientData.Player.completelyFrozen
                    + ", thrown " + ClientData.Player.thrown;
            if (!now.equals(shown)) System.out.println("tick " + tick + ": " + now);
            shown = now;
            host.tick(1);
        }
    }
}
