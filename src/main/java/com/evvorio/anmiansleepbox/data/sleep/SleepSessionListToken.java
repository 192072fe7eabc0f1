/*
 * Gives Gson the full list-of-SleepSession type that loadSessions needs to parse.
 */
package com.evvorio.anmiansleepbox.data.sleep;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import common.SleepSession;

public final class SleepSessionListToken extends TypeToken<List<? extends SleepSession>> {}
