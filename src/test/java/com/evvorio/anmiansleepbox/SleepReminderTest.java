/*
 * Robolectric tests for SleepReminder. Each test sets a schedule in the shared SleepStore and lets
 * SleepReminder arm an AlarmManager alarm. It fires the alarm by sending its PendingIntent and
 * running the main looper. It then checks the notification posted under 20261009 or 20261010,
 * where the alarm lands next, and that the notification's first action removes it. Alarms are told
 * apart only by their intent actions, REMIND and WAKE.
 */
package com.evvorio.anmiansleepbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.evvorio.anmiansleepbox.data.reminder.SleepReminder;
import com.evvorio.anmiansleepbox.data.sleep.SleepStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.util.Calendar;

import common.SleepSession;

@RunWith(RobolectricTestRunner.class)
public class SleepReminderTest {
    private static final String REMIND = "com.evvorio.anmiansleepbox.action.SLEEP_REMIND";
    private static final String WAKE = "com.evvorio.anmiansleepbox.action.SLEEP_WAKE";

    private final Application app = RuntimeEnvironment.getApplication();
    private final SleepStore store = SleepStore.INSTANCE;
    private final NotificationManager notifications = app.getSystemService(NotificationManager.class);

    /**
     * Returns the first alarm the shadow AlarmManager holds whose saved intent carries this
     * action, or null when none does, so null means that alarm is not armed.
     */
    private ScheduledAlarm alarm(String action) {
        for (ScheduledAlarm alarm : shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms()) {
            if (action.equals(shadowOf(alarm.operation).getSavedIntent().getAction())) {
                return alarm;
            }
        }
        return null;
    }

    /**
     * send runs the alarm's PendingIntent; idling the main looper lets the broadcast be handled
     * and the notification posted before the test looks for it.
     */
    private void deliver(ScheduledAlarm alarm) throws Exception {
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bedtimeReminderRingsOnceADayAndStops() throws Exception {
        store.saveReminder(true, 22, 30, false);
        SleepReminder.INSTANCE.scheduleReminder(app);
        assertDue(alarm(REMIND), 22, 30);

        deliver(alarm(REMIND));
        Notification shown = shadowOf(notifications).getNotification(20261009);
        assertEquals("sleep_reminder_v2", shown.getChannelId());
        // Once delivered, the reminder arms itself again: the next trigger falls on tomorrow's day
        // of year at hour 22.
        Calendar next = Calendar.getInstance();
        next.setTimeInMillis(alarm(REMIND).getTriggerAtMs());
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_YEAR, 1);
        assertEquals(tomorrow.get(Calendar.DAY_OF_YEAR), next.get(Calendar.DAY_OF_YEAR));
        assertEquals(22, next.get(Calendar.HOUR_OF_DAY));

        // Sending the first action's intent and idling the looper clears notification 20261009.
        shown.actions[0].actionIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(notifications).getNotification(20261009));
    }

    @Test
    public void wakeWindowCountsWholeCyclesSinceBedtime() throws Exception {
        long now = System.currentTimeMillis();
        store.addSession(app, new SleepSession(store.nextId(), now - 5 * 3600000L));
        // 390 and 450 are minutes of the day: 390 = 6 × 60 + 30 gives the 06:30 trigger, and 450 −
        // 390 = 60 minutes gives the window length checked below.
        store.saveWakeWindow(true, 390, 450);
        SleepReminder.INSTANCE.scheduleWakeAlarm(app);
        ScheduledAlarm wake = alarm(WAKE);
        assertDue(wake, 6, 30);
        assertEquals(60 * 60000L, wake.getWindowLengthMs());

        deliver(wake);
        Notification shown = shadowOf(notifications).getNotification(20261010);
        assertEquals("sleep_wake_v1", shown.getChannelId());
        // 5.5 hours asleep make three whole 90-minute cycles.
        assertTrue(shown.extras.getString(Notification.EXTRA_TEXT).startsWith("睡满 3 个睡眠周期"));
        shown.actions[0].actionIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(notifications).getNotification(20261010));
    }

    @Test
    public void timeChangeReschedulesAndOffCancels() {
        store.saveReminder(true, 23, 0, false);
        // Saving the setting arms nothing; the ACTION_TIME_CHANGED broadcast is what makes the app
        // schedule the 23:00 reminder.
        assertNull(alarm(REMIND));
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        assertDue(alarm(REMIND), 23, 0);

        // Once turned off, scheduleReminder leaves no REMIND alarm armed.
        store.saveReminder(false, 23, 0, false);
        SleepReminder.INSTANCE.scheduleReminder(app);
        assertNull(alarm(REMIND));
    }

    /** Due at this time of day within the next 24 hours. */
    private static void assertDue(ScheduledAlarm alarm, int hour, int minute) {
        // Compares minutes of the day, so 22:30 is 22 × 60 + 30 = 1350, then requires the trigger
        // to lie after now and at most 24 hours ahead.
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(hour * 60 + minute, at.get(Calendar.HOUR_OF_DAY) * 60 + at.get(Calendar.MINUTE));
        long ahead = alarm.getTriggerAtMs() - System.currentTimeMillis();
        assertTrue(ahead > 0 && ahead <= 24 * 3600000L);
    }
}
