/*
 * Orders Caffeine entries for loadCaffeine by comparing b's timestamp with a's, which reverses
 * compare's own argument order.
 */
package com.evvorio.anmiansleepbox.data.sleep;

import java.util.Comparator;

import common.Caffeine;
import kotlin.comparisons.ComparisonsKt;

public final class CaffeineComparator implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(((Caffeine) b).getTimestamp(), ((Caffeine) a).getTimestamp());
    }
}
