/*
 * Records each activated effect name in the owning MaskOnVideoRenderer's loadedEffects collection,
 * then passes the same name to that renderer's status listener through onInfo; with no listener
 * set, only the record is kept.
 */
package app.effects.gl;

public final class EffectActivationListener implements app.media.EffectActivationListener {
    public final MaskOnVideoRenderer owner;

    public EffectActivationListener(MaskOnVideoRenderer owner) {
        this.owner = owner;
    }

    @Override
    public final void onEffectActivated(String effectName) {
        MaskOnVideoRenderer maskOnVideoRenderer = this.owner;
        maskOnVideoRenderer.loadedEffects.add(effectName);
        StatusListener statusListener = maskOnVideoRenderer.listener;
        if (statusListener != null) {
            statusListener.onInfo(effectName);
        }
    }
}
