package app.broadcast;

import com.amazonaws.ivs.broadcast.CameraSource$3;

public final class SafeCloseTask implements Runnable {
    public final CameraSource$3 cameraSource;

    public SafeCloseTask(CameraSource$3 cameraSource) { this.cameraSource = cameraSource; }

    /**
     * Closes the device on whatever thread runs this task.
     */
    @Override public final void run() {
        cameraSource.this$0.safelyCloseDevice();
    }
}
