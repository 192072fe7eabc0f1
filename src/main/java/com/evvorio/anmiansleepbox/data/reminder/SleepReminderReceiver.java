/*
 * Handles the sleep-reminder alarm in this order. It syncs reminder state, then posts a
 * high-priority notification that opens MainActivity or stops via SleepReminderDismissReceiver. It
 * then reschedules all alarms, marks the reminder fired, and schedules the next one. A failure in
 * notify is caught, so the scheduling steps that follow still run.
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
public final class SleepReminderReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Other actions return before any state is changed.
        if (!Intrinsics.areEqual(intent.getAction(), "com.evvorio.anmiansleepbox.action.SLEEP_REMIND")) {
            return;
        }

        ReminderState.INSTANCE.syncReminder(context);

        showReminderNotification(context);

        Alarms.INSTANCE.rescheduleAll(context);

        SleepReminder reminder = SleepReminder.INSTANCE;
        reminder.markFired(context);
        reminder.scheduleReminder(context);
    }

    public final void showReminderNotification(Context context) {
        Intent mainIntent = new Intent(context, MainActivity.class);
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mainIntent.putExtra("extra_from_reminder", true);
        // Request code 20261009 keeps this PendingIntent separate from the wake one (20261011),
        // because both target MainActivity and extras are ignored when matching.
        // FLAG_UPDATE_CURRENT refreshes the extra on an existing one.
        PendingIntent openPi = PendingIntent.getActivity(
                context, 20261009, mainIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        Intent dismissIntent = new Intent(context, SleepReminderDismissReceiver.class);
        dismissIntent.setAction("com.evvorio.anmiansleepbox.action.SLEEP_REMIND_DISMISS");
        PendingIntent dismissPi = PendingIntent.getBroadcast(
                context, 20261010, dismissIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // A null advice falls back to fixed text. The expanded text is the advice plus "。"
        // followed by the fixed sentence, so advice "A" gives "A。点开可以直接开始今晚的流程。" and null gives
        // the fixed sentence alone.
        String advice = SleepReminder.INSTANCE.formatAdvice(context);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "sleep_reminder_v2")
                .setSmallIcon(DrawableRes.smallIcon)
                .setContentTitle("该准备睡了")
                .setContentText(advice == null ? "开始今晚的睡前流程吧" : advice)
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText((advice != null ? advice.concat("。") : "")
                                .concat("点开可以直接开始今晚的流程。")))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setCategory(NotificationCompat.CATEGORY_ALARM)
                .setAutoCancel(true)
                .setContentIntent(openPi)
                .addAction(0, "停止响铃", dismissPi);

        try {
            Outcome.Companion companion = Outcome.Companion;
            // Id 20261009 is the one the dismiss receiver cancels for the reminder action. Posting
            // again replaces an earlier reminder that is still shown.
            NotificationManagerCompat.from(context).notify(20261009, builder.build());
            Outcome.wrap(Unit.INSTANCE);
        } catch (Throwable e) {
            Outcome.Companion companion = Outcome.Companion;
            Outcome.wrap(ResultKt.createFailure(e));
        }
    }
}
