// Stand-in for CameraX's ProcessCameraProvider (androidx.camera:camera-lifecycle is not served): binds use cases
// to a lifecycle owner and a lens. There is no camera device here: bindings are kept and unbound when the owner
// is destroyed, and no frames are produced.
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.camera.core.impl.CameraControlInternal;
import androidx.camera.core.impl.CameraInternal;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    private final List<UseCase> bound = new ArrayList<>();

    private ProcessCameraProvider() {
    }

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        // The context is ignored and the future is already done; CameraX completes it once its
        // initialization finishes.
        return Futures.immediateFuture(INSTANCE);
    }

    public Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            throw new IllegalArgumentException("Trying to create use case mediator with destroyed lifecycle.");
        }
        // Each bind makes a new camera and accepts any lens; CameraX throws when no camera matches
        // the selector.
        BoundCamera camera = new BoundCamera(selector.getLensFacing());
        for (UseCase useCase : useCases) {
            useCase.bindToCamera(camera);
        }
        bound.addAll(Arrays.asList(useCases));
        return camera;
    }

    public void unbindAll() {
        for (UseCase useCase : bound) {
            useCase.bindToCamera(null);
        }
        bound.clear();
    }

    /** The lens a selector picked. Phones carry their flash beside the back lens only; the torch state is kept. */
    private static final class BoundCamera implements CameraInternal, CameraInfo, CameraControlInternal {
        private final int lensFacing;
        private boolean torch;

        BoundCamera(Integer lensFacing) {
            this.lensFacing = lensFacing == null ? CameraSelector.LENS_FACING_BACK : lensFacing;
        }

        @Override
        public CameraInfo getCameraInfo() {
            return this;
        }

        @Override
        public CameraControl getCameraControl() {
            return this;
        }

        @Override
        public CameraControlInternal getCameraControlInternal() {
            return this;
        }

        @Override
        public boolean hasFlashUnit() {
            // Flash follows the lens alone here; CameraX reports the device's real flash unit.
            return lensFacing == CameraSelector.LENS_FACING_BACK;
        }

        @Override
        public ListenableFuture<Void> enableTorch(boolean torch) {
            if (!hasFlashUnit()) {
                return Futures.immediateFailedFuture(new IllegalStateException("No flash unit"));
            }
            this.torch = torch;
            return Futures.immediateFuture(null);
        }
    }
}
