/*
 * Gives Gson the list-of-Long type that loadDemoLogIds needs to parse.
 */
package com.evvorio.anmiansleepbox.data.sleep;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class SleepStore$loadDemoLogIds$1$1 extends TypeToken<List<? extends Long>> {}
