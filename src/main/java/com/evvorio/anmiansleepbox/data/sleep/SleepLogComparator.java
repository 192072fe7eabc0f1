/*
 * Orders logs for loadLogs by giving tm.d b's start time before a's, the reverse of compare's
 * argument order.
 */
package com.evvorio.anmiansleepbox.data.sleep;

import java.util.Comparator;

import common.SleepLog;
import o.tm;

public final class SleepLogComparator implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return tm.d(((SleepLog) b).getStartTime(), ((SleepLog) a).getStartTime());
    }
}
