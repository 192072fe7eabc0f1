/*
 * Gives Gson the full list-of-BreathPattern type that loadBreathPatterns needs to parse.
 */
package com.evvorio.anmiansleepbox.data.sleep;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import common.BreathPattern;

public final class BreathPatternListToken extends TypeToken<List<? extends BreathPattern>> {}
