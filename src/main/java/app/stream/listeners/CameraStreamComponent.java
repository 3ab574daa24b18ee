/*
 * Declares the inject entry point that HiltCameraStreamInjector calls for a CameraStreamActivity.
 */
package app.stream.listeners;

import com.selrevel.refactor.stream.activities.CameraStreamActivity;

/* Hilt injector for CameraStreamActivity */
public interface CameraStreamComponent {
    void inject(CameraStreamActivity cameraStreamActivity);
}
