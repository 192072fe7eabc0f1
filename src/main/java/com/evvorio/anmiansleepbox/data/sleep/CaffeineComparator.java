/*
 * Orders Caffeine entries for loadCaffeine by giving tm.d b's timestamp, then a's, which reverses
 * compare's own argument order.
 */
package com.evvorio.anmiansleepbox.data.sleep;

import java.util.Comparator;

import common.Caffeine;
import o.tm;

public final class CaffeineComparator implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return tm.d(((Caffeine) b).getTimestamp(), ((Caffeine) a).getTimestamp());
    }
}
