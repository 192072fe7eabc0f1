/*
 * Gives Gson the list-of-Worry type that loadWorries needs to parse.
 */
package com.evvorio.anmiansleepbox.data.sleep;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import common.Worry;

public final class WorryListToken extends TypeToken<List<? extends Worry>> {}
