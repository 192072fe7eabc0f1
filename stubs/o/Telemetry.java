/*
 * Stand-in for the app's usage statistics service, which lies outside this project: it starts
 * nothing and sends nothing.
 */
package o;

import android.content.Context;

public final class Telemetry {
    public static final Telemetry INSTANCE = new Telemetry();

    private Telemetry() {
    }

    public void start(Context context) {
    }
}
