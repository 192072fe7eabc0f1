/*
 * Robolectric tests of SleepStore's persistence through the SleepStore.INSTANCE singleton. Logs,
 * worries and sound profiles come back newest first with their fields intact. The demo week seeded
 * at app start is added only once, and clearDemoData removes it while keeping a log added
 * afterwards.
 */
package com.evvorio.anmiansleepbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.evvorio.anmiansleepbox.data.sleep.SleepStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import common.DayLabels;
import common.SleepLog;
import common.SoundProfile;
import common.Worry;

@RunWith(RobolectricTestRunner.class)
public class SleepStoreTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final SleepStore store = SleepStore.INSTANCE;

    @Test
    public void savedRecordsComeBackNewestFirst() {
        // Log 1 carries label(2) and log 2 carries label(1); loading puts id 2 first, so log 1 and
        // its tag come second.
        store.saveLogs(context, List.of(
                new SleepLog(1, DayLabels.INSTANCE.label(2), 100, 1000, 9000, 0, 3, List.of("regular")),
                new SleepLog(2, DayLabels.INSTANCE.label(1), 200, 2000, 9000, 1, 4, List.of())));
        List<SleepLog> logs = store.loadLogs(context);
        assertEquals(2, logs.get(0).getId());
        assertEquals(List.of("regular"), logs.get(1).getTags());

        store.addWorry(new Worry(10, 1000, "deadline", "list tasks", 0, false));
        store.addWorry(new Worry(11, 2000, "noise", "earplugs", 0, false));
        assertEquals(11, store.loadWorries().get(0).getId());
        // Toggling worry 10 marks it done; it stays at index 1, behind the newer worry 11, until
        // that worry is deleted.
        store.toggleWorry(10);
        assertTrue(store.loadWorries().get(1).isDone());
        store.deleteWorry(11);
        assertEquals(1, store.loadWorries().size());

        store.saveSoundProfile(new SoundProfile("rain", Collections.singletonMap("雨声", 0.5f), 1));
        store.saveSoundProfile(new SoundProfile("waves", Collections.singletonMap("海浪", 0.8f), 2));
        assertEquals("waves", store.loadSoundProfiles().get(0).getName());
        // The volume map survives the round trip exactly, so the allowed delta is zero.
        assertEquals(0.5f, store.loadSoundProfiles().get(1).getVolumes().get("雨声"), 0f);
        store.deleteSoundProfile("waves");
        assertEquals(1, store.loadSoundProfiles().size());
    }

    @Test
    public void demoWeekIsSeededOnceAndClearedAlone() {
        // The app seeded a week and one demo monitor when it started.
        assertEquals(7, store.loadLogs(context).size());
        assertTrue(store.hasUserData(context));
        // Seeding a second time adds nothing: the store still holds seven logs and one monitor.
        store.seedDemoData(context);
        assertEquals(7, store.loadLogs(context).size());
        assertEquals(1, store.loadMonitors(context).size());

        List<SleepLog> logs = new ArrayList<>(store.loadLogs(context));
        logs.add(new SleepLog(store.nextId(), DayLabels.INSTANCE.label(0), 0, 0, 60000, 0, 3, List.of()));
        store.saveLogs(context, logs);
        // clearDemoData removes the seeded logs and the monitor but keeps the added log;
        // hasUserData then reports false.
        store.clearDemoData(context);
        assertEquals(1, store.loadLogs(context).size());
        assertTrue(store.loadMonitors(context).isEmpty());
        assertFalse(store.hasUserData(context));
    }
}
