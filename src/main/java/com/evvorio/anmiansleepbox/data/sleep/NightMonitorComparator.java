/*
 * Orders monitors for loadMonitors by comparing b's creation time with a's, the reverse of
 * compare's own argument order.
 */
package com.evvorio.anmiansleepbox.data.sleep;

import java.util.Comparator;

import common.NightMonitor;
import kotlin.comparisons.ComparisonsKt;

public final class NightMonitorComparator implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(((NightMonitor) b).getCreatedAt(), ((NightMonitor) a).getCreatedAt());
    }
}
