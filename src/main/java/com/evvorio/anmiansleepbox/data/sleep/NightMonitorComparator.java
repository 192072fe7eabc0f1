/*
 * Orders monitors for loadMonitors by giving tm.d b's creation time before a's, the reverse of
 * compare's own argument order.
 */
package com.evvorio.anmiansleepbox.data.sleep;

import java.util.Comparator;

import common.NightMonitor;
import o.tm;

public final class NightMonitorComparator implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return tm.d(((NightMonitor) b).getCreatedAt(), ((NightMonitor) a).getCreatedAt());
    }
}
