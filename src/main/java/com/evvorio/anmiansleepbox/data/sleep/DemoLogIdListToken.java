/*
 * Gives Gson the list-of-Long type that loadDemoLogIds needs to parse.
 */
package com.evvorio.anmiansleepbox.data.sleep;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class DemoLogIdListToken extends TypeToken<List<? extends Long>> {}
