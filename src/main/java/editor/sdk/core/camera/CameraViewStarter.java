package editor.sdk.core.camera;

import ly.img.android.acs.CameraView;

/** Starts the camera view's preview once posted to the view's queue (after the screen resumed). */
public final class CameraViewStarter implements Runnable {
    public final CameraView cameraView;

    public CameraViewStarter(CameraView cameraView) {
        this.cameraView = cameraView;
    }

    @Override
    public void run() {
        cameraView.resumePreview();
    }
}
