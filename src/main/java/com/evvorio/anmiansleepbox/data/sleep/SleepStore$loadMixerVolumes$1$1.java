/*
 * Gives Gson the String-to-Float map type used by loadMixerVolumes.
 */
package com.evvorio.anmiansleepbox.data.sleep;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class SleepStore$loadMixerVolumes$1$1 extends TypeToken<Map<String, ? extends Float>> {}
