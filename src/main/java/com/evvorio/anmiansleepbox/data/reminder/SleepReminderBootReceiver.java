/*
 * Reschedules the sleep reminder when the system reports boot, quick power-on, an update of this
 * app, or a clock or time-zone change. The wake alarm is not touched here.
 */
package com.evvorio.anmiansleepbox.data.reminder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class SleepReminderBootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Broadcasts without an action are ignored.
        if (action == null) {
            return;
        }
        // 开机、应用更新或系统时间变化后重新排入睡提醒
        switch (action) {
            case Intent.ACTION_BOOT_COMPLETED:
            case Intent.ACTION_MY_PACKAGE_REPLACED:
            case "android.intent.action.QUICKBOOT_POWERON":
            case "com.htc.intent.action.QUICKBOOT_POWERON":
            case Intent.ACTION_TIME_CHANGED:
            case Intent.ACTION_TIMEZONE_CHANGED:
                SleepReminder.INSTANCE.scheduleReminder(context);
                break;
            // Any other action leaves alarms unchanged.
            default:
                break;
        }
    }
}
