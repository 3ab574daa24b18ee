/*
 * Base for operations whose output goes either into a reusable framebuffer texture or straight to
 * the current target. The final render picks the target and prepares the texture, and subclasses
 * do the drawing in renderScreen.
 */
package ly.img.android.pesdk.backend.operator.preview;

import android.opengl.GLES20;

import app.video.gl.GlTexture;
import editor.sdk.core.studio.engine.operator.base.GlOperation;

import ly.img.android.opengl.textures.GlFrameBufferTexture;

public abstract class GlScreenOperation extends GlOperation {

    public boolean skipTexture;
    public GlFrameBufferTexture screenTexture;

    @Override
    public final GlTexture render(GlTexture sourceTexture) {
        GlFrameBufferTexture renderFrameBufferTexture = null;
        boolean useFrameBufferRendering = true;
        // With skipTexture set, subclasses receive false and a null texture, so they draw to
        // whatever target is already bound.
        if (skipTexture) {
            useFrameBufferRendering = false;
        } else {
            // A texture is created on first use and then reused, resized to the operation's size
            // on every call; screenTexture holds it.
            if (screenTexture == null) {
                screenTexture = new GlFrameBufferTexture(width,
                    height);
                screenTexture.setFilterAndWrap(GLES20.GL_NEAREST,
                    GLES20.GL_LINEAR,
                    GLES20.GL_CLAMP_TO_EDGE,
                    GLES20.GL_CLAMP_TO_EDGE);
            } else {
                screenTexture.setSize(width, height);
            }
            renderFrameBufferTexture = screenTexture;
        }

        return renderScreen(sourceTexture, useFrameBufferRendering, renderFrameBufferTexture);
    }

    /**
     * renderFrameBufferTexture is non-null exactly when useFrameBufferRendering is true, and it is
     * already sized to the operation.
     */
    public abstract GlTexture renderScreen(GlTexture sourceTexture,
                                           boolean useFrameBufferRendering,
                                           GlFrameBufferTexture renderFrameBufferTexture);

}
