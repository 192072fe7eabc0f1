/*
 * Drives the splash screen. redirectIfNeeded finishes a launcher start over a task that is already
 * running. A Session starts at the activity's first resume: without a stored "privacy_agreed" it
 * asks for the privacy dialog; once agreed it shows the splash content, runs the progress bar for
 * two seconds, completes it and opens MainActivity, then finishes. While the activity is paused or
 * left, the opening waits for the next resume. Declining finishes the app.
 */
package o;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.evvorio.anmiansleepbox.MainActivity;

public final class SplashFlow {
    public static final SplashFlow INSTANCE = new SplashFlow();

    private SplashFlow() {
    }

    public boolean redirectIfNeeded(Activity activity, Intent intent) {
        return !activity.isTaskRoot() && intent.hasCategory(Intent.CATEGORY_LAUNCHER)
                && Intent.ACTION_MAIN.equals(intent.getAction());
    }

    public Session create(Activity activity, PrivacyRequestAction privacyRequest, ContentShownAction contentShown,
            StartProgressAction startProgress, CompleteProgressAction completeProgress) {
        return new Session(activity, privacyRequest, contentShown, startProgress, completeProgress);
    }

    public static final class Session {
        private final Activity activity;
        private final Runnable privacyRequest;
        private final Runnable contentShown;
        private final Runnable startProgress;
        private final Runnable completeProgress;
        private final Handler handler = new Handler(Looper.getMainLooper());
        private boolean started;
        private boolean paused;
        private boolean openPending;

        Session(Activity activity, Runnable privacyRequest, Runnable contentShown, Runnable startProgress,
                Runnable completeProgress) {
            this.activity = activity;
            this.privacyRequest = privacyRequest;
            this.contentShown = contentShown;
            this.startProgress = startProgress;
            this.completeProgress = completeProgress;
        }

        public void attach(ViewGroup container) {
            container.setVisibility(View.VISIBLE);
        }

        public void exitAfterDecline() {
            activity.finishAffinity();
        }

        public void continueAfterPrivacy() {
            contentShown.run();
            startProgress.run();
            handler.postDelayed(() -> {
                completeProgress.run();
                handler.postDelayed(this::open, 200L);
            }, 2000L);
        }

        public void detach() {
            handler.removeCallbacksAndMessages(null);
        }

        /** A new intent leaves the running flow as it is. */
        public void handleNewIntent(Intent intent) {
        }

        public void pause() {
            paused = true;
        }

        public void resume() {
            paused = false;
            if (!started) {
                started = true;
                if (Prefs.INSTANCE.getBoolean("privacy_agreed", false)) {
                    continueAfterPrivacy();
                } else {
                    privacyRequest.run();
                }
            } else if (openPending) {
                open();
            }
        }

        public void userLeave() {
            paused = true;
        }

        private void open() {
            if (paused) {
                openPending = true;
                return;
            }
            activity.startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
        }
    }
}
