/*
 * Supplies render parameters to renderers as a FloatBuffer.
 */
package gl.render;

import java.nio.FloatBuffer;

public interface RenderParamsProvider {
    FloatBuffer getBuffer();
}
