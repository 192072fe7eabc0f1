/*
 * Robolectric tests that start SplashActivity from a launcher intent and follow SplashFlow.
 * Agreeing saves privacy_agreed in the app_prefs preferences and, after the timed progress, opens
 * MainActivity. Declining finishes the activity without saving, and the dialog's links open
 * JuheWebViewActivity. A launcher start over a running task finishes at once. texts reads the text
 * of a Compose screen and is also used by StartApp.
 */
package com.evvorio.anmiansleepbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsOwnerKt;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import common.DayLabels;

@RunWith(RobolectricTestRunner.class)
public class SplashFlowTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static Intent launcher() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    }

    /**
     * Walks every semantics node of the first Compose root under root and appends each text value
     * on its own line, so assertions can search the screen's text as one string.
     */
    static String texts(android.view.View root) {
        StringBuilder out = new StringBuilder();
        ViewRootForTest compose = find(root);
        for (SemanticsNode node : SemanticsOwnerKt.getAllSemanticsNodes(compose.getSemanticsOwner(), true, false)) {
            List<AnnotatedString> text = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
            if (text != null) {
                text.forEach(t -> out.append(t.getText()).append('\n'));
            }
        }
        return out.toString();
    }

    /**
     * Depth-first search that returns the first view that is a Compose root, or null when the tree
     * holds none.
     */
    private static ViewRootForTest find(android.view.View view) {
        if (view instanceof ViewRootForTest) {
            return (ViewRootForTest) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ViewRootForTest found = find(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void agreeingOpensMainScreenWithTheSeededWeek() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher()).setup().get();
        assertTrue(splash.privacyDialog.isShowing());
        splash.privacyDialog.findViewById(R.id.agree_button).performClick();
        assertTrue(app.getSharedPreferences("app_prefs", Context.MODE_PRIVATE).getBoolean("privacy_agreed", false));
        // 2500 ms covers the 2000 ms progress run and the 200 ms before open, so by then
        // MainActivity has been started and the splash is finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The seeded log for label(1) shows as its day label, two spaces, then the slept time of 7
        // hours 30 minutes.
        assertTrue(texts(main.getWindow().getDecorView()).contains(DayLabels.INSTANCE.label(1) + "  睡了 7 小时 30 分"));

        SplashActivity later = Robolectric.buildActivity(SplashActivity.class, launcher()).setup().get();
        // The stored agreement makes the next start skip the dialog, so privacyDialog is never
        // set.
        assertNull(later.privacyDialog);
    }

    @Test
    public void decliningClosesAndLinksOpenTheAgreement() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher()).setup().get();
        TextView message = splash.privacyDialog.findViewById(R.id.message_text);
        Spanned text = (Spanned) message.getText();
        // TextBinder sets the agreement span before the privacy span, and the test takes links[0]
        // as the agreement link, whose title is agreement_text.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        links[0].onClick(message);
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(JuheWebViewActivity.class.getName(), web.getComponent().getClassName());
        // The address is the agreement URL the ad SDK was initialised with.
        assertEquals("https://api.company.example/agreement/YOUR_APP_ID/user", web.getStringExtra("extra_url"));
        assertEquals(app.getString(R.string.agreement_text), web.getStringExtra("extra_title"));

        splash.privacyDialog.findViewById(R.id.disagree_button).performClick();
        assertTrue(splash.isFinishing());
        // Declining leaves privacy_agreed unset, so the dialog appears again on the next start.
        assertFalse(app.getSharedPreferences("app_prefs", Context.MODE_PRIVATE).getBoolean("privacy_agreed", false));
    }

    @Test
    public void launcherStartOverRunningTaskRedirectsAtOnce() {
        org.robolectric.android.controller.ActivityController<SplashActivity> controller =
                Robolectric.buildActivity(SplashActivity.class, launcher());
        // Not being task root while holding a launcher intent makes redirectIfNeeded true, so
        // onCreate finishes before any Session is made and splash stays null.
        shadowOf(controller.get()).setIsTaskRoot(false);
        SplashActivity splash = controller.create().get();
        assertTrue(splash.isFinishing());
        assertNull(splash.splash);
        // The framework throws SuperNotCalledException unless onCreate reached Activity.onCreate.
        assertTrue(org.robolectric.util.ReflectionHelpers.<Boolean>getField(splash, "mCalled"));
    }
}
