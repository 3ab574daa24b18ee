/*
 * Marks the bundle's first frame as ready, building its draw frame, then latches each new image
 * into the texture and copies the SurfaceTexture's transform matrix into the bundle.
 */
package app.audio.render;

import android.graphics.SurfaceTexture;

public final class FrameAvailableListener implements SurfaceTexture.OnFrameAvailableListener {

	public final ExoPlayerPiPSource.GlDrawBundle bundle;

	public FrameAvailableListener(ExoPlayerPiPSource.GlDrawBundle bundle) {
		this.bundle = bundle;
	}

	@Override
	public final void onFrameAvailable(SurfaceTexture ignored) {
		// Only the first callback after a reset builds the frame.
		if (!bundle.frameReady) {
			bundle.frameReady = true;
			bundle.createGlFrame();
		}
		bundle.surfaceTexture.updateTexImage();
		bundle.surfaceTexture.getTransformMatrix(bundle.transformMatrix);
	}
}
