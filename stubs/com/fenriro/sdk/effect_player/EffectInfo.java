/* Stand-in for the native Fenriro effect player SDK (com.fenriro.sdk.effect_player), whose renderer lives in a native library that can't be had. It renders nothing. */
package com.fenriro.sdk.effect_player;

/** What an effect's config declares; the native parser is absent, so an effect declares nothing. */
public final class EffectInfo {
    public EffectInfo(String url) {
    }

    public boolean getUsesBgSeparation() {
        return false;
    }

    public boolean getUsesTouches() {
        return false;
    }
}
