/*
 * Stand-in for the outside ad SDK: init keeps the configuration and shows no ad.
 */
package com.wbyazta.sdk.core;

import android.content.Context;

public final class JuheAdSdk {
    public static final Companion Companion = new Companion();
    private static final JuheAdSdk instance = new JuheAdSdk();

    private JuheAdConfig config;

    public void init(Context context, JuheAdConfig config) {
        this.config = config;
    }

    public JuheAdConfig getConfig() {
        return config;
    }

    public static final class Companion {
        public JuheAdSdk getInstance() {
            return instance;
        }
    }
}
