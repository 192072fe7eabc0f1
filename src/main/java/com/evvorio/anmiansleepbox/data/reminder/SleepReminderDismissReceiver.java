/*
 * Handles the stop action on reminder and wake notifications by cancelling the matching
 * notification. The action selects the notification id, which matches the id each receiver uses
 * when posting. Unknown actions return before Alarms is called.
 */
package com.evvorio.anmiansleepbox.data.reminder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.core.app.NotificationManagerCompat;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

import o.Alarms;
import o.Outcome;

@StabilityInferred(parameters = 0)
public final class SleepReminderDismissReceiver extends BroadcastReceiver {
    public static final Companion Companion = new Companion(null);
    public static final int $stable;

    static {
        $stable = 8;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action == null) {
            return;
        }
        int notificationId;
        if (action.equals("com.evvorio.anmiansleepbox.action.SLEEP_REMIND_DISMISS")) {
            // 20261009 is the id SleepReminderReceiver posts with, and 20261010 is the id
            // SleepWakeReceiver posts with.
            notificationId = 20261009;
        } else if (action.equals("com.evvorio.anmiansleepbox.action.SLEEP_WAKE_DISMISS")) {
            notificationId = 20261010;
        } else {
            return;
        }
        Alarms.INSTANCE.beginDismiss();
        // A failure while cancelling is caught and wrapped in an Outcome that is then dropped, so
        // the receiver does not crash.
        try {
            Outcome.Companion companion = Outcome.Companion;
            NotificationManagerCompat.from(context).cancel(notificationId);
            Outcome.wrap(Unit.INSTANCE);
        } catch (Throwable e) {
            Outcome.Companion companion = Outcome.Companion;
            Outcome.wrap(ResultKt.createFailure(e));
        }
    }

    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
