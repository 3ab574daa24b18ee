// Stand-in for CameraX's CameraInfo (androidx.camera:camera-core is not served): what a bound camera can do.
package androidx.camera.core;

public interface CameraInfo {

    boolean hasFlashUnit();
}
