package ly.img.android.acs.constants;

import android.hardware.Camera;

/** Which camera of the device the camera screen uses. */
public enum CameraFacing {
    BACK(Camera.CameraInfo.CAMERA_FACING_BACK),
    FRONT(Camera.CameraInfo.CAMERA_FACING_FRONT);

    /** The matching Camera.CameraInfo.facing value. */
    public final int cameraInfoFacing;

    CameraFacing(int cameraInfoFacing) {
        this.cameraInfoFacing = cameraInfoFacing;
    }
}
