/*
 * Stores the app's sleep data in Prefs.INSTANCE, each record kind as a JSON string and each
 * setting as a plain value under its own key. The kinds are logs, night monitors, sessions, sound
 * profiles, caffeine entries, worries, breath patterns and mixer volumes. All JSON goes through
 * one shared Gson. Each loader reads its key and parses it with a TypeToken subclass. It falls
 * back to an empty collection when nothing is stored or parsing throws, and most loaders sort the
 * result with a comparator. Each save method rewrites its whole key, and each add, delete
 * and toggle helper loads, changes and saves. seedDemoData writes a week of logs and one monitor
 * and records the log ids, so clearDemoData can remove them later, and hasUserData decides whether
 * seeding runs.
 */
package com.evvorio.anmiansleepbox.data.sleep;

import android.content.Context;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import common.BreathPattern;
import common.Caffeine;
import common.DayLabels;
import common.NightMonitor;
import common.Prefs;
import common.SleepLog;
import common.SleepSession;
import common.SoundProfile;
import common.Worry;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import o.jf1;

public final class SleepStore {
    /**
     * Holds no state of its own; every method works on Prefs.INSTANCE directly.
     */
    public static final SleepStore INSTANCE = new SleepStore();
    public static final int $stable = 8;

    /**
     * One Gson shared by every loader and saver; the TypeToken subclasses give it the generic list
     * and map types, so elements are rebuilt as their own classes.
     */
    public static final Gson gson = new Gson();

