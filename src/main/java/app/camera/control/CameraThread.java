/*
 * Runs camera control on a worker thread by carrying out each CameraControl2 operation on the
 * Camera2 instance it builds in its constructor. Each setter casts camera to Camera2 and writes
 * the new state into its fields. Where needed, it clears the stored metering rectangle. It then
 * resubmits the preview request if a preview builder is available, so the change reaches the
 * running session. configure stores facing, zoom and flash and opens the camera from them, while
 * close and stop both close it and reset facing to NONE. When the handler is ready, the thread
 * creates its own EGL core sharing the given context and keeps it current until the loop exits.
 */
package app.camera.control;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.camera2.CaptureRequest;
import android.media.ImageReader;
import android.os.Handler;
import android.util.Size;

import app.gl.EglCore;
import app.gl.GlUtils;
import app.gl.PbufferSurface;
import app.media.EffectRenderer;
import com.fenriro.android.sdk.camera.Camera2;
import com.fenriro.android.sdk.camera.CameraFpsMode;
import com.fenriro.android.sdk.camera.Facing;
import com.fenriro.sdk.core.HardwareClass;
import t.j.b.d.worker.BaseWorkThread;

import java.util.Collections;

public class CameraThread extends BaseWorkThread implements CameraControl2 {

    /**
     * Source context that renderCore is created to share; this class never makes it current
     * itself.
     */
    public final EglCore eglCore;
    /**
     * Null until onHandlerReady runs on the worker thread; released in onLoopExit.
     */
    public EglCore renderCore;
    /**
     * Always the Camera2 built in the constructor, which is why every control method can cast it.
     */
    public final CameraHost camera;

    /**
     * Stores the mode and drops the metering rectangle, then resubmits the preview request only if
     * a builder is available; otherwise the mode is only stored.
     */
    @Override
    public void setFpsMode(CameraFpsMode mode) {
        Camera2 camera2 = (Camera2) camera;
        mode.name();
        camera2.fpsMode = mode;
        camera2.meteringRect = null;
        CaptureRequest.Builder builder = camera2.getPreviewRequestBuilder();
        if (builder != null) {
            camera2.submitRequest(true, builder, camera2.captureCallback);
        }
    }

    @Override
    public void close() {
        Camera2 camera2 = (Camera2) camera;
        camera2.closeCamera();
        camera2.facing = Facing.NONE;
    }

    /**
     * Surface size, mirroring and prepare calls are accepted but have no effect in this
     * implementation.
     */
    @Override
    public void onSurfaceChanged(int width, int height) {
    }

    @Override
    public void setMirrored(boolean mirrored) {
    }

    @Override
    public void prepare() {
    }

    /**
     * Maps progress on a 0 to 1000 scale linearly onto 1x through maxZoom, then recomputes the
     * crop region from that factor and resubmits the preview. Example: maxZoom 8 and progress 500
     * give 7 * 500 / 1000 + 1 = 4.5x; progress 0 gives 1x and 1000 gives 8x, and values outside
     * that range extrapolate past those ends.
     */
    @Override
    public void setZoom(int progress) {
        Camera2 camera2 = (Camera2) camera;
        camera2.zoom = progress;
        Float maxZoom = camera2.maxZoom;
        Float zoomFactor;
        if (maxZoom != null) {
            // Interpolate between 1x and the maximum zoom
            zoomFactor = (maxZoom - 1.0F) * progress / 1000.0F + 1.0F;
        } else {
            // Without a known maxZoom the factor stays null, and computeCropRegion receives null.
            zoomFactor = null;
        }
        camera2.zoomFactor = zoomFactor;
        // The metering rectangle is computed inside the crop region, so a new crop makes the old
        // rectangle stale.
        camera2.meteringRect = null;
        camera2.cropRegion = camera2.computeCropRegion(zoomFactor);
        CaptureRequest.Builder builder = camera2.getPreviewRequestBuilder();
        if (builder != null) {
            camera2.submitRequest(true, builder, camera2.captureCallback);
        }
    }

