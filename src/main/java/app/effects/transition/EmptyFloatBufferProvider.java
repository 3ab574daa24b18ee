/*
 * Supplies render parameters with no buffer: the single shared instance returns null from
 * getBuffer on every call.
 */
package app.effects.transition;

import java.nio.FloatBuffer;

import gl.render.RenderParamsProvider;

public final class EmptyFloatBufferProvider implements RenderParamsProvider {
    public static final EmptyFloatBufferProvider INSTANCE = new EmptyFloatBufferProvider();

    @Override
    public final FloatBuffer getBuffer() {
        return null;
    }
}
