/*
 * The app's one key-value store: the SharedPreferences file "app_prefs", which SplashActivity also
 * writes directly. init must run first; SleepApplication calls it through o.Prefs.
 */
package common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A single holder of one SharedPreferences. prefs is null until init runs, so any get, put or
 * remove before that throws NullPointerException.
 */
public final class Prefs {
    public static final Prefs INSTANCE = new Prefs();

    private SharedPreferences prefs;

    private Prefs() {
    }

    public void init(Context context) {
        // The application context is used, so the stored reference never holds on to the activity
        // passed in.
        prefs = context.getApplicationContext().getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a get right after
        // it sees the new value, though a process kill may lose the write.
        prefs.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public long getLong(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    public void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public void remove(String key) {
        prefs.edit().remove(key).apply();
    }
}