    /**
     * The flag reaches the device only while the back camera is selected; for any other facing it
     * is just stored.
     */
    @Override
    public void setFlashEnabled(boolean enabled) {
        Camera2 camera2 = (Camera2) camera;
        camera2.flashEnabled = enabled;
        if (camera2.facing == Facing.BACK) {
            // With a live session the new flag goes out in a fresh preview request; without one
            // the camera is closed and reopened on the same facing.
            if (camera2.captureSession != null) {
                CaptureRequest.Builder builder = camera2.getPreviewRequestBuilder();
                if (builder != null) {
                    camera2.submitRequest(true, builder, camera2.captureCallback);
                }
            } else {
                camera2.closeCamera();
                camera2.openCamera(camera2.facing);
            }
        }
    }

    /**
     * Asks the looper to quit and then calls onDone at once on the calling thread.
     */
    @Override
    public void postTask(final Callbacks.Callback2 callback) {
        this.quitLooper();
        callback.onDone();
    }

    /**
     * Stores facing, zoom and flash, derives zoomFactor and then the crop region from the zoom,
     * clears metering and opens the camera on the new facing; zoomFactor is assigned inside the
     * argument, so it is set before computeCropRegion runs.
     */
    @Override
    public void configure(Facing facing, int zoom, boolean flashEnabled) {
        Camera2 camera2 = (Camera2) camera;
        camera2.zoom = zoom;
        camera2.facing = facing;
        camera2.flashEnabled = flashEnabled;
        camera2.cropRegion = camera2.computeCropRegion(camera2.zoomFactor = camera2.zoomToFactor(zoom));
        camera2.meteringRect = null;
        camera2.openCamera(camera2.facing);
    }

    /**
     * Turns a touch at (x, y) on an sw by sh screen into a metering rectangle inside the crop
     * region, or inside the full active array when there is no crop. It then submits, in order,
     * the preview request, the builder-0 request with a FocusCaptureCallback, and the builder-1
     * request.
     */
    @Override
    public void setFocusPoint(float x, float y, int sw, int sh, boolean skipExposureTimeout) {
        Camera2 camera2 = (Camera2) camera;
        Facing facing = camera2.facing;
        Facing back = Facing.BACK;
        // Screen axes are rotated relative to the sensor; only the back camera keeps y unflipped
        float height = sh;
        // Screen y becomes the first normalized axis and reversed screen x the second. Example
        // with the back camera on a 1080 by 1920 screen: a touch at (540, 960) gives normX 960 /
        // 1920 = 0.5 and normY (1080 - 540) / 1080 = 0.5; other facings mirror y first.
        float normX = (facing != back ? height - y : y) / height;
        float width = sw;
        float normY = (width - x) / width;
        Rect region = camera2.cropRegion;
        if (region == null) {
            region = camera2.activeArray;
        }
        Rect rect;
        if (region != null) {
            int centerX = Math.round(normX * region.width());
            int centerY = Math.round(normY * region.height());
            // The rectangle is a tenth of the region's width wide and a tenth of its height
            // stretched by 16/9 tall. For a 4000 by 3000 region at the origin centred at (2000,
            // 1500), that is 400 by 533, giving Rect(1800, 1234, 2200, 1767).
            int rectWidth = Math.round(region.width() / 10.0F);
            int rectHeight = Math.round(region.height() / 10.0F * 16.0F / 9.0F);
            int left = region.left;
            int candidateLeft = centerX + left - rectWidth / 2;
            int right = region.right;
            // A candidate left of the region is pinned to region.left, and one spilling past
            // region.right is shifted back so the rectangle ends at right; top and bottom are
            // handled the same way.
            if (candidateLeft >= left) {
                left = candidateLeft;
            }
            if (left + rectWidth > right) {
                left = right - rectWidth;
            }
            int top = region.top;
            int candidateTop = centerY + top - rectHeight / 2;
            int bottom = region.bottom;
            if (candidateTop >= top) {
                top = candidateTop;
            }
            if (top + rectHeight > bottom) {
                top = bottom - rectHeight;
            }
            rect = new Rect(left, top, rectWidth + left, rectHeight + top);
        } else {
            // With neither a crop region nor an active array known, metering is cleared to null.
            rect = null;
        }
        camera2.meteringRect = rect;
        CaptureRequest.Builder builder = camera2.getPreviewRequestBuilder();
        if (builder != null) {
            camera2.submitRequest(true, builder, camera2.captureCallback);
        }
        CaptureRequest.Builder builder1 = camera2.getRequestBuilder(0);
        if (builder1 != null) {
            camera2.submitRequest(true, builder1, camera2.new FocusCaptureCallback());
        }
        CaptureRequest.Builder builder2 = camera2.getRequestBuilder(1);
        if (builder2 != null) {
            camera2.submitRequest(false, builder2, camera2.captureCallback);
        }
    }

