/*
 * Both alarms together: rescheduleAll sets the reminder and the wake alarm again from the stored
 * settings.
 */
package o;

import android.content.Context;

import com.evvorio.anmiansleepbox.data.reminder.SleepReminder;

public final class Alarms {
    public static final Alarms INSTANCE = new Alarms();

    private Alarms() {
    }

    /**
     * The ringing is the notification's own alarm sound, which stops when the dismiss receiver
     * cancels the notification, so nothing else has to stop first.
     */
    public void beginDismiss() {
    }

    public void rescheduleAll(Context context) {
        SleepReminder.INSTANCE.scheduleReminder(context);
        SleepReminder.INSTANCE.scheduleWakeAlarm(context);
    }
}
