/*
 * Binds a camera preview to the CameraStreamActivity once its ProcessCameraProvider future has
 * completed. run() waits on the future and stores the provider on the activity. It then builds a
 * Preview that draws into the binding's cameraPreview surface and picks the default back or front
 * camera from activity.isBackCamera. Finally it unbinds earlier use cases and binds the preview to
 * the activity's lifecycle. On success the bound Camera is kept in activity.preview and
 * setUpButtons() runs, so buttons are set up only once a camera is bound; a failure during binding
 * is logged, shown as a short toast, and closes the activity.
 */
package app.stream.listeners;

import android.util.Log;
import android.widget.Toast;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;

import com.google.common.util.concurrent.ListenableFuture;
import kotlin.jvm.internal.Intrinsics;

import com.selrevel.R;
import com.selrevel.refactor.stream.activities.CameraStreamActivity;

import app.databinding.CameraCaptureBinding2;

public final class CameraBindRunnable implements Runnable {
    public final CameraStreamActivity activity;
    public final ListenableFuture<ProcessCameraProvider> cameraProviderFuture;

    public CameraBindRunnable(CameraStreamActivity cameraStreamActivity, ListenableFuture<ProcessCameraProvider> providerFuture) {
        this.activity = cameraStreamActivity;
        this.cameraProviderFuture = providerFuture;
    }

    @Override
    public final void run() {
        // get() declares checked exceptions; anything thrown outside the binding block is rethrown unchanged
        try {
            CameraStreamActivity activity = this.activity;
            ListenableFuture<ProcessCameraProvider> cameraProviderFuture = this.cameraProviderFuture;
            String[] permissions = CameraStreamActivity.PERMISSIONS;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            Intrinsics.checkNotNullParameter(cameraProviderFuture, "$cameraProviderFuture");
            // get() blocks until the future completes, so running this before the provider is
            // ready stalls the calling thread.
            Object object = cameraProviderFuture.get();
            Intrinsics.checkNotNullExpressionValue(object, "cameraProviderFuture.get()");
            activity.cameraProvider = (ProcessCameraProvider) object;
            Preview preview = new Preview.Builder().build();
            CameraCaptureBinding2 binding = activity.binding;
            CameraSelector cameraSelector;
            // This null check sits outside the inner try, so a missing binding is rethrown to the
            // caller rather than turned into a toast and finish().
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            preview.setSurfaceProvider(binding.cameraPreview.getSurfaceProvider());
            Intrinsics.checkNotNullExpressionValue(preview, "Builder()\n              \u2026ovider)\n                }");
            if (activity.isBackCamera) {
                cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;
            } else {
                cameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA;
            }
            Intrinsics.checkNotNullExpressionValue(cameraSelector, "if (useRearCamera) Camer\u2026ctor.DEFAULT_FRONT_CAMERA");
            // From here on, any exception, including the uninitialized-provider error below, is
            // caught and ends the screen instead of propagating.
            try {
                ProcessCameraProvider provider = activity.cameraProvider;
                if (provider != null) {
                    // unbindAll() drops any use cases bound earlier, so after each run only this
                    // one Preview is bound to the activity's lifecycle.
                    provider.unbindAll();
                    ProcessCameraProvider boundProvider = activity.cameraProvider;
                    if (boundProvider != null) {
                        // Binding to the activity as LifecycleOwner lets CameraX open and close
                        // the camera as the activity moves through its lifecycle states.
                        Camera camera = boundProvider.bindToLifecycle(activity, cameraSelector, preview);
                        Intrinsics.checkNotNullExpressionValue(camera, "cameraProvider.bindToLif\u2026 cameraSelector, preview)");
                        activity.preview = camera;
                        activity.setUpButtons();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("cameraProvider");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("cameraProvider");
                throw null;
            } catch (Exception e) {
                Log.e("CameraXBasic", "Use case binding failed", e);
                Toast.makeText(activity.getBaseContext(), activity.getString(R.string.failed_to_start_camera), Toast.LENGTH_SHORT).show();
                activity.finish();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
