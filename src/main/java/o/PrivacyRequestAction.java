/*
 * The step of SplashFlow that asks for the privacy dialog of the activity it wraps.
 */
package o;

import com.evvorio.anmiansleepbox.SplashActivity;

public final class PrivacyRequestAction implements Runnable {
    private final SplashActivity activity;

    public PrivacyRequestAction(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SplashActivity.onShowPrivacyDialog(activity);
    }
}
