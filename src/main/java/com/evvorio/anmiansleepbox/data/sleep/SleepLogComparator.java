/*
 * Orders logs for loadLogs by comparing b's start time with a's, the reverse of compare's
 * argument order.
 */
package com.evvorio.anmiansleepbox.data.sleep;

import java.util.Comparator;

import common.SleepLog;
import kotlin.comparisons.ComparisonsKt;

public final class SleepLogComparator implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(((SleepLog) b).getStartTime(), ((SleepLog) a).getStartTime());
    }
}
