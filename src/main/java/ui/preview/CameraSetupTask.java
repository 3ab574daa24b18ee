/*
 * Sets up the camera preview on a PreviewView2's frame renderer. It fills the renderer's model,
 * view and rotation matrices from the controller's rotation, then prepares a TextureFrameRenderer
 * whose SurfaceTexture is handed to the CameraController. On the first run only it builds a
 * three-operation render pipeline, and it then starts the preview and fires the
 * CameraState.IS_READY change. The controller's rotation, surface texture, callback and preview
 * start are touched inside blocks synchronized on the controller, and the texture renderer is
 * changed while its own lock is held.
 */
package ui.preview;

import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.util.Log;

import java.util.Objects;

import app.audio.pcm.CallSet;
import editor.sdk.core.studio.engine.operator.base.GlOperation;
import app.sdk.core.backend.render.pipeline.operation.RenderPipeline;
import ui.preview.render.frame.FrameRenderer;
import ui.preview.render.texture.TextureFrameRenderer;
import ly.img.android.acs.constants.CameraFacing;
import ly.img.android.pesdk.backend.model.state.CameraState;
import ly.img.android.pesdk.backend.operator.preview.GlCameraDrawOperation;
import ly.img.android.pesdk.backend.operator.preview.GlCameraInputCorrectionOperation;
import ly.img.android.pesdk.backend.operator.preview.GlFilterOperation;

/**
 * Runnable to set up the camera.
 */
public final class CameraSetupTask implements Runnable {
  public final PreviewView2 view;

  /**
   * CameraSetupTask Constructor
   *
   * @param view - PreviewView2
   */
  public CameraSetupTask(PreviewView2 view) {

    this.view = view;
  }

  @Override
  public final void run() {

    FrameRenderer frameRenderer = view.renderer;

    CameraController cameraController = CameraController.getInstance();
    int viewWidth = view.surfaceWidth;
    int viewHeight = view.surfaceHeight;

    // Throws NullPointerException when the view has no renderer yet, before any matrix or camera
    // state is touched.
    Objects.requireNonNull(frameRenderer);
    int cameraRotation;
    synchronized (cameraController) {
      cameraRotation = cameraController.rotation;
    }
    // Shifts the camera rotation by 270 degrees modulo 360: 90 gives 0, 0 gives 270 and 180 gives
    // 90.
    int previewRotation = (cameraRotation + 270) % 360;

    // Set up the matrices.
    Matrix.setIdentityM(frameRenderer.modelMatrix, 0);
    Matrix.setIdentityM(frameRenderer.rotationMatrix, 0);
    Matrix.rotateM(frameRenderer.rotationMatrix, 0, 180.0F, 0.0F, 0.0F, 1.0F);
    Matrix.scaleM(frameRenderer.rotationMatrix, 0, -1.0F, 1.0F, 1.0F);
    // The eye sits at z = 5 looking at the origin, with +y as up.
    Matrix.setLookAtM(frameRenderer.viewMatrix, 0, 0.0F, 0.0F, 5.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F);
    Matrix.setIdentityM(frameRenderer.rotationMatrix, 0);
    // Because it was reset just before, the renderer's rotation matrix ends as identity turned by
    // -previewRotation degrees around z; a camera rotation of 0 gives -270 degrees.
    Matrix.rotateM(frameRenderer.rotationMatrix, 0, -previewRotation, 0.0F, 0.0F, 1.0F);

    CameraFacing cameraFacing = cameraController.settingsState.facing;
    cameraController.getPreviewSize();

    // Create or reuse the texture that receives the camera frames.
    TextureFrameRenderer textureRenderer = (TextureFrameRenderer) frameRenderer.sourceTexture;
    if (textureRenderer == null) {
      textureRenderer = new TextureFrameRenderer();
    }
    textureRenderer.setTextureParameters(GLES20.GL_LINEAR, GLES20.GL_LINEAR, GLES20.GL_CLAMP_TO_EDGE, GLES20.GL_CLAMP_TO_EDGE);
    synchronized (textureRenderer) {
      textureRenderer.reset();
      textureRenderer.frameRenderer = frameRenderer;
      CameraController.PreviewSize previewSize = cameraController.getPreviewSize();
      if (previewSize != null) {
        textureRenderer.previewWidth = previewSize.width;
        textureRenderer.previewHeight = previewSize.height;
        // The SurfaceTexture is created once per texture renderer on its GL texture handle, and
        // the renderer itself is registered to hear about new camera frames.
        if (textureRenderer.surfaceTexture == null) {
          textureRenderer.surfaceTexture = new SurfaceTexture(textureRenderer.getTextureHandle());
          textureRenderer.surfaceTexture.setOnFrameAvailableListener(textureRenderer);
        }
        textureRenderer.setTextureParameters(textureRenderer.minFilter, textureRenderer.magFilter,
            textureRenderer.wrapS, textureRenderer.wrapT);
        SurfaceTexture surfaceTexture = textureRenderer.surfaceTexture;
        synchronized (cameraController) {
          // Both steps run under the controller lock, the same lock used when reading its rotation
          // and starting the preview.
          cameraController.surfaceTexture = surfaceTexture;
          cameraController.settingsState.refreshPreviewTexture();
        }
      } else {
        // Without a preview size, no surface texture is passed to the controller, yet setup
        // carries on to the pipeline and preview start.
        Log.e("Texture", "Camera provides no preview size.");
      }
    }
    // Stores the renderer back so that one created above is reused on the next run.
    frameRenderer.sourceTexture = textureRenderer;

    // Build the render pipeline once.
    if (frameRenderer.pipeline == null) {
      RenderPipeline pipeline = new RenderPipeline(frameRenderer.stateHandler, viewWidth, viewHeight);
      frameRenderer.pipeline = pipeline;
      // Operations are created through their no-argument constructors and added to the list in
      // this order.
      Class[] operationClasses = {GlCameraInputCorrectionOperation.class, GlFilterOperation.class, GlCameraDrawOperation.class};
      CallSet<GlOperation> operations = pipeline.operations;
      // Empties any existing operations under the list's lock before the new ones are added.
      operations.lock.lock();
      operations.items.clear();
      operations.lock.unlock();
      for (int index = 0; index < operationClasses.length; index++) {
        Class operationClass = operationClasses[index];
        GlOperation operation;
        try {
          // Reflection failures are rethrown unchecked and abort the rest of the setup.
          operation = (GlOperation) operationClass.newInstance();
        } catch (InstantiationException exception) {
          throw new RuntimeException(exception);
        } catch (IllegalAccessException exception) {
          throw new RuntimeException(exception);
        }
        operation.bindStateHandler(pipeline.stateHandler);
        int width = pipeline.width;
        int height = pipeline.height;
        operation.width = width;
        operation.height = height;
        operation.pipeline = pipeline;
        // Each operation is registered with the state event dispatcher before it joins the
        // operation list.
        pipeline.stateHandler.getEventDispatcher().onAddState(operation);
        pipeline.operations.add(operation);
      }
    }

    // Start the preview.
    CameraController camera = CameraController.getInstance();
    synchronized (camera) {
      // Dropping the callback makes any PictureSaveTask that runs afterwards return without
      // writing anything.
      camera.cameraCallback = null;
      camera.settingsState.startPreview();
    }

    // Publishes the CameraState.IS_READY change event through the view's state handler.
    view.getStateHandler().getStateModel(CameraState.class).notifyChanged("CameraState.IS_READY", false);
  }
}
