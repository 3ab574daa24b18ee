/*
 * Contract for a releasable renderer that draws a texture into target ids using two matrices.
 */
package app.gfx.blur;

import app.media.audio.Releasable;

public interface LutRenderer extends Releasable {
    void render(int textureId, boolean flip, int[] targets, float[] mvpMatrix, float[] texMatrix);
}
