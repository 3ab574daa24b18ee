/*
 * Declares the camera operations a controller accepts: opening with a facing, zoom and flash,
 * changing zoom, flash, frame-rate mode, focus point and exposure lock, starting preview,
 * stopping, closing, and posting a completion callback.
 */
package app.camera.control;

import com.fenriro.android.sdk.camera.CameraFpsMode;
import com.fenriro.android.sdk.camera.Facing;

public interface CameraControl2 {
    void setFpsMode(CameraFpsMode fpsMode);

    void close();

    void onSurfaceChanged(int width, int height);

    void setMirrored(boolean mirrored);

    void prepare();

    void setZoom(int progress);

    void setFlashEnabled(boolean enabled);

    void postTask(final Callbacks.Callback2 callback);

    void configure(Facing facing, int zoomLevel, boolean flashEnabled);

    void setFocusPoint(float x, float y, int sw, int sh, boolean skipExposureTimeout);

    void setExposureLock(boolean lock);

    void stop();

    void startPreview();
}
