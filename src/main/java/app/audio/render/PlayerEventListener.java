/*
 * Records the player's reported video size in the bundle, sizes the SurfaceTexture's buffers to
 * match, and tries to build the draw frame.
 */
package app.audio.render;

import android.util.Size;

import t.q.a.c.k2;
import t.q.a.c.v3.x_2;

public class PlayerEventListener implements k2.d {

	public final ExoPlayerPiPSource.GlDrawBundle bundle;

	public PlayerEventListener(ExoPlayerPiPSource.GlDrawBundle bundle) {
		this.bundle = bundle;
	}

	@Override
	public void m(x_2 videoSize) {
		// A size change replaces frameSize, and createGlFrame then rebuilds the frame if a first
		// frame has already arrived.
		bundle.frameSize = new Size(videoSize.a, videoSize.b);
		bundle.surfaceTexture.setDefaultBufferSize(videoSize.a, videoSize.b);
		bundle.createGlFrame();
	}
}
