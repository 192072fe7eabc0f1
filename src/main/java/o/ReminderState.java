/*
 * Keeps what is shown in line with the settings: a reminder or wake alarm that is turned off leaves
 * no notification of its own behind.
 */
package o;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import com.evvorio.anmiansleepbox.data.sleep.SleepStore;

public final class ReminderState {
    public static final ReminderState INSTANCE = new ReminderState();

    private ReminderState() {
    }

    public void syncReminder(Context context) {
        if (!SleepStore.INSTANCE.isReminderEnabled()) {
            NotificationManagerCompat.from(context).cancel(20261009);
        }
    }

    public void syncWake(Context context) {
        if (!SleepStore.INSTANCE.isWakeWindowEnabled()) {
            NotificationManagerCompat.from(context).cancel(20261010);
        }
    }
}
