/*
 * Layouts of the splash screen and its privacy dialog.
 */
package o;

import com.evvorio.anmiansleepbox.R;

public final class LayoutRes {
    public static final int splashLayout = R.layout.activity_splash;
    public static final int privacyDialogLayout = R.layout.dialog_privacy;
}
