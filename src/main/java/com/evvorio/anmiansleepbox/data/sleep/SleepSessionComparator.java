/*
 * Orders sessions for loadSessions by comparing b's start time with a's, the reverse of
 * compare's own argument order.
 */
package com.evvorio.anmiansleepbox.data.sleep;

import java.util.Comparator;

import common.SleepSession;
import kotlin.comparisons.ComparisonsKt;

public final class SleepSessionComparator implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(((SleepSession) b).getStartTime(), ((SleepSession) a).getStartTime());
    }
}
