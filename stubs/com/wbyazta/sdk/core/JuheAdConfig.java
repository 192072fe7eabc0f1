/*
 * Stand-in for the outside ad SDK's configuration: it keeps what the app passes; the agreement
 * and privacy addresses are read back for the privacy dialog's links.
 */
package com.wbyazta.sdk.core;

public final class JuheAdConfig {
    private final String baseUrl;
    private final Class<?> mainActivity;
    private final Class<?> splashActivity;
    private final Class<?> webViewActivity;
    private final String agreementUrl;
    private final String privacyUrl;
    private final String channel;

    public JuheAdConfig(String baseUrl, long appId, Object listener, Class<?> mainActivity, Class<?> splashActivity,
            boolean showSplash, Object splashListener, Class<?> webViewActivity, String agreementUrl,
            String privacyUrl, String channel, int timeoutPercent, Object extra) {
        this.baseUrl = baseUrl;
        this.mainActivity = mainActivity;
        this.splashActivity = splashActivity;
        this.webViewActivity = webViewActivity;
        this.agreementUrl = agreementUrl;
        this.privacyUrl = privacyUrl;
        this.channel = channel;
    }

    public String getAgreementUrl() {
        return agreementUrl;
    }

    public String getPrivacyUrl() {
        return privacyUrl;
    }
}
