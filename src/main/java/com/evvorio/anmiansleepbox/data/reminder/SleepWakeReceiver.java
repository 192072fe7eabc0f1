/*
 * Handles the wake alarm: it syncs wake state, posts a wake-up notification built from the current
 * wake info, reschedules all alarms, and schedules the next wake alarm. The notification opens
 * MainActivity. Its stop action goes to SleepReminderDismissReceiver with the wake dismiss action.
 */
package com.evvorio.anmiansleepbox.data.reminder;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.evvorio.anmiansleepbox.MainActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import o.Alarms;
import o.DrawableRes;
import o.Outcome;
import o.ReminderState;

@StabilityInferred(parameters = 0)
public final class SleepWakeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Other actions return before any state changes.
        if (!Intrinsics.areEqual(intent.getAction(), "com.evvorio.anmiansleepbox.action.SLEEP_WAKE")) {
            return;
        }

        ReminderState.INSTANCE.syncWake(context);

        SleepReminder reminder = SleepReminder.INSTANCE;
        // A null result from currentWakeInfo is handled with generic text in the notification.
        showWakeNotification(context, reminder.currentWakeInfo(context));

        Alarms.INSTANCE.rescheduleAll(context);
        reminder.scheduleWakeAlarm(context);
    }

    public final void showWakeNotification(Context context, SleepReminder.WakeInfo info) {
        Intent mainIntent = new Intent(context, MainActivity.class);
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request codes 20261011 and 20261012 differ from the reminder's 20261009 and 20261010, so
        // these PendingIntents do not replace the reminder's when both notifications exist.
        PendingIntent openPi = PendingIntent.getActivity(
                context, 20261011, mainIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        Intent dismissIntent = new Intent(context, SleepReminderDismissReceiver.class);
        dismissIntent.setAction("com.evvorio.anmiansleepbox.action.SLEEP_WAKE_DISMISS");
        PendingIntent dismissPi = PendingIntent.getBroadcast(
                context, 20261012, dismissIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        String body;
        // With info, for example 5 cycles, the expanded text states 5 full 90-minute cycles and
        // the short text reads "睡满 5 个睡眠周期，现在醒来最不容易昏沉". Without info, both show "到起床窗口了。".
        if (info != null) {
            body = "按 90 分钟睡眠周期推算，你刚好睡满 "
                    + info.getCycles()
                    + " 个周期。这是按时长推算的，不是监测到你在浅睡。";
        } else {
            body = "到起床窗口了。";
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "sleep_wake_v1")
                .setSmallIcon(DrawableRes.smallIcon)
                .setContentTitle("该起床了")
                .setContentText(info != null
                        ? "睡满 " + info.getCycles() + " 个睡眠周期，现在醒来最不容易昏沉"
                        : body)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(body))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setCategory(NotificationCompat.CATEGORY_ALARM)
                .setAutoCancel(true)
                .setContentIntent(openPi)
                .addAction(0, "停止响铃", dismissPi);

        try {
            Outcome.Companion companion = Outcome.Companion;
            // Id 20261010 matches the id the dismiss receiver cancels for the wake action. The
            // catch keeps a failed post from throwing, so rescheduling still runs.
            NotificationManagerCompat.from(context).notify(20261010, builder.build());
            Outcome.wrap(Unit.INSTANCE);
        } catch (Throwable e) {
            Outcome.Companion companion = Outcome.Companion;
            Outcome.wrap(ResultKt.createFailure(e));
        }
    }
}