    /**
     * Returns at once when hasUserData is true, so seeding happens only once until clearDemoData
     * runs.
     */
    public final void seedDemoData(Context context) {
        // getClass only makes a null context fail with NullPointerException; storage never uses
        // the context, and the other methods use the same check.
        context.getClass();
        if (hasUserData(context)) {
            return;
        }
        // A week of demo logs; days that already have a log are skipped.
        List<SleepLog> logs = CollectionsKt.toMutableList(loadLogs(context));
        List<Long> demoIds = new ArrayList();
        Calendar nowCal = Calendar.getInstance();
        // The four tables are read at i - 1, so entry 0 is for yesterday (i = 1) and entry 6 for
        // seven days back; each must keep seven entries or get throws IndexOutOfBoundsException.
        List<Integer> baseDurations = CollectionsKt.listOf(450, 410, 480, 435, 395, 470, 460);
        List<Integer> baseLatencies = CollectionsKt.listOf(25, 40, 15, 30, 50, 20, 18);
        List<Integer> baseQuality = CollectionsKt.listOf(4, 3, 5, 4, 3, 5, 4);
        List<List> baseTags = CollectionsKt.listOf(CollectionsKt.listOf("regular", "exercise"), CollectionsKt.listOf("screen", "caffeine"), CollectionsKt.listOf("cool_room", "morning_light", "regular"), CollectionsKt.listOf("exercise"), CollectionsKt.listOf("stress", "screen"), CollectionsKt.listOf("cool_room", "regular"), CollectionsKt.listOf("morning_light", "regular"));
        // i runs from 1 to 7, one more day back on each step; DayLabels.label(i) gives the key
        // checked against stored day keys.
        for (int i = 1; i < 8; i++) {
            String key = DayLabels.INSTANCE.label(i);
            boolean hasLog = false;
            Iterator it = logs.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                // A single log whose day key equals key is enough to skip that day.
                if (Intrinsics.areEqual(((SleepLog) it.next()).getDayKey(), key)) {
                    hasLog = true;
                    break;
                }
            }
            if (!hasLog) {
                // Cloned, so each day is counted back from the same current instant instead of
                // shifting nowCal again and again.
                Calendar cal = (Calendar) nowCal.clone();
                // Stepping back by DAY_OF_YEAR crosses month and year ends; the time is then set
                // to hour 23, the minute, and zero seconds and milliseconds.
                cal.add(Calendar.DAY_OF_YEAR, -i);
                cal.set(Calendar.HOUR_OF_DAY, 23);
                // The minute cycles through 22, 34 and 10: i = 1 gives 22, i = 2 gives 34, i = 3
                // gives 10 and i = 4 gives 22 again.
                cal.set(Calendar.MINUTE, (i % 3) * 12 + 10);
                cal.set(Calendar.SECOND, 0);
                cal.set(Calendar.MILLISECOND, 0);
                long bedTime = cal.getTimeInMillis();
                // Latency and duration are minutes turned into milliseconds. For i = 1, bed is at
                // 23:22, sleep starts 25 minutes later at 23:47, and it ends 450 minutes after
                // that at 07:17.
                long startTime = bedTime + baseLatencies.get(i - 1) * 60000L;
                long endTime = startTime + baseDurations.get(i - 1) * 60000L;
                // Only the fifth day back (index 4) gets one awakening; every other day gets zero.
                int awakenings = i - 1 == 4 ? 1 : 0;
                // Each demo id is taken from the shared counter and remembered, so clearDemoData
                // can later remove exactly these logs.
                long id = nextId();
                demoIds.add(Long.valueOf(id));
                logs.add(new SleepLog(id, key, bedTime, startTime, endTime, awakenings, baseQuality.get(i - 1), baseTags.get(i - 1)));
            }
        }
        saveLogs(context, logs);
        Prefs prefs = Prefs.INSTANCE;
        // If all seven days already had logs, this stores an empty JSON array, and loadDemoLogIds
        // then yields an empty set.
        String json = gson.toJson(demoIds);
        json.getClass();
        prefs.putString("demo_log_ids_json", json);
        long now = System.currentTimeMillis();
        // morningEnd lies 32,400,000 ms before now and morningStart 59,280,000 ms before now, so
        // the span is 26,880,000 ms, which is 448 minutes.
        long morningEnd = now - 32400000;
        long morningStart = now - 59280000;
        // Both lists hold 24 values and go to the NightMonitor constructor unchanged.
        List<Float> stages = CollectionsKt.listOf(0.45f, 0.25f, 0.08f, 0.04f, 0.05f, 0.12f, 0.06f, 0.03f, 0.04f, 0.18f, 0.05f, 0.04f, 0.03f, 0.07f, 0.22f, 0.06f, 0.04f, 0.05f, 0.09f, 0.04f, 0.14f, 0.28f, 0.35f, 0.52f);
        List<Float> timeline = CollectionsKt.listOf(0.35f, 0.08f, 0.03f, 0.02f, 0.02f, 0.02f, 0.02f, 0.02f, 0.02f, 0.15f, 0.03f, 0.02f, 0.02f, 0.02f, 0.02f, 0.02f, 0.02f, 0.03f, 0.04f, 0.06f, 0.1f, 0.16f, 0.22f, 0.32f);
        // The monitor takes the next counter id after the log ids and is put in front by
        // addMonitor.
        addMonitor(context, new NightMonitor(nextId(), morningStart, morningEnd, 26880, 4.2f, 18.5f, 1, 0.91f, 4, stages, timeline, "雨夜助眠", 88, true));
    }

    /**
     * True only when demo log ids are recorded or a stored monitor reports isDemo; stored logs,
     * sessions or other records alone leave it false.
     */
    public final boolean hasUserData(Context context) {
        context.getClass();
        if (!loadDemoLogIds().isEmpty()) {
            return true;
        }
        List<NightMonitor> monitors = loadMonitors(context);
        // A null monitor list and an empty one both give false.
        if (monitors != null && !monitors.isEmpty()) {
            Iterator it = monitors.iterator();
            while (it.hasNext()) {
                if (((NightMonitor) it.next()).isDemo()) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * Logs are filtered, and the id key removed, only when demo ids exist. The monitor pass always
     * runs, keeping monitors whose isDemo is false and rewriting the key even when nothing
     * changed.
     */
    public final void clearDemoData(Context context) {
        context.getClass();
        Set ids = loadDemoLogIds();
        if (!ids.isEmpty()) {
            Iterable logs = loadLogs(context);
            Collection kept = new ArrayList();
            for (Object element : logs) {
                SleepLog it = (SleepLog) element;
                // The id is boxed to Long, so the lookup matches the Long elements Gson parsed
                // from the id list.
                if (!ids.contains(Long.valueOf(it.getId()))) {
                    kept.add(element);
                }
            }
            saveLogs(context, (List) kept);
            Prefs.INSTANCE.remove("demo_log_ids_json");
        }
        Iterable monitors = loadMonitors(context);
        Collection keptMonitors = new ArrayList();
        for (Object element : monitors) {
            if (!((NightMonitor) element).isDemo()) {
                keptMonitors.add(element);
            }
        }
        saveMonitors(context, (List) keptMonitors);
    }

    /**
     * Reads sleep_logs_json, parses it as a list of SleepLog, and sorts the list with
     * SleepLogComparator.
     */
    public final List<SleepLog> loadLogs(Context context) {
        context.getClass();
        Object result;
        try {
            jf1.a companion = jf1.b;
            // Gson returns null for an absent or empty string, which is why the null check
            // follows.
            List<SleepLog> list = gson.fromJson(Prefs.INSTANCE.getString("sleep_logs_json", null), new SleepLogListToken().getType());
            if (list == null) {
                list = CollectionsKt.emptyList();
            }
            result = jf1.b(list);
        } catch (Throwable e) {
            jf1.a companion2 = jf1.b;
            result = jf1.b(ResultKt.createFailure(e));
        }
        Object it = result;
        List emptyList = CollectionsKt.emptyList();
        if (jf1.f(it)) {
            it = emptyList;
        }
        return CollectionsKt.sortedWith((List) it, new SleepLogComparator());
    }

    /**
     * Writes the given list as it is, replacing the whole stored array; unlike saveMonitors, this
     * path keeps every entry.
     */
    public final void saveLogs(Context context, List<SleepLog> logs) {
        context.getClass();
        logs.getClass();
        Prefs prefs = Prefs.INSTANCE;
        String json = gson.toJson(logs);
        json.getClass();
        prefs.putString("sleep_logs_json", json);
    }

    /**
     * Same read, parse and fallback steps as loadLogs, under custom_sound_profiles_json and with
     * SoundProfileComparator.
     */
    public final List<SoundProfile> loadSoundProfiles() {
        Object it;
        try {
            jf1.a companion = jf1.b;
            List<SoundProfile> list = gson.fromJson(Prefs.INSTANCE.getString("custom_sound_profiles_json", null), new SoundProfileListToken().getType());
            if (list == null) {
                list = CollectionsKt.emptyList();
            }
            it = jf1.b(list);
        } catch (Throwable e) {
            jf1.a companion2 = jf1.b;
            it = jf1.b(ResultKt.createFailure(e));
        }
        List emptyList = CollectionsKt.emptyList();
        if (jf1.f(it)) {
            it = emptyList;
        }
        return CollectionsKt.sortedWith((List) it, new SoundProfileComparator());
    }

    /**
     * Works by name: stored profiles whose name equals the new one's are dropped, and the new
     * profile goes to index 0. Only the first 32 of the list are written.
     */
    public final void saveSoundProfile(SoundProfile profile) {
        profile.getClass();
        Iterable profiles = loadSoundProfiles();
        Collection kept = new ArrayList();
        for (Object element : profiles) {
            SoundProfile it = (SoundProfile) element;
            if (!Intrinsics.areEqual(it.getName(), profile.getName())) {
                kept.add(element);
            }
        }
        List result = CollectionsKt.toMutableList(kept);
        result.add(0, profile);
        Prefs prefs = Prefs.INSTANCE;
        String json = gson.toJson(CollectionsKt.take(result, 32));
        json.getClass();
        prefs.putString("custom_sound_profiles_json", json);
    }

    /**
     * Every profile whose name equals name is removed; if none match, the unchanged list is still
     * rewritten.
     */
    public final void deleteSoundProfile(String name) {
        name.getClass();
        Iterable profiles = loadSoundProfiles();
        Collection kept = new ArrayList();
        for (Object element : profiles) {
            if (!Intrinsics.areEqual(((SoundProfile) element).getName(), name)) {
                kept.add(element);
            }
        }
        Prefs prefs = Prefs.INSTANCE;
        String json = gson.toJson((List) kept);
        json.getClass();
        prefs.putString("custom_sound_profiles_json", json);
    }

    /**
     * Same pattern as loadLogs, under night_monitors_json and with NightMonitorComparator.
     */
    public final List<NightMonitor> loadMonitors(Context context) {
        context.getClass();
        Object result;
        try {
            jf1.a companion = jf1.b;
            List<NightMonitor> list = gson.fromJson(Prefs.INSTANCE.getString("night_monitors_json", null), new NightMonitorListToken().getType());
            if (list == null) {
                list = CollectionsKt.emptyList();
            }
            result = jf1.b(list);
        } catch (Throwable e) {
            jf1.a companion2 = jf1.b;
            result = jf1.b(ResultKt.createFailure(e));
        }
        Object it = result;
        List emptyList = CollectionsKt.emptyList();
        if (jf1.f(it)) {
            it = emptyList;
        }
        return CollectionsKt.sortedWith((List) it, new NightMonitorComparator());
    }

    public final void saveMonitors(Context context, List<NightMonitor> monitors) {
        context.getClass();
        monitors.getClass();
        Prefs prefs = Prefs.INSTANCE;
        // Every monitor write, including addMonitor, deleteMonitor and clearDemoData, keeps
        // only the first 120 here.
        String json = gson.toJson(CollectionsKt.take(monitors, 120));
        json.getClass();
        prefs.putString("night_monitors_json", json);
    }

    /**
     * Puts the monitor at index 0 of the loaded list, then writes everything back through
     * saveMonitors.
     */
    public final void addMonitor(Context context, NightMonitor monitor) {
        context.getClass();
        monitor.getClass();
        List result = CollectionsKt.toMutableList(loadMonitors(context));
        result.add(0, monitor);
        saveMonitors(context, result);
    }

    /**
     * Removes every monitor with this id; an unknown id leaves the list as it was, but it is still
     * rewritten.
     */
    public final void deleteMonitor(Context context, long id) {
        context.getClass();
        Iterable monitors = loadMonitors(context);
        Collection kept = new ArrayList();
        for (Object element : monitors) {
            if (((NightMonitor) element).getId() != id) {
                kept.add(element);
            }
        }
        saveMonitors(context, (List) kept);
    }

    /**
     * Same pattern as loadLogs, under sleep_sessions_json and with SleepSessionComparator.
     */
    public final List<SleepSession> loadSessions(Context context) {
        context.getClass();
        Object result;
        try {
            jf1.a companion = jf1.b;
            List<SleepSession> list = gson.fromJson(Prefs.INSTANCE.getString("sleep_sessions_json", null), new SleepSessionListToken().getType());
            if (list == null) {
                list = CollectionsKt.emptyList();
            }
            result = jf1.b(list);
        } catch (Throwable e) {
            jf1.a companion2 = jf1.b;
            result = jf1.b(ResultKt.createFailure(e));
        }
        Object it = result;
        List emptyList = CollectionsKt.emptyList();
        if (jf1.f(it)) {
            it = emptyList;
        }
        return CollectionsKt.sortedWith((List) it, new SleepSessionComparator());
    }

    /**
     * Writes the list as given; only addSession keeps the first 200 before calling here.
     */
    public final void saveSessions(Context context, List<SleepSession> sessions) {
        context.getClass();
        sessions.getClass();
        Prefs prefs = Prefs.INSTANCE;
        String json = gson.toJson(sessions);
        json.getClass();
        prefs.putString("sleep_sessions_json", json);
    }

    /**
     * Puts the session at index 0 of the loaded list and saves the first 200.
     */
    public final void addSession(Context context, SleepSession session) {
        context.getClass();
        session.getClass();
        List result = CollectionsKt.toMutableList(loadSessions(context));
        result.add(0, session);
        saveSessions(context, CollectionsKt.take(result, 200));
    }

    public final boolean isReminderEnabled() {
        return Prefs.INSTANCE.getBoolean("remind_enabled", false);
    }

    /**
     * Together with the minute default, an unset reminder reads as 22:30.
     */
    public final int getRemindHour() {
        return Prefs.INSTANCE.getInt("remind_hour", 22);
    }

    public final int getRemindMinute() {
        return Prefs.INSTANCE.getInt("remind_minute", 30);
    }

    public final boolean isRemindSmart() {
        return Prefs.INSTANCE.getBoolean("remind_smart", false);
    }

    /**
     * Writes the four keys one by one with no range check on hour or minute.
     */
    public final void saveReminder(boolean enabled, int hour, int minute, boolean smart) {
        Prefs prefs = Prefs.INSTANCE;
        prefs.putBoolean("remind_enabled", enabled);
        prefs.putInt("remind_hour", hour);
        prefs.putInt("remind_minute", minute);
        prefs.putBoolean("remind_smart", smart);
    }

    /**
     * Returns 390 until saveWakeWindow stores a value; the end reads 435 by default.
     */
    public final int getWakeWindowStart() {
        return Prefs.INSTANCE.getInt("wake_window_start", 390);
    }

    public final int getWakeWindowEnd() {
        return Prefs.INSTANCE.getInt("wake_window_end", 435);
    }

    public final boolean isWakeWindowEnabled() {
        return Prefs.INSTANCE.getBoolean("wake_window_enabled", false);
    }

    /**
     * Start and end are stored as given; nothing checks that start comes before end.
     */
    public final void saveWakeWindow(boolean enabled, int start, int end) {
        Prefs prefs = Prefs.INSTANCE;
        prefs.putBoolean("wake_window_enabled", enabled);
        prefs.putInt("wake_window_start", start);
        prefs.putInt("wake_window_end", end);
    }

    /**
     * Same pattern as loadLogs, under caffeine_json and with CaffeineComparator.
     */
    public final List<Caffeine> loadCaffeine(Context context) {
        Object it;
        context.getClass();
        try {
            jf1.a companion = jf1.b;
            List<Caffeine> list = gson.fromJson(Prefs.INSTANCE.getString("caffeine_json", null), new CaffeineListToken().getType());
            if (list == null) {
                list = CollectionsKt.emptyList();
            }
            it = jf1.b(list);
        } catch (Throwable e) {
            jf1.a companion2 = jf1.b;
            it = jf1.b(ResultKt.createFailure(e));
        }
        List emptyList = CollectionsKt.emptyList();
        if (jf1.f(it)) {
            it = emptyList;
        }
        return CollectionsKt.sortedWith((List) it, new CaffeineComparator());
    }

    public final void saveRecentCaffeine(Context context, List<Caffeine> recent) {
        context.getClass();
        recent.getClass();
        // Only entries from the last 48 hours are kept.
        long cutoff = System.currentTimeMillis() - 172800000L;
        Prefs prefs = Prefs.INSTANCE;
        Collection kept = new ArrayList();
        for (Object element : recent) {
            if (((Caffeine) element).getTimestamp() >= cutoff) {
                kept.add(element);
            }
        }
        String json = gson.toJson(kept);
        json.getClass();
        prefs.putString("caffeine_json", json);
    }

    /**
     * Parses the ids as a list and makes a set of it. The empty set is used when the list is null,
     * when toSet returns null, or when jf1.f reports the caught case.
     */
    public final Set<Long> loadDemoLogIds() {
        Object result;
        try {
            jf1.a companion = jf1.b;
            List list = gson.fromJson(Prefs.INSTANCE.getString("demo_log_ids_json", null), new DemoLogIdListToken().getType());
            Set set;
            if (list == null || (set = CollectionsKt.toSet(list)) == null) {
                set = SetsKt.emptySet();
            }
            result = jf1.b(set);
        } catch (Throwable e) {
            jf1.a companion2 = jf1.b;
            result = jf1.b(ResultKt.createFailure(e));
        }
        Object ids = result;
        Set emptySet = SetsKt.emptySet();
        if (jf1.f(ids)) {
            ids = emptySet;
        }
        return (Set) ids;
    }

    /**
     * Same pattern as loadLogs, under cbti_worries_json and with WorryComparator.
     */
    public final List<Worry> loadWorries() {
        Object it;
        try {
            jf1.a companion = jf1.b;
            List<Worry> list = gson.fromJson(Prefs.INSTANCE.getString("cbti_worries_json", null), new WorryListToken().getType());
            if (list == null) {
                list = CollectionsKt.emptyList();
            }
            it = jf1.b(list);
        } catch (Throwable e) {
            jf1.a companion2 = jf1.b;
            it = jf1.b(ResultKt.createFailure(e));
        }
        List emptyList = CollectionsKt.emptyList();
        if (jf1.f(it)) {
            it = emptyList;
        }
        return CollectionsKt.sortedWith((List) it, new WorryComparator());
    }

    public final void saveWorries(List<Worry> worries) {
        worries.getClass();
        Prefs prefs = Prefs.INSTANCE;
        // Each worry write, from add, toggle or delete, keeps only the first 64.
        String json = gson.toJson(CollectionsKt.take(worries, 64));
        json.getClass();
        prefs.putString("cbti_worries_json", json);
    }

    public final void addWorry(Worry worry) {
        worry.getClass();
        // Puts the worry at index 0 of the loaded list, then saves it through saveWorries.
        List result = CollectionsKt.toMutableList(loadWorries());
        result.add(0, worry);
        saveWorries(result);
    }

    /**
     * Rebuilds the list in loaded order. Each worry with this id becomes a copy whose isDone is
     * flipped, and every other worry passes through as it is; if ids repeat, all matches flip.
     */
    public final void toggleWorry(long id) {
        Iterable worries = loadWorries();
        Collection updated = new ArrayList(CollectionsKt.collectionSizeOrDefault(worries, 10));
        for (Object item : worries) {
            Worry it = (Worry) item;
            if (it.getId() == id) {
                it = new Worry(it.getId(), it.getCreatedAt(), it.getText(), it.getPlan(), it.getLevel(), !it.isDone());
            }
            updated.add(it);
        }
        saveWorries((List) updated);
    }

    /**
     * Removes every worry with the id; an unknown id still rewrites the list unchanged.
     */
    public final void deleteWorry(long id) {
        Iterable worries = loadWorries();
        Collection kept = new ArrayList();
        for (Object element : worries) {
            if (((Worry) element).getId() != id) {
                kept.add(element);
            }
        }
        saveWorries((List) kept);
    }

    /**
     * Unlike the other list loaders, this one applies no comparator, so it returns the stored
     * order, which saveBreathPattern starts with the latest save.
     */
    public final List<BreathPattern> loadBreathPatterns() {
        Object it;
        try {
            jf1.a companion = jf1.b;
            List<BreathPattern> list = gson.fromJson(Prefs.INSTANCE.getString("breath_patterns_json", null), new BreathPatternListToken().getType());
            if (list == null) {
                list = CollectionsKt.emptyList();
            }
            it = jf1.b(list);
        } catch (Throwable e) {
            jf1.a companion2 = jf1.b;
            it = jf1.b(ResultKt.createFailure(e));
        }
        List emptyList = CollectionsKt.emptyList();
        if (jf1.f(it)) {
            it = emptyList;
        }
        return (List) it;
    }

    public final void saveBreathPatterns(List<BreathPattern> patterns) {
        patterns.getClass();
        Prefs prefs = Prefs.INSTANCE;
        String json = gson.toJson(CollectionsKt.take(patterns, 64));
        json.getClass();
        prefs.putString("breath_patterns_json", json);
    }

    /**
     * Returns the parsed draft, or null when nothing is stored (Gson yields null) or when
     * jf1.f(it) holds after a caught failure.
     */
    public final BreathPattern loadBreathPatternDraft() {
        Object it;
        try {
            jf1.a companion = jf1.b;
            it = jf1.b(gson.fromJson(Prefs.INSTANCE.getString("breath_pattern_draft_json", null), BreathPattern.class));
        } catch (Throwable e) {
            jf1.a companion2 = jf1.b;
            it = jf1.b(ResultKt.createFailure(e));
        }
        Object result = !jf1.f(it) ? it : null;
        if (result != null) {
            return (BreathPattern) result;
        }
        return null;
    }

    /**
     * Works by name like saveSoundProfile: patterns whose name equals the new one's are dropped,
     * the new one goes to index 0, and saveBreathPatterns keeps the first 64.
     */
    public final void saveBreathPattern(BreathPattern pattern) {
        pattern.getClass();
        Iterable patterns = loadBreathPatterns();
        Collection kept = new ArrayList();
        for (Object element : patterns) {
            if (!Intrinsics.areEqual(((BreathPattern) element).getName(), pattern.getName())) {
                kept.add(element);
            }
        }
        List result = CollectionsKt.toMutableList(kept);
        result.add(0, pattern);
        saveBreathPatterns(result);
    }

    /**
     * A single draft object that overwrites the previous one; saved patterns are kept apart under
     * their own key.
     */
    public final void saveBreathPatternDraft(BreathPattern pattern) {
        pattern.getClass();
        Prefs prefs = Prefs.INSTANCE;
        String json = gson.toJson(pattern);
        json.getClass();
        prefs.putString("breath_pattern_draft_json", json);
    }

    /**
     * Removes every pattern whose name equals the given name.
     */
    public final void deleteBreathPattern(String name) {
        name.getClass();
        Iterable patterns = loadBreathPatterns();
        Collection kept = new ArrayList();
        for (Object element : patterns) {
            if (!Intrinsics.areEqual(((BreathPattern) element).getName(), name)) {
                kept.add(element);
            }
        }
        saveBreathPatterns((List) kept);
    }

    /**
     * Parses a map from String keys to Float volumes; a missing string, null result or caught
     * failure gives the empty map.
     */
    public final Map<String, Float> loadMixerVolumes() {
        Object it;
        try {
            jf1.a companion = jf1.b;
            Map<String, Float> map = gson.fromJson(Prefs.INSTANCE.getString("mixer_volumes_json", null), new MixerVolumeMapToken().getType());
            if (map == null) {
                map = MapsKt.emptyMap();
            }
            it = jf1.b(map);
        } catch (Throwable e) {
            jf1.a companion2 = jf1.b;
            it = jf1.b(ResultKt.createFailure(e));
        }
        Map emptyMap = MapsKt.emptyMap();
        if (jf1.f(it)) {
            it = emptyMap;
        }
        return (Map) it;
    }

    /**
     * Replaces the whole stored map, so keys left out of values are gone afterwards.
     */
    public final void saveMixerVolumes(Map<String, Float> values) {
        values.getClass();
        Prefs prefs = Prefs.INSTANCE;
        String json = gson.toJson(values);
        json.getClass();
        prefs.putString("mixer_volumes_json", json);
    }

    /**
     * The counter starts at 1 when unset: the first call stores 2 and returns 1, and the next
     * returns 2. Demo logs and the demo monitor both draw ids from it.
     */
    public final long nextId() {
        Prefs prefs = Prefs.INSTANCE;
        long id = prefs.getLong("sleep_next_id", 1L);
        prefs.putLong("sleep_next_id", 1 + id);
        return id;
    }
}
