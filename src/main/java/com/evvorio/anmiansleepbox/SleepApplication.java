/*
 * Runs once per process start and does the following in order. It configures the ad SDK with the
 * app's activities and agreement pages, and pre-records privacy consent when ConsentChecker allows
 * it. It then starts app services, creates notification channels, and syncs and schedules the
 * sleep reminder and the wake alarm.
 */
package com.evvorio.anmiansleepbox;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.multidex.MultiDexApplication;

import com.wbyazta.sdk.core.JuheAdConfig;
import com.wbyazta.sdk.core.JuheAdSdk;
import com.evvorio.anmiansleepbox.data.reminder.SleepReminder;

import kotlin.text.StringsKt;

import o.Bootstrap;
import o.ConsentChecker;
import o.NotificationChannels;
import o.Prefs;
import o.ReminderState;
import o.Telemetry;

@StabilityInferred(parameters = 0)
public final class SleepApplication extends MultiDexApplication {

    @Override
    public void onCreate() {
        super.onCreate();

        // Trailing slashes are stripped, so the SDK receives the base address without a closing
        // '/'.
        String baseUrl = StringsKt.trimEnd("https://api.company.example", new char[]{'/'});
        JuheAdSdk.Companion.getInstance().init(this,
                new JuheAdConfig(baseUrl, 0L, null, MainActivity.class, SplashActivity.class, true, null,
                        JuheWebViewActivity.class, "https://api.company.example/agreement/YOUR_APP_ID/user",
                        "https://api.company.example/agreement/YOUR_APP_ID/privacy", "HUAWEI", 70, null));

        // 满足自动同意条件且尚未同意时，预写同意标记
        Prefs prefs = Prefs.INSTANCE;
        prefs.init(this);
        // An existing flag is never overwritten. The flag is set to true only when auto-agree
        // applies and no agreement is stored yet.
        if (ConsentChecker.INSTANCE.shouldAutoAgree(this) && !prefs.getBoolean("privacy_agreed", false)) {
            prefs.putBoolean("privacy_agreed", true);
        }

        Bootstrap.INSTANCE.initialize(this);
        Telemetry.INSTANCE.start(this);

        // Channels are created before any alarm is scheduled in this method.
        NotificationChannels.INSTANCE.createChannels(this);

        ReminderState reminderState = ReminderState.INSTANCE;
        reminderState.syncReminder(this);
        reminderState.syncWake(this);

        SleepReminder reminder = SleepReminder.INSTANCE;
        reminder.scheduleReminder(this);
        reminder.scheduleWakeAlarm(this);
    }
}
