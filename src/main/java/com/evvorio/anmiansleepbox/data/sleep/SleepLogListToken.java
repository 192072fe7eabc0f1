/*
 * Gives Gson the list-of-SleepLog type that loadLogs needs to parse.
 */
package com.evvorio.anmiansleepbox.data.sleep;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import common.SleepLog;

public final class SleepLogListToken extends TypeToken<List<? extends SleepLog>> {}
