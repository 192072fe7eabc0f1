/*
 * Decides whether consent is recorded without asking: only for an update over an earlier install,
 * whose user went through the agreement there. A fresh install always asks.
 */
package o;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class ConsentChecker {
    public static final ConsentChecker INSTANCE = new ConsentChecker();

    private ConsentChecker() {
    }

    public boolean shouldAutoAgree(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.lastUpdateTime > info.firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
