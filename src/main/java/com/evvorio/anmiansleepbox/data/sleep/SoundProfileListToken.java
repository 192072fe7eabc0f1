/*
 * Gives Gson the full list-of-SoundProfile type that loadSoundProfiles needs to parse.
 */
package com.evvorio.anmiansleepbox.data.sleep;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import common.SoundProfile;

public final class SoundProfileListToken extends TypeToken<List<? extends SoundProfile>> {}
