/* Stand-in for the native Fenriro effect player SDK (com.fenriro.sdk.effect_player), whose renderer lives in a native library that can't be had. It renders nothing. */
package com.fenriro.sdk.effect_player;

/** A loaded effect. Its scripts run in the native engine, so calls into them do nothing here. */
public final class Effect {
    private final String url;

    public Effect(String url) {
        this.url = url;
    }

    public void callJsMethod(String method, String params) {
    }

    public void evalJs(String script, JsCallback resultCallback) {
    }
}
