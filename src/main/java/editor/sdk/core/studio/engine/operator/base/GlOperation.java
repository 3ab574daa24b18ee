package editor.sdk.core.studio.engine.operator.base;

import app.sdk.core.backend.render.pipeline.operation.RenderPipeline;

import app.video.gl.GlTexture;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;

/**
 * One step of the camera preview's GL chain: it is sized to the preview, set up on the GL thread,
 * and turns the previous step's texture into its own. A step whose input changed is dirty and tells
 * its listener, so the chain draws again.
 */
public abstract class GlOperation {

    /** Told when an operation becomes dirty. */
    public interface DirtyListener {
        void onDirty(GlOperation operation);
    }

    public int width;
    public int height;
    public boolean isDirty = true;
    public boolean isDirtyAgain = false;
    public DirtyListener dirtyListener;
    /** The camera preview pipeline the operation was added to. */
    public RenderPipeline pipeline;

    public abstract void bindStateHandler(StateHandler stateHandler);

    /** Creates the operation's programs and textures; runs on the GL thread. */
    public abstract void setup();

    /** Draws this step from sourceTexture and returns the texture the next step reads. */
    public abstract GlTexture render(GlTexture sourceTexture);
}
