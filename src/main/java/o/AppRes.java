/*
 * Strings and colour of the splash and the privacy dialog.
 */
package o;

import com.evvorio.anmiansleepbox.R;

public final class AppRes {
    public static final int agreementText = R.string.agreement_text;
    public static final int privacyText = R.string.privacy_text;
    public static final int accentColor = R.color.accent;
    public static final int appName = R.string.app_name;
    public static final int privacyMessage = R.string.privacy_message;
}
