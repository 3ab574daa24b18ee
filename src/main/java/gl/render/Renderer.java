/*
 * Releasable renderer that draws with a texture, colour, fill mode, strength and position.
 */
package gl.render;

import app.media.audio.Releasable;

import java.nio.FloatBuffer;

public interface Renderer extends Releasable {
    void render(int textureUnit, int backgroundColor, FloatBuffer fillMode, float strength, float effectPosition);
}
