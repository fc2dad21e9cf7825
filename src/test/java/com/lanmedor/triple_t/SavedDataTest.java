/*
 * Sets all seven encounter fields, saves the world and reads them back through a second Host
 * opened on the same temporary directory.
 */
package com.lanmedor.triple_t;

import static org.junit.jupiter.api.Assertions.assertEquals;

import host.Host;

import org.junit.jupiter.api.Test;

/** The encounter's progress outlives the server. */
class SavedDataTest extends HostTest {
    @Test
    void allSevenFieldsAreReadBackByANewServerOfTheSameWorld() throws Exception {
        SahurSavedData data = SahurSavedData.get(host.level);
        // The numeric fields get values that differ from one another, so a field read back from
        // another field's key would show.
        data.totalTicks = 13000;
        data.noisesPlayed = 3;
        data.nextNoiseTick = 14000;
        data.nextSpawnTick = 15000;
        data.readyToSpawn = true;
        data.darknessTick = 14500;
        data.darknessPlayed = true;
        // m_77762_ is called before the save.
        data.m_77762_();
        host.save();

        SahurSavedData read = SahurSavedData.get(new Host(world).level);
        assertEquals(13000, read.totalTicks);
        assertEquals(3, read.noisesPlayed);
        assertEquals(14000, read.nextNoiseTick);
        assertEquals(15000, read.nextSpawnTick);
        assertEquals(true, read.readyToSpawn);
        assertEquals(14500, read.darknessTick);
        assertEquals(true, read.darknessPlayed);
    }
}
