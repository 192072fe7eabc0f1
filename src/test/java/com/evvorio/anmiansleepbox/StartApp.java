/*
 * The start: runs the app under Robolectric as Android would (SleepApplication, then SplashActivity
 * from the launcher), agrees to the privacy dialog, follows the app to MainActivity, and saves a PNG
 * of each screen to target/screens/ and prints its texts. Not part of the test run; see README.
 */
package com.evvorio.anmiansleepbox;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * NATIVE graphics mode lets view.draw paint real pixels into the bitmap, so the saved PNGs show
 * the screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private static void save(View view, String name) throws Exception {
        // Each side is at least 1 because createBitmap throws on a zero width or height, which a
        // view that has not been laid out reports.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        // Creates target/screens on the first run, since FileOutputStream needs the folder to
        // exist.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== " + name + " -> " + file);
    }

    /**
     * Prints the texts of visible TextViews depth-first; Compose text is not a TextView, so the
     * main screen's texts come from SplashFlowTest.texts instead.
     */
    private static void print(View view) {
        if (view instanceof TextView && view.isShown()) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    @Test
    public void start() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        save(splash.getWindow().getDecorView(), "1-splash");
        // The dialog has its own window, so it is captured from its own decor view rather than the
        // activity's.
        View dialog = splash.privacyDialog.getWindow().getDecorView();
        save(dialog, "2-privacy");
        print(dialog);
        dialog.findViewById(R.id.agree_button).performClick();
        // At 1000 ms the progress is still running; 1500 ms more reaches 2500 ms, past the 2200 ms
        // at which MainActivity is started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        save(splash.getWindow().getDecorView(), "3-splash-progress");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        save(main.getWindow().getDecorView(), "4-main");
        System.out.println(SplashFlowTest.texts(main.getWindow().getDecorView()));
    }
}
