/*
 * The notification icon.
 */
package o;

import com.evvorio.anmiansleepbox.R;

public final class DrawableRes {
    /**
     * Resource id of the small icon notifications show.
     */
    public static final int smallIcon = R.drawable.ic_notification;
}
