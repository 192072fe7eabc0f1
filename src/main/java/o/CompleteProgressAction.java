/*
 * The step of SplashFlow that completes the progress bar of the activity it wraps.
 */
package o;

import com.evvorio.anmiansleepbox.SplashActivity;

public final class CompleteProgressAction implements Runnable {
    private final SplashActivity activity;

    public CompleteProgressAction(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SplashActivity.onCompleteProgress(activity);
    }
}
