/*
 * Orders worries for loadWorries by comparing b's creation time with a's, reversing compare's
 * argument order.
 */
package com.evvorio.anmiansleepbox.data.sleep;

import java.util.Comparator;

import common.Worry;
import kotlin.comparisons.ComparisonsKt;

public final class WorryComparator implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(((Worry) b).getCreatedAt(), ((Worry) a).getCreatedAt());
    }
}
