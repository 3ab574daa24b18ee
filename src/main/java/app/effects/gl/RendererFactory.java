/*
 * Creates an EffectFrameRenderer at a given size and consistency mode, and reports readiness
 * through isReady.
 */
package app.effects.gl;

import com.fenriro.sdk.core.params.ConsistencyMode;

public interface RendererFactory {
    EffectFrameRenderer createRenderer(int width, int height, ConsistencyMode consistencyMode);

    boolean isReady();
}
