/*
 * Stores the encounter state for a level, which SahurEncounterManager reads and updates every
 * tick; -1 in a tick field means nothing is scheduled. get fetches or creates the instance named
 * sahur in the level's data storage. It uses load for stored NBT and the no-argument constructor
 * otherwise. m_7176_ writes each field under the same key load reads it from.
 */
package com.lanmedor.triple_t;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;

import org.jetbrains.annotations.NotNull;

public class SahurSavedData extends SavedData {
    public long totalTicks = 0;
    public int noisesPlayed = 0;
    public long nextNoiseTick = -1;
    public long nextSpawnTick = -1;
    public boolean readyToSpawn = false;
    public long darknessTick = -1;
    public boolean darknessPlayed = false;

    public static SahurSavedData load(CompoundTag tag) {
        SahurSavedData data = new SahurSavedData();
        data.totalTicks = tag.m_128454_("TotalTicks");
        data.noisesPlayed = tag.m_128451_("NoisesPlayed");
        data.nextNoiseTick = tag.m_128454_("NextNoiseTick");
        data.nextSpawnTick = tag.m_128454_("NextSpawnTick");
        data.readyToSpawn = tag.m_128471_("ReadyToSpawn");
        // A missing key reads as 0 or false, so a tag without darknessTick loads 0, not -1.
        data.darknessTick = tag.m_128454_("darknessTick");
        data.darknessPlayed = tag.m_128471_("darknessPlayed");
        return data;
    }

    @Override
    public @NotNull CompoundTag m_7176_(CompoundTag tag) {
        tag.m_128356_("TotalTicks", totalTicks);
        tag.m_128405_("NoisesPlayed", noisesPlayed);
        tag.m_128356_("NextNoiseTick", nextNoiseTick);
        tag.m_128356_("NextSpawnTick", nextSpawnTick);
        tag.m_128379_("ReadyToSpawn", readyToSpawn);
        tag.m_128356_("darknessTick", darknessTick);
        tag.m_128379_("darknessPlayed", darknessPlayed);
        return tag;
    }

    public static SahurSavedData get(ServerLevel level) {
        return level.m_8895_().m_164861_(
                SahurSavedData::load,
                SahurSavedData::new,
                "sahur"
        );
    }
}
