// Stand-in for CameraX's Camera (androidx.camera:camera-core is not served): the camera that use cases are bound to.
package androidx.camera.core;

public interface Camera {

    /** What the bound camera can do (its flash unit). */
    CameraInfo getCameraInfo();

    /** Controls of the bound camera (the torch). */
    CameraControl getCameraControl();
}
