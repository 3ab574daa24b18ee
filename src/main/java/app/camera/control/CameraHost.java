package app.camera.control;

/**
 * Marker type for the camera implementation driven by CameraThread.
 */
public interface CameraHost {
}
