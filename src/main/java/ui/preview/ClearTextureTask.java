package ui.preview;

import ui.preview.render.frame.FrameRenderer;

/**
 * Task to clear the texture on a frame renderer.
 */
public final class ClearTextureTask implements Runnable {
  public final FrameRenderer frameRenderer;

  /**
   * ClearTextureTask Constructor
   *
   * @param frameRenderer - FrameRenderer
   */
  public ClearTextureTask(FrameRenderer frameRenderer) {

    this.frameRenderer = frameRenderer;
  }

  @Override
  public final void run() {
    // This only drops the reference. The next CameraSetupTask run then creates a new
    // TextureFrameRenderer.
    frameRenderer.sourceTexture = null;
  }
}
