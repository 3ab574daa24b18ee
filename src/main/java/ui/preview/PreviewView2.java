/*
 * Renders camera preview frames on an OpenGL surface, with the GL state held in a shared
 * FrameRenderer. Each renderFrame call runs prepareFrame and then drawFrame. prepareFrame clears
 * the frameAvailable flag and posts a FrameRenderTask to the main thread. drawFrame latches a
 * pending camera image and its transform, builds the MVP matrix, passes the texture through the
 * pipeline's operations and asks for the next frame. The flag and texture fields are read and
 * written only while holding the renderer's monitor. Size changes and resume go through
 * updateSize, and pause clears the texture on the GL thread.
 */
package ui.preview;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.view.SurfaceHolder;

import app.video.gl.GlTexture;
import app.sdk.core.backend.render.pipeline.operation.RenderPipeline;
import editor.sdk.core.studio.engine.operator.base.GlOperation;
import editor.ui.view.EditorGlSurfaceView;
import ly.img.android.acs.CameraView;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.backend.operator.preview.GlScreenOperation;
import ly.img.android.pesdk.utils.ThreadUtils;
import ui.preview.render.frame.FrameRenderer;
import ui.preview.render.frame.FrameRenderTask;
import ui.preview.render.texture.TextureFrameRenderer;

public class PreviewView2 extends EditorGlSurfaceView implements CameraView.Pausable, FrameRenderer.FrameRenderCallback {
    public final Interpolator2 interpolator = Interpolator2.getInstance();
    public final FrameRenderer renderer;
    /**
     * Stays 0 until the first onSizeChanged; updateSize uses 0 to mean the size is not known yet.
     */
    public int surfaceWidth;
    public int surfaceHeight;

    public PreviewView2(Context context) {
        super(context, null);

        surfaceWidth = 0;
        surfaceHeight = 0;

        // A context with no StateHandler makes construction fail with a RuntimeException.
        StateHandler stateHandler = null;
        try {
            stateHandler = StateHandler.findInViewContext(getContext());
        } catch (StateHandler.StateHandlerNotFoundException e) {
            throw new RuntimeException(e);
        }
        renderer = new FrameRenderer(this, stateHandler);
    }

    @Override
    public boolean initRoxOperator() {
        return true;
    }

    @Override
    public void renderFrame() {
        // drawFrame runs only when prepareFrame returns true, which it currently always does.
        if (prepareFrame()) {
            drawFrame();
        }
    }

    @Override
    public boolean prepareFrame() {
        float[] clearColor = renderer.clearColor;
        GLES20.glClearColor(clearColor[0], clearColor[1], clearColor[2], clearColor[3]);
        // Taken under the renderer lock because drawFrame reads and resets the same flag while
        // holding it.
        synchronized (renderer) {
            renderer.frameAvailable = false;
        }
        ThreadUtils.runOnMainThread(new FrameRenderTask(renderer));
        return true;
    }

    @Override
    public void drawFrame() {
        synchronized (renderer) {
            // The source texture is the first input, and each pipeline operation replaces it with
            // its own output.
            GlTexture texture = renderer.sourceTexture;
            // Pull the newest camera frame into the texture and refresh its transform
            if (renderer.frameAvailable && texture instanceof TextureFrameRenderer) {
                TextureFrameRenderer cameraTexture = (TextureFrameRenderer) renderer.sourceTexture;
                SurfaceTexture surfaceTexture = cameraTexture.surfaceTexture;
                if (surfaceTexture != null) {
                    // updateTexImage latches the newest image onto the texture in the GL context
                    // current on this thread.
                    surfaceTexture.updateTexImage();
                    cameraTexture.onFrameUpdated();
                }
                SurfaceTexture transformSource = cameraTexture.surfaceTexture;
                if (transformSource != null) {
                    // Copies the frame's texture-coordinate transform into renderer.textureMatrix.
                    transformSource.getTransformMatrix(renderer.textureMatrix);
                }
                // Marks the frame as consumed, so later draws do not latch again until the flag is
                // set true.
                renderer.frameAvailable = false;
            }
            float[] clearColor = renderer.clearColor;
            GLES20.glClearColor(clearColor[0], clearColor[1], clearColor[2], clearColor[3]);
            // Builds mvp = projection × view × model, so the model transform is applied first and
            // the projection last.
            Matrix.multiplyMM(renderer.mvpMatrix, 0, renderer.viewMatrix, 0, renderer.modelMatrix, 0);
            float[] mvpMatrix = renderer.mvpMatrix;
            Matrix.multiplyMM(mvpMatrix, 0, renderer.projectionMatrix, 0, mvpMatrix, 0);
            RenderPipeline operatorChain = renderer.pipeline;
            // With no pipeline or no source texture, no operation renders this frame.
            if (operatorChain != null && texture != null) {
                for (GlOperation operator : operatorChain.operations.items) {
                    if (operator instanceof GlScreenOperation) {
                        GlScreenOperation screenOperation = (GlScreenOperation) operator;
                        // Screen operations get skipTexture set before they render, while all
                        // other operations render the texture unchanged in form.
                        screenOperation.skipTexture = true;
                        texture = screenOperation.render(texture);
                        continue;
                    }
                    texture = operator.render(texture);
                }
            }
            FrameRenderer.FrameRenderCallback callback = renderer.callback;
            if (callback != null) {
                ((PreviewView2) callback).requestRender(true);
            }
        }
    }

    public final synchronized void updateSize() {
        if (surfaceWidth != 0) {
            // Camera setup runs on the GL thread only once a width is known, while the relayout is
            // always posted to the UI thread.
            runOnGlThread(new CameraSetupTask(this));
        }
        post(new ViewRelayoutTask(this));
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // init screen size variables
        surfaceWidth = w;
        surfaceHeight = h;
        // The fields are stored before the super call, so work started inside it sees the new
        // size.
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public void pause() {
        // Clears the texture on the GL thread; resume sets it up again through updateSize.
        runOnGlThread(new ClearTextureTask(renderer));
    }

    @Override
    public void resume() {
        updateSize();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        super.surfaceCreated(holder);
    }
}
