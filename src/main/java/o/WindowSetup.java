/*
 * Gives the splash window system bars in the splash's own night colour.
 */
package o;

import android.app.Activity;
import android.view.Window;

import com.evvorio.anmiansleepbox.R;

public final class WindowSetup {
    public static final WindowSetup INSTANCE = new WindowSetup();

    private WindowSetup() {
    }

    public void applyTo(Activity activity) {
        Window window = activity.getWindow();
        int night = activity.getColor(R.color.night);
        window.setStatusBarColor(night);
        window.setNavigationBarColor(night);
    }
}
