// Stand-in for CameraX's Camera (androidx.camera:camera-core is not served): the camera that use cases are bound to.
package androidx.camera.core;

public interface Camera {
}
