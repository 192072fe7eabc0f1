/*
 * Orders sessions for loadSessions by giving tm.d b's start time before a's, the reverse of
 * compare's own argument order.
 */
package com.evvorio.anmiansleepbox.data.sleep;

import java.util.Comparator;

import common.SleepSession;
import o.tm;

public final class SleepSessionComparator implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return tm.d(((SleepSession) b).getStartTime(), ((SleepSession) a).getStartTime());
    }
}
