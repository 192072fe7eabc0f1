/*
 * Orders sound profiles for loadSoundProfiles by comparing b's order value with a's, the
 * reverse of compare's order.
 */
package com.evvorio.anmiansleepbox.data.sleep;

import java.util.Comparator;

import common.SoundProfile;
import kotlin.comparisons.ComparisonsKt;

public final class SoundProfileComparator implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(((SoundProfile) b).getOrder(), ((SoundProfile) a).getOrder());
    }
}
