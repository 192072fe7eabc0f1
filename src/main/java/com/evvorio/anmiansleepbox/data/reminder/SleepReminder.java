/*
 * The reminder engine. scheduleReminder and scheduleWakeAlarm set, or cancel when off, the one
 * alarm each of the bedtime reminder (SleepReminderReceiver) and the wake window
 * (SleepWakeReceiver), from the settings SleepStore keeps. markFired records the day the reminder
 * went off, so it is not set again for that day. formatAdvice and currentWakeInfo give the
 * notification texts their numbers from the stored logs and sessions.
 */
package com.evvorio.anmiansleepbox.data.reminder;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.evvorio.anmiansleepbox.data.sleep.SleepStore;

import java.util.Calendar;
import java.util.List;

import common.DayLabels;
import common.Prefs;
import common.SleepLog;
import common.SleepSession;

public final class SleepReminder {
    public static final SleepReminder INSTANCE = new SleepReminder();

    /** One sleep cycle, 90 minutes. */
    static final long CYCLE_MILLIS = 90 * 60000L;

    private SleepReminder() {
    }

    public void scheduleReminder(Context context) {
        SleepStore store = SleepStore.INSTANCE;
        PendingIntent pi = alarmIntent(context, SleepReminderReceiver.class,
                "com.evvorio.anmiansleepbox.action.SLEEP_REMIND", 20261013);
        AlarmManager alarms = context.getSystemService(AlarmManager.class);
        if (!store.isReminderEnabled()) {
            alarms.cancel(pi);
            return;
        }
        Calendar at = next(store.getRemindHour() * 60 + store.getRemindMinute());
        // A reminder that already went off today waits for tomorrow's.
        if (DayLabels.INSTANCE.label(0).equals(Prefs.INSTANCE.getString("remind_fired_day", null))
                && at.get(Calendar.DAY_OF_YEAR) == Calendar.getInstance().get(Calendar.DAY_OF_YEAR)) {
            at.add(Calendar.DAY_OF_YEAR, 1);
        }
        alarms.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, at.getTimeInMillis(), pi);
    }

    /**
     * The alarm may go off anywhere in the window, from its start to its end (minutes of the day;
     * an end before the start lies on the next day).
     */
    public void scheduleWakeAlarm(Context context) {
        SleepStore store = SleepStore.INSTANCE;
        PendingIntent pi = alarmIntent(context, SleepWakeReceiver.class,
                "com.evvorio.anmiansleepbox.action.SLEEP_WAKE", 20261014);
        AlarmManager alarms = context.getSystemService(AlarmManager.class);
        if (!store.isWakeWindowEnabled()) {
            alarms.cancel(pi);
            return;
        }
        int start = store.getWakeWindowStart();
        long length = ((store.getWakeWindowEnd() - start + 1440) % 1440) * 60000L;
        alarms.setWindow(AlarmManager.RTC_WAKEUP, next(start).getTimeInMillis(), length, pi);
    }

    public void markFired(Context context) {
        Prefs.INSTANCE.putString("remind_fired_day", DayLabels.INSTANCE.label(0));
    }

    /**
     * With the smart reminder on and logs stored, the average time to fall asleep and the average
     * sleep of the last seven logs; otherwise null.
     */
    public String formatAdvice(Context context) {
        SleepStore store = SleepStore.INSTANCE;
        List<SleepLog> logs = store.loadLogs(context);
        if (!store.isRemindSmart() || logs.isEmpty()) {
            return null;
        }
        int count = Math.min(logs.size(), 7);
        long latency = 0;
        long slept = 0;
        for (SleepLog log : logs.subList(0, count)) {
            latency += log.getStartTime() - log.getBedTime();
            slept += log.getEndTime() - log.getStartTime();
        }
        long sleptMinutes = slept / count / 60000L;
        return "最近 " + count + " 晚平均 " + (latency / count / 60000L) + " 分钟入睡，睡 "
                + (sleptMinutes / 60) + " 小时 " + (sleptMinutes % 60) + " 分";
    }

    /**
     * The whole cycles slept since the latest session started, when one started in the last
     * 24 hours and at least one cycle has passed; otherwise null.
     */
    public WakeInfo currentWakeInfo(Context context) {
        List<SleepSession> sessions = SleepStore.INSTANCE.loadSessions(context);
        if (sessions.isEmpty()) {
            return null;
        }
        long asleep = System.currentTimeMillis() - sessions.get(0).getStartTime();
        int cycles = (int) (asleep / CYCLE_MILLIS);
        return asleep < 24 * 3600000L && cycles > 0 ? new WakeInfo(cycles) : null;
    }

    private static PendingIntent alarmIntent(Context context, Class<?> receiver, String action, int requestCode) {
        Intent intent = new Intent(context, receiver).setAction(action);
        return PendingIntent.getBroadcast(context, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /** The next time the clock shows this minute of the day, from now on. */
    private static Calendar next(int minuteOfDay) {
        Calendar now = Calendar.getInstance();
        Calendar at = (Calendar) now.clone();
        at.set(Calendar.HOUR_OF_DAY, minuteOfDay / 60);
        at.set(Calendar.MINUTE, minuteOfDay % 60);
        at.set(Calendar.SECOND, 0);
        at.set(Calendar.MILLISECOND, 0);
        if (!at.after(now)) {
            at.add(Calendar.DAY_OF_YEAR, 1);
        }
        return at;
    }

    public static final class WakeInfo {
        private final int cycles;

        public WakeInfo(int cycles) {
            this.cycles = cycles;
        }

        public int getCycles() {
            return cycles;
        }
    }
}
