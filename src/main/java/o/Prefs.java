/*
 * The name SleepApplication uses for the app's one store, common.Prefs; every call goes there.
 */
package o;

import android.content.Context;

public final class Prefs {
    public static final Prefs INSTANCE = new Prefs();

    private Prefs() {
    }

    public void init(Context context) {
        common.Prefs.INSTANCE.init(context);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return common.Prefs.INSTANCE.getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        common.Prefs.INSTANCE.putBoolean(key, value);
    }
}
