/*
 * Defines the camera-control contract the app programs against. It covers the preview surface,
 * camera choice by id or facing, zoom, focus, brightness, flashlight, frame-rate mode and preview
 * size. It also covers recording to a file with microphone settings, volume and a time limit,
 * effect overlays with an activation listener, picture-in-picture sources and compositions, and
 * saving one frame to an image Uri. Being an interface it fixes only the method signatures; it
 * sets no required order of calls, and behaviour on null or out-of-range arguments is left to each
 * implementation.
 */
package app.camera.control;

import android.net.Uri;
import android.util.Size;
import android.view.SurfaceView;

import app.media.EffectActivationListener;
import app.media.EffectRenderer;
import app.pip.PictureInPictureSourceParams;

import com.fenriro.android.sdk.camera.CameraFpsMode;
import com.fenriro.android.sdk.camera.CaptureMicParams;
import com.fenriro.android.sdk.camera.Facing;
import com.fenriro.sdk.core.HardwareClass;
import com.fenriro.sdk.core.pip.params.PiPParamsComposition;

import java.io.File;

public interface CameraController {

    void setListener(RenderListener l);

    void setBrightness(float brightness);

    void onStart();

    void onStop();

    boolean isSupportedUri(Uri uri);

    void release();

    void releaseSurface();

    void setPreviewSurface(SurfaceView videoSurface);

    void stopRecording();

    void setFocusArea(float x, float y, int actionBarHeight, int v, boolean high);

    void startRecording(final File outputFile, final String formatStr, CaptureMicParams micSetting, float volume,
                        boolean isHighQuality);

    void setOverlay(final String overlay, EffectActivationListener listener);

    void setHardwareClass(HardwareClass mHardwareClass);

    void setRotation(final int rotation);

    void closeCamera();

    void setZoom(float zoom);

    void setPipSource(PictureInPictureSourceParams pipSourceParam);

    boolean isEffectsSupported();

    void setPipComposition(PiPParamsComposition pipComposition);

    void resumePreview();

    void setTimeLimit(long timeLimitMs);

    void setMirrored(boolean isMirrored);

    void setCameraId(String cameraId);

    void setFacing(Facing facing);

    void switchCamera();

    EffectRenderer getVideoSource();

    void setFpsMode(CameraFpsMode cameraFpsMode);

    void setPreviewSize(Size desiredSize);

    void setMicEnabled(boolean b);

    void saveFrame(Uri imageUri, final String effectName, final int targetImageWidth);

    /** Turns the back lens's flashlight on or off. */
    void setFlashlight(boolean enabled);

    /** The preview's touch handling (the effect's touches when the controls are hidden). */
    TouchController getTouchController();
}
