package app.stream.listeners;

import android.util.Log;
import android.widget.Toast;

import com.selrevel.R;
import com.selrevel.refactor.stream.activities.CameraStreamActivity;

import app.databinding.CameraCaptureBinding2;

/**
 * Runs once the camera provider future completes. It binds a single preview use case and picks the
 * rear or front camera from isBackCamera.
 */
public final class CameraBindRunnable implements Runnable {
    public final CameraStreamActivity activity;
    public final t.q.b.e.a.a cameraProviderFuture;

    public CameraBindRunnable(CameraStreamActivity cameraStreamActivity, t.q.b.e.a.a providerFuture) {
        this.activity = cameraStreamActivity;
        this.cameraProviderFuture = providerFuture;
    }

    @Override
    public final void run() {
        // get() declares checked exceptions; anything thrown outside the binding block is rethrown unchanged
        try {
            CameraStreamActivity activity = this.activity;
            t.q.b.e.a.a cameraProviderFuture = this.cameraProviderFuture;
            String[] permissions = CameraStreamActivity.PERMISSIONS;
            a0.l.b.f.i(activity, "this$0");
            a0.l.b.f.i(cameraProviderFuture, "$cameraProviderFuture");
            // The result is kept in activity.cameraProvider, and the binding below reads it back
            // from that field.
            Object object = cameraProviderFuture.get();
            a0.l.b.f.h(object, "cameraProviderFuture.get()");
            activity.cameraProvider = (r.e.c.f) object;
            r.e.b.v1 preview = new r.e.b.v1.a().e();
            CameraCaptureBinding2 binding = activity.binding;
            r.e.b.g1 cameraSelector;
            // This check sits outside the inner try. A missing binding therefore goes through
            // sneakyThrow instead of showing the failure toast.
            if (binding == null) {
                a0.l.b.f.p("binding");
                throw null;
            }
            preview.D(binding.cameraPreview.getSurfaceProvider());
            a0.l.b.f.h(preview, "Builder()\n              \u2026ovider)\n                }");
            if (activity.isBackCamera) {
                cameraSelector = r.e.b.g1.c;
            } else {
                cameraSelector = r.e.b.g1.b;
            }
            a0.l.b.f.h(cameraSelector, "if (useRearCamera) Camer\u2026ctor.DEFAULT_FRONT_CAMERA");
            try {
                r.e.c.f provider = activity.cameraProvider;
                if (provider != null) {
                    provider.c();
                    r.e.c.f boundProvider = activity.cameraProvider;
                    if (boundProvider != null) {
                        // The activity is the first argument of the bind. Buttons are set up only
                        // after the bind succeeds.
                        r.e.b.a1 camera = boundProvider.a(activity, cameraSelector, preview);
                        a0.l.b.f.h(camera, "cameraProvider.bindToLif\u2026 cameraSelector, preview)");
                        activity.preview = camera;
                        activity.setUpButtons();
                        return;
                    }
                    a0.l.b.f.p("cameraProvider");
                    throw null;
                }
                a0.l.b.f.p("cameraProvider");
                throw null;
            } catch (Exception e) {
                Log.e("CameraXBasic", "Use case binding failed", e);
                Toast.makeText(activity.getBaseContext(), activity.getString(R.string.failed_to_start_camera), 0).show();
                activity.finish();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to an unchecked type parameter lets any Throwable, checked or not, be rethrown
     * unwrapped. It never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
