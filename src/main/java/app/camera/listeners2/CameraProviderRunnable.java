/*
 * Resolves the fragment's camera-provider future and stores the ProcessCameraProvider on the
 * fragment, where the click listeners read it to rebind the camera. It then starts the camera with
 * that provider.
 */
package app.camera.listeners2;

import androidx.camera.lifecycle.ProcessCameraProvider;

import com.selrevel.ui.camerax.SelrevelCameraVideoFragment;

import java.util.Objects;
import java.util.concurrent.Future;

public final class CameraProviderRunnable implements Runnable {
    public final SelrevelCameraVideoFragment fragment;

    public CameraProviderRunnable(SelrevelCameraVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        try {
            Future<?> future = this.fragment.cameraProviderFuture;
            // get() blocks until the future completes. The cast assumes that the future holds a
            // ProcessCameraProvider.
            ProcessCameraProvider cameraProvider = (ProcessCameraProvider) future.get();
            this.fragment.cameraProvider = cameraProvider;
            Objects.requireNonNull(cameraProvider);
            this.fragment.startCamera(cameraProvider);
        } catch (Throwable thrown) {
            // Checked exceptions from get() leave run() unchecked.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions from Future.get() without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
