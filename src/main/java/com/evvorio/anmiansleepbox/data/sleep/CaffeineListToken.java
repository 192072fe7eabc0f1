/*
 * Gives Gson the full list-of-Caffeine type that loadCaffeine needs to parse.
 */
package com.evvorio.anmiansleepbox.data.sleep;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import common.Caffeine;

public final class CaffeineListToken extends TypeToken<List<? extends Caffeine>> {}
