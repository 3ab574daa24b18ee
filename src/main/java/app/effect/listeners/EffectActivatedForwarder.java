/*
 * Forwards each effect-activated callback from the SDK player to the app's
 * EffectActivationListener, passing the effect path through unchanged.
 */
package app.effect.listeners;

import com.fenriro.sdk.effect_player.EffectActivatedListener;

import app.media.EffectActivationListener;

import kotlin.jvm.internal.Intrinsics;

public final class EffectActivatedForwarder implements EffectActivatedListener {
    public final EffectActivationListener listener;

    public EffectActivatedForwarder(EffectActivationListener effectActivationListener) {
        this.listener = effectActivationListener;
    }

    @Override
    public final void onEffectActivated(String path) {
        EffectActivationListener effectActivationListener = this.listener;
        // The stored listener and the path are both checked on every callback, so a null listener
        // passed to the constructor only fails here, when an activation arrives.
        Intrinsics.checkNotNullParameter(effectActivationListener, "$it");
        Intrinsics.checkNotNullParameter(path, "path");
        effectActivationListener.onEffectActivated(path);
    }
}
