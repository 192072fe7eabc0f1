/*
 * First-run set-up: on an install whose store has never handed out an id, the demo week is seeded,
 * so clearing it later is not undone by the next start.
 */
package o;

import android.content.Context;

import com.evvorio.anmiansleepbox.data.sleep.SleepStore;

public final class Bootstrap {
    public static final Bootstrap INSTANCE = new Bootstrap();

    private Bootstrap() {
    }

    public void initialize(Context context) {
        if (common.Prefs.INSTANCE.getLong("sleep_next_id", 0L) == 0L) {
            SleepStore.INSTANCE.seedDemoData(context);
        }
    }
}
