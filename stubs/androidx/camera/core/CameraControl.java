// Stand-in for CameraX's CameraControl (androidx.camera:camera-core is not served): controls of a bound camera.
package androidx.camera.core;

import com.google.common.util.concurrent.ListenableFuture;

public interface CameraControl {

    ListenableFuture<Void> enableTorch(boolean torch);
}
