/* Stand-in for the native Fenriro effect player SDK (com.fenriro.sdk.effect_player), whose renderer lives in a native library that can't be had. It renders nothing. */
package com.fenriro.sdk.effect_player;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the current effect and its listeners. Loading an empty url unloads the effect; a load
 * activates the effect at once and tells the listeners.
 */
public final class EffectManager {
    private final List<EffectActivatedListener> listeners = new ArrayList<>();
    private Effect current;
    private float volume = 1f;
    private int width;
    private int height;

    public static EffectInfo getEffectInfo(String url) {
        return new EffectInfo(url);
    }

    public Effect current() {
        return current;
    }

    public Effect load(String url) {
        current = url == null || url.isEmpty() ? null : new Effect(url);
        for (EffectActivatedListener listener : new ArrayList<>(listeners)) {
            listener.onEffectActivated(url);
        }
        return current;
    }

    public Effect loadAsync(String url) {
        return load(url);
    }

    public void addEffectActivatedListener(EffectActivatedListener listener) {
        listeners.add(listener);
    }

    public void removeEffectActivatedListener(EffectActivatedListener listener) {
        listeners.remove(listener);
    }

    public void setEffectVolume(float volume) {
        this.volume = volume;
    }

    public void setEffectSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