    /**
     * Only stores the flag; unlike the other setters it submits no request.
     */
    @Override
    public void setExposureLock(boolean lock) {
        ((Camera2) camera).exposureLock = lock;
    }

    /**
     * Same effect as close: closes the camera and marks no facing as selected.
     */
    @Override
    public void stop() {
        Camera2 camera2 = (Camera2) camera;
        camera2.closeCamera();
        camera2.facing = Facing.NONE;
    }

    /**
     * Stops the repeating request and sets up a single-surface capture session: a fresh
     * ImageReader at photoSize, a still-capture request targeting its surface, and a
     * PhotoSessionCallback that receives that builder. Any exception along the way ends the
     * sequence with nothing reported.
     */
    @Override
    public void startPreview() {
        Camera2 camera2 = (Camera2) camera;
        try {
            camera2.captureSession.stopRepeating();
            ImageReader reader = camera2.photoReader;
            // The previous reader is closed before it is replaced, and a failure while closing it
            // is ignored so the new reader is still created.
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception ignored) {}
            }
            // 256 is ImageFormat.JPEG
            (camera2.photoReader = ImageReader.newInstance(camera2.photoSize.getWidth(), camera2.photoSize.getHeight(), 256, 2))
                    .setOnImageAvailableListener(new PhotoImageListener(camera2), null);
            // 2 is CameraDevice.TEMPLATE_STILL_CAPTURE
            CaptureRequest.Builder builder = camera2.cameraDevice.createCaptureRequest(2);
            // The crop is set only when the camera can zoom past 1x and the crop differs from the
            // full active array, so an unzoomed capture leaves the crop unset.
            Float maxZoom = camera2.maxZoom;
            if (maxZoom != null && maxZoom > 1.0F) {
                Rect activeArray = camera2.activeArray;
                if (activeArray != null) {
                    Rect cropRegion = camera2.cropRegion;
                    if (cropRegion != null && !activeArray.equals(cropRegion)) {
                        builder.set(CaptureRequest.SCALER_CROP_REGION, camera2.cropRegion);
                    }
                }
            }
            if (camera2.flashEnabled) {
                // 2 is CaptureRequest.FLASH_MODE_TORCH
                builder.set(CaptureRequest.FLASH_MODE, 2);
            }
            // The reader's surface is both the request target and the session's only output, and
            // images arrive through PhotoImageListener.
            builder.addTarget(camera2.photoReader.getSurface());
            camera2.cameraDevice.createCaptureSession(Collections.singletonList(camera2.photoReader.getSurface()),
                    new PhotoSessionCallback(camera2, builder), camera2.handler);
        } catch (Exception ignored) {}
    }

    /**
     * Names the worker thread and builds the Camera2 from the host, context, renderer, sizes,
     * hardware class, frame callback and starting fps mode; eglCore is kept only for
     * onHandlerReady.
     */
    public CameraThread(EglCore eglCore, MessageTarget host, RenderApi captureMode, Context context,
                        EffectRenderer effectE, Size videoSize, HardwareClass hwClass,
                        FrameCallback frameCallback, CameraFpsMode fpsMode) {
        super("CameraThread");
        this.eglCore = eglCore;
        this.camera = new Camera2(host, captureMode, context, effectE, videoSize, hwClass, frameCallback, fpsMode);
    }

    /**
     * Messages for this thread are handled by a CameraHandler bound to it.
     */
    @Override
    public Handler createHandler() {
        return new CameraHandler(this);
    }

    /**
     * Runs on the worker thread: creates an EGL core sharing eglCore's context and makes a 128 by
     * 128 pbuffer current, so GL work here has a context without any window surface.
     */
    @Override
    public void onHandlerReady() {
        renderCore = new EglCore(eglCore.context, 2);
        PbufferSurface pbufferSurface = new PbufferSurface(renderCore, 128, 128);
        pbufferSurface.makeCurrent();
        GlUtils.checkGlError("Context Create and Camera Init");
    }

    /**
     * The null check covers a loop that exits before onHandlerReady has created the core.
     */
    @Override
    public void onLoopExit() {
        if (renderCore != null) {
            renderCore.releaseEgl();
        }
    }
}
