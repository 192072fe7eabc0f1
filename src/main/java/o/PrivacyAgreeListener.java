/*
 * Click listener of the privacy dialog's agree button.
 */
package o;

import android.view.View;

import com.evvorio.anmiansleepbox.SplashActivity;

/**
 * Holds the activity and passes each click, with the clicked view, to the static
 * SplashActivity.onPrivacyAgreed.
 */
public final class PrivacyAgreeListener implements View.OnClickListener {
    private final SplashActivity activity;

    public PrivacyAgreeListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SplashActivity.onPrivacyAgreed(activity, view);
    }
}
