/*
 * The step of SplashFlow that shows the splash content of the activity it wraps.
 */
package o;

import com.evvorio.anmiansleepbox.SplashActivity;

public final class ContentShownAction implements Runnable {
    private final SplashActivity activity;

    public ContentShownAction(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SplashActivity.onShowSplashContent(activity);
    }
}
