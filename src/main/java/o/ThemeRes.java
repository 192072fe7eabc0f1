/*
 * Themes of the privacy dialog and of the agreement pages, which show an action bar.
 */
package o;

import com.evvorio.anmiansleepbox.R;

public final class ThemeRes {
    public static final int dialogTheme = R.style.Theme_AnmianSleepBox_PrivacyDialog;
    public static final int webViewTheme = R.style.Theme_AnmianSleepBox_WebView;
}
