/*
 * Click listener of the privacy dialog's disagree button.
 */
package o;

import android.view.View;

import com.evvorio.anmiansleepbox.SplashActivity;

/**
 * Holds the activity and passes each click, with the clicked view, to the static
 * SplashActivity.onPrivacyDisagreed.
 */
public final class PrivacyDisagreeListener implements View.OnClickListener {
    private final SplashActivity activity;

    public PrivacyDisagreeListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SplashActivity.onPrivacyDisagreed(activity, view);
    }
}
