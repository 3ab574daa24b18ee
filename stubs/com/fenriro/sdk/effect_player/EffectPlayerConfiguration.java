/* Stand-in for the native Fenriro effect player SDK (com.fenriro.sdk.effect_player), whose renderer lives in a native library that can't be had. It renders nothing. */
package com.fenriro.sdk.effect_player;

public final class EffectPlayerConfiguration {
    public final int fxWidth;
    public final int fxHeight;

    public EffectPlayerConfiguration(int fxWidth, int fxHeight) {
        this.fxWidth = fxWidth;
        this.fxHeight = fxHeight;
    }

    public static EffectPlayerConfiguration create(int fxWidth, int fxHeight) {
        return new EffectPlayerConfiguration(fxWidth, fxHeight);
    }
}
