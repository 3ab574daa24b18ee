/*
 * A single shared instance answers every SurfaceTexture frame-available call by reading
 * RenderThread.g0 and discarding the value; the texture argument goes unused.
 */
package app.camera.control;

import android.graphics.SurfaceTexture;

import com.fenriro.android.sdk.camera.RenderThread;

public final class FrameAvailableListener implements SurfaceTexture.OnFrameAvailableListener {

    public static final FrameAvailableListener INSTANCE = new FrameAvailableListener();

    @Override
    public final void onFrameAvailable(SurfaceTexture surfaceTexture) {
        // Only reads the render thread's static field
        int ignored = RenderThread.g0;
    }
}
