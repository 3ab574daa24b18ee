/*
 * Runnable that calls safelyCloseDevice on the given camera source, so closing can be queued on
 * another thread.
 */
package app.broadcast;

import com.amazonaws.ivs.broadcast.CameraSource;

public final class SafeCloseTask implements Runnable {
    public final CameraSource cameraSource;

    public SafeCloseTask(CameraSource cameraSource) { this.cameraSource = cameraSource; }

    @Override public final void run() {
        cameraSource.safelyCloseDevice();
    }
}
