/*
 * Gives Gson the full list-of-NightMonitor type that loadMonitors needs to parse.
 */
package com.evvorio.anmiansleepbox.data.sleep;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import common.NightMonitor;

public final class NightMonitorListToken extends TypeToken<List<? extends NightMonitor>> {}
