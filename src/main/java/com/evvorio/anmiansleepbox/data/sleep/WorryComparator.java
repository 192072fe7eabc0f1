/*
 * Orders worries for loadWorries by giving tm.d b's creation time before a's, reversing compare's
 * argument order.
 */
package com.evvorio.anmiansleepbox.data.sleep;

import java.util.Comparator;

import common.Worry;
import o.tm;

public final class WorryComparator implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return tm.d(((Worry) b).getCreatedAt(), ((Worry) a).getCreatedAt());
    }
}
