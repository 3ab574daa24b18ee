// Stand-in for CameraX's UseCase (androidx.camera:camera-core is not served): what a camera provider binds.
package androidx.camera.core;

import androidx.camera.core.impl.CameraInternal;

public abstract class UseCase {

    private CameraInternal camera;

    /** The camera this use case is bound to, or null while it is unbound. */
    public CameraInternal getCamera() {
        return camera;
    }

    /** Set by the camera provider when it binds or unbinds this use case. */
    public void bindToCamera(CameraInternal camera) {
        this.camera = camera;
    }
}
