/*
 * Stateless singleton provider for masks whose getBuffer always returns null, meaning no per-frame
 * parameter data.
 */
package app.render.mask;

import java.nio.FloatBuffer;

import gl.render.RenderParamsProvider;

public final class NoRenderParams implements RenderParamsProvider {

    public static final NoRenderParams INSTANCE = new NoRenderParams();

    @Override
    public final FloatBuffer getBuffer() {
        return null;
    }
}
