/*
 * Gives Gson the String-to-Float map type used by loadMixerVolumes.
 */
package com.evvorio.anmiansleepbox.data.sleep;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class MixerVolumeMapToken extends TypeToken<Map<String, ? extends Float>> {}
