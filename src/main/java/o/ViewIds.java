/*
 * The views SplashActivity looks up in its layouts.
 */
package o;

import com.evvorio.anmiansleepbox.R;

public final class ViewIds {
    public static final int splashPlaceholder = R.id.splash_placeholder;
    public static final int splashContainer = R.id.splash_container;
    public static final int progressBar = R.id.progress_bar;
    public static final int progressContainer = R.id.progress_container;
    /**
     * messageText, disagreeButton and agreeButton belong to the privacy dialog's layout; the tests
     * reach them through privacyDialog.findViewById rather than through the activity.
     */
    public static final int messageText = R.id.message_text;
    public static final int disagreeButton = R.id.disagree_button;
    public static final int agreeButton = R.id.agree_button;
}
