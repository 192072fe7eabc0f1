/*
 * The step of SplashFlow that starts the progress bar of the activity it wraps.
 */
package o;

import com.evvorio.anmiansleepbox.SplashActivity;

public final class StartProgressAction implements Runnable {
    private final SplashActivity activity;

    public StartProgressAction(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SplashActivity.onStartProgress(activity);
    }
}
