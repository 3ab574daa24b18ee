// Stand-in for CameraX's CameraControlInternal (androidx.camera:camera-core is not served): a camera's control as its use cases see it.
package androidx.camera.core.impl;

import androidx.camera.core.CameraControl;

public interface CameraControlInternal extends CameraControl {
}
