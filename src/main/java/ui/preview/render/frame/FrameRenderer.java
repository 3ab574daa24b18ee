package ui.preview.render.frame;

import app.sdk.core.backend.render.pipeline.operation.RenderPipeline;
import app.video.gl.GlTexture;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;

/**
 * The camera preview's frame state: the camera texture, the matrices it is drawn with, and the
 * operation pipeline the preview view draws each frame through.
 */
public class FrameRenderer {

    /** The view that prepares and draws the frames. */
    public interface FrameRenderCallback {
        boolean prepareFrame();

        void drawFrame();
    }

    public final FrameRenderCallback callback;
    public final StateHandler stateHandler;

    public final float[] clearColor = {0f, 0f, 0f, 1f};
    public final float[] modelMatrix = new float[16];
    public final float[] viewMatrix = new float[16];
    public final float[] projectionMatrix = new float[16];
    public final float[] rotationMatrix = new float[16];
    public final float[] mvpMatrix = new float[16];
    public final float[] textureMatrix = new float[16];

    /** Set when the camera delivered a new frame that is not yet drawn. */
    public boolean frameAvailable;
    /** The camera's texture, made by the camera setup on the GL thread. */
    public GlTexture sourceTexture;
    public RenderPipeline pipeline;

    public FrameRenderer(FrameRenderCallback callback, StateHandler stateHandler) {
        this.callback = callback;
        this.stateHandler = stateHandler;
    }
}
