/*
 * Creates the two high-importance channels the receivers post to.
 */
package o;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

public final class NotificationChannels {
    public static final NotificationChannels INSTANCE = new NotificationChannels();

    private NotificationChannels() {
    }

    /**
     * Both channels are high importance. Creating a channel whose id already exists does not
     * change its importance, so repeated calls leave any user changes in place. The receivers must
     * post to exactly these ids.
     */
    public void createChannels(Context context) {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        manager.createNotificationChannel(
                new NotificationChannel("sleep_reminder_v2", "入睡提醒", NotificationManager.IMPORTANCE_HIGH));
        manager.createNotificationChannel(
                new NotificationChannel("sleep_wake_v1", "起床提醒", NotificationManager.IMPORTANCE_HIGH));
    }
}
