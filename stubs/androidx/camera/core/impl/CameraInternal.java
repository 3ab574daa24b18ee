// Stand-in for CameraX's CameraInternal (androidx.camera:camera-core is not served): the camera a use case is bound to.
package androidx.camera.core.impl;

import androidx.camera.core.Camera;

public interface CameraInternal extends Camera {

    CameraControlInternal getCameraControlInternal();
}
