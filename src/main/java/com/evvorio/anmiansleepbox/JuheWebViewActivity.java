/*
 * Shows one web page in a full-screen WebView, taking the address and the ActionBar title from the
 * launching Intent. onCreate reads the address through getUrlFromIntent and falls back to the app
 * name when no title is given. It then enables the Up arrow, builds the WebView in code, and loads
 * the page. Pressing Up finishes the activity.
 */
package com.evvorio.anmiansleepbox;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.runtime.internal.StabilityInferred;

import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

import o.AppRes;
import o.ThemeRes;

/**
 * 通用 WebView —— 打开通过 Intent 传入的 URL。
 *
 * <p>Intent 约定：
 * <ul>
 *   <li>{@code extra_url} / {@code url} —— 要打开的 URL</li>
 *   <li>{@code extra_title}             —— ActionBar 标题（可选，默认应用名）</li>
 * </ul>
 */
@StabilityInferred(parameters = 0)
public final class JuheWebViewActivity extends AppCompatActivity {
    public static final Companion Companion = new Companion(null);
    public static final int $stable;

    static {
        $stable = 8;
    }

    /**
     * 依次尝试多个 extra key，任一 key 的值非空白即返回。全部为空时返回空串。
     */
    public final String getUrlFromIntent(Intent intent) {
        // Keys are tried in list order, and the first value that is non-null and not blank wins.
        // For example, with extra_url missing and url set to "a", the result is "a". An empty or
        // whitespace-only value falls through to the next key.
        Iterator<String> iterator = CollectionsKt.listOf(new String[]{"extra_url", "extra_url", "url"}).iterator();
        while (iterator.hasNext()) {
            String value = intent.getStringExtra(iterator.next());
            if (value != null) {
                if (StringsKt.isBlank(value)) {
                    value = null;
                }
                if (value != null) {
                    return value;
                }
            }
        }
        return "";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setTheme(ThemeRes.webViewTheme);
        super.onCreate(savedInstanceState);

        String url = getUrlFromIntent(getIntent());
        String title = getIntent().getStringExtra("extra_title");
        if (title == null) {
            title = getIntent().getStringExtra("extra_title");
            if (title == null) {
                title = getString(AppRes.appName);
            }
        }

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
        }
        ActionBar homeActionBar = getSupportActionBar();
        if (homeActionBar != null) {
            homeActionBar.setDisplayHomeAsUpEnabled(true);
        }

        WebView webView = new WebView(this);
        setContentView(webView);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A plain WebViewClient makes links open inside this WebView instead of being handed to
        // another app.
        webView.setWebViewClient(new WebViewClient());

        // Without a usable address the WebView stays empty rather than loading a blank string.
        if (!StringsKt.isBlank(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Finishing returns to whatever was below this activity, and returning true reports that
        // Up was handled.
        finish();
        return true;
    }

    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
