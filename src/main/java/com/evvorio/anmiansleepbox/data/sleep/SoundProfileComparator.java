/*
 * Orders sound profiles for loadSoundProfiles by giving tm.d b's order value before a's, the
 * reverse of compare's order.
 */
package com.evvorio.anmiansleepbox.data.sleep;

import java.util.Comparator;

import common.SoundProfile;
import o.tm;

public final class SoundProfileComparator implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return tm.d(((SoundProfile) b).getOrder(), ((SoundProfile) a).getOrder());
    }
}
