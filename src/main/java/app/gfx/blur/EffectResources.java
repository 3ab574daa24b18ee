/*
 * Bundles one 4x4 matrix, set to identity on construction, with two Blitter and two EffectLayer
 * slots that callers fill in directly. release() frees every slot that has been assigned and skips
 * the empty ones.
 */
package app.gfx.blur;

import android.opengl.Matrix;

import app.media.audio.Releasable;

public class EffectResources implements Releasable {
    public final float[] matrix = new float[16];
    public Blitter firstBlitter;
    public Blitter secondBlitter;
    public EffectLayer firstLayer;
    public EffectLayer secondLayer;

    public EffectResources() {
        Matrix.setIdentityM(matrix, 0);
    }

    @Override
    public void release() {
        if (firstBlitter != null) firstBlitter.release();
        if (secondBlitter != null) secondBlitter.release();
        if (firstLayer != null) firstLayer.release();
        if (secondLayer != null) secondLayer.release();
    }
}
