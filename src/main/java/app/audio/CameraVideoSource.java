/*
 * Drives an android.hardware.Camera into an OpenGL ES pipeline that feeds a video encoder and an
 * optional on-screen preview. openCamera sets up a handler thread, the EGL context, the encoder
 * and the camera texture on the calling thread. It then posts openCameraDevice and startPreview to
 * the camera thread, which configures the device from the matching ZoomInfo entry and the stored
 * zoom level. Each new frame goes through drawFrame, which draws it rotated and scaled into the
 * encoder surface with a timestamp, then into the preview window with overlays if one exists.
 * stopCapture undoes this, releasing the camera on the camera thread before that thread is
 * stopped, and failures are reported as a capture state rather than thrown.
 */
package app.audio;

import android.content.Context;
import android.hardware.Camera;
import android.hardware.Camera.CameraInfo;
import android.media.MediaCodec;
import android.opengl.EGLExt;
import android.opengl.GLES20;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.view.Surface;

import app.audio.gles.EglCore;

import com.dorsara.libstream.Streamer;

import java.util.List;

public class CameraVideoSource extends PaddedDrawable
        implements SdkController.Callback
{
    private static final String TAG = "VideoListenerGLES16";

    /**
     * Set by openCameraDevice on the camera thread and cleared by releaseCamera, so it is null
     * before the posted open runs and after a stop.
     */
    public Camera camera;
    /**
     * Filled in openCameraDevice; drawFrame2 reads facing and orientation from it on every frame,
     * so frames must not be drawn before the camera is opened.
     */
    public CameraInfo cameraInfo;
    /**
     * Requested flash mode, applied on each open when the device reports a flash mode at all, and
     * reset to off when it does not.
     */
    public String flashMode = Camera.Parameters.FLASH_MODE_OFF;

    public CameraVideoSource(StreamBuffer buffer, Streamer.e captureCallback) {
        super(buffer, captureCallback);
    }

    /**
     * Gets this source as its callback; openCameraDevice hands it the device's zoom ratios on
     * every open, and stopCapture stops it first.
     */
    public final SdkController zoomController = new SdkController(this);


    /**
     * Registered on the camera in openCameraDevice and removed in releaseCamera; an asynchronous
     * camera error only moves the capture to FAILED and releases nothing itself.
     */
    public Camera.ErrorCallback errorCallback = new Camera.ErrorCallback() {
        @Override
        public void onError(int error, Camera camera) {
            Log.e(TAG, "OnError, error=" + Integer.toString(error));
            setCaptureState(Streamer.CAPTURE_STATE.FAILED);
        }
    };

    @Override
    public void openCamera(Context context, String cameraId, String cameraApiVersion, VideoCodecState codecState) {
        // A missing codec state or capture host is thrown to the caller, unlike every later
        // failure, which is only reported through the capture state.
        if (codecState == null ||
                codecState.captureHost == null
                ) {
            throw new IllegalArgumentException();
        }
        try {
            cameraThread = new HandlerThread("com.dorsara.streamer.camera");
            cameraThread.start();
            cameraHandler = new Handler(cameraThread.getLooper());

            this.codecState = codecState;
            // The encoder and the camera texture are built here on the calling thread, before the
            // camera exists, so the surface texture is ready when the posted task attaches the
            // camera to it.
            eglCore = new EglCore(null, 1);

            startEncoder();


            initCameraTexture();

            super.setPreviewSurface(surface);


            // The device is opened on the camera thread; android.hardware.Camera delivers its
            // callbacks on the looper of the thread that opened it, so camera errors arrive there
            // and not on the caller.
            cameraHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        openCameraDevice(CameraVideoSource.this, cameraId);
                    } catch (Exception e) {
                        Log.e(TAG, Log.getStackTraceString(e));
                        setCaptureState(Streamer.CAPTURE_STATE.FAILED);
                        // Returning here keeps startPreview from running on a camera that failed
                        // to open.
                        return;
                    }

                    try {
                        camera.setPreviewTexture(surfaceTexture);

                        camera.startPreview();
                    } catch (Exception e) {
                        Log.e(TAG, Log.getStackTraceString(e));
                        setCaptureState(Streamer.CAPTURE_STATE.FAILED);
                    }
                }
            });

        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));
            // A MediaCodec.CodecException, as startEncoder can throw, is reported as ENCODER_FAIL;
            // anything else, such as a failure building the EGL context, as FAILED.
            setCaptureState(e instanceof MediaCodec.CodecException ?
                    Streamer.CAPTURE_STATE.ENCODER_FAIL : Streamer.CAPTURE_STATE.FAILED);
        }
    }

    /**
     * Fills owner.cameraId, camera and cameraInfo and throws on any failure, leaving the caller to
     * turn that into FAILED. Settings are gathered in one Parameters object and written once at
     * the end.
     */
    public static void openCameraDevice(CameraVideoSource owner, String cameraId) {
        owner.cameraId = cameraId;
        Log.d(TAG, "open camera#" + owner.cameraId);
        // cameraId must be a decimal integer string, otherwise parseInt throws
        // NumberFormatException before any camera is opened.
        owner.camera = Camera.open(Integer.parseInt(owner.cameraId));

        owner.camera.setErrorCallback(owner.errorCallback);

        owner.cameraInfo = new Camera.CameraInfo();
        Camera.getCameraInfo(Integer.parseInt(owner.cameraId), owner.cameraInfo);

        Camera.Parameters parameters = owner.camera.getParameters();

        owner.zoomInfo = null;
        // The first entry whose sourceName equals the id wins; no match aborts the open, since the
        // preview size and the scaling in drawFrame2 both come from this entry.
        for (ZoomInfo info : owner.scaleInfoList) {
            if (info.sourceName.equals(owner.cameraId)) {
                owner.zoomInfo = info;
                break;
            }
        }
        if (owner.zoomInfo == null) {
            throw new RuntimeException("Camera info not found");
        }

        parameters.setPreviewSize(owner.zoomInfo.size.a, owner.zoomInfo.size.b);

        {
            // Both choices are the same, so continuous video focus is set when supported and the
            // device default kept otherwise; the white-balance and antibanding blocks below work
            // the same way.
            String supportedMode = owner.chooseSupportedValue(
                    Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO,
                    Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO,
                    parameters.getSupportedFocusModes(),
                    "focus_mode"
            );
            if (null != supportedMode) {
                parameters.setFocusMode(supportedMode);
            }
        }

        {
            String supportedMode = owner.chooseSupportedValue(
                    Camera.Parameters.WHITE_BALANCE_AUTO,
                    Camera.Parameters.WHITE_BALANCE_AUTO,
                    parameters.getSupportedWhiteBalance(),
                    "awb_mode"
            );
            if (null != supportedMode) {
                parameters.setWhiteBalance(supportedMode);
            }
        }

        {   //antibanding
            String supportedMode = owner.chooseSupportedValue(
                    Camera.Parameters.ANTIBANDING_OFF,
                    Camera.Parameters.ANTIBANDING_OFF,
                    parameters.getSupportedAntibanding(),
                    "antibanding_mode"
            );
            if (null != supportedMode) {
                parameters.setAntibanding(supportedMode);
            }
        }

        {
            if (parameters.isVideoStabilizationSupported()) {
                parameters.setVideoStabilization(false);
            }
        }

        {
            // Picks the lowest non-negative compensation. Example: min -12 and max 12 give min_ec
            // 0 and ec 0; min 2 and max 12 give ec 2; min -4 and max -2 clamp min_ec to 0, which
            // exceeds max, so ec falls back to -2.
            int ec;
            int min_ec = parameters.getMinExposureCompensation();
            if (min_ec <= 0) {
                min_ec = 0;
            }
            int max_ec = parameters.getMaxExposureCompensation();
            if (min_ec > max_ec) {
                ec = max_ec;
            } else {
                ec = min_ec;
            }
            parameters.setExposureCompensation(ec);
        }


        {
            // A null flash mode means the device offers no flash, so the stored mode is reset
            // instead of being sent.
            if (null != parameters.getFlashMode()) {
                parameters.setFlashMode(owner.flashMode);
            }
            else {
                owner.flashMode = Camera.Parameters.FLASH_MODE_OFF;
            }
        }

        {
            List<Integer> ratios = parameters.getZoomRatios();
            int powerLevel = 0;
            // With no stored level for this camera, the controller is reset to 1x and the
            // parameters keep the device's current zoom index.
            if (owner.zoomLevels.containsKey(owner.cameraId)) {
                float zoomLevel = owner.zoomLevels.get(owner.cameraId);

                // Pick the highest zoom index whose ratio does not exceed the stored level
                for (int pipeline = 0; pipeline < ratios.size(); pipeline++) {
                    int ratio = ratios.get(pipeline);
                    // The 0.01 slack absorbs float error. Example: ratios 100, 120, 150, 200 with
                    // stored level 1.5 give indexes 0, 1 and 2, since 1.0, 1.2 and 1.5 do not
                    // exceed 1.51; 2.0 breaks the loop, so powerLevel is 2. The early break relies
                    // on getZoomRatios returning ascending values.
                    if (ratio / 100f <= zoomLevel + 0.01f) {
                        powerLevel = pipeline;
                    } else {
                        break;
                    }
                }

                owner.zoomController.setZoomRatios(ratios);
                owner.zoomController.zoom(zoomLevel);
                parameters.setZoom(powerLevel);
            } else {
                owner.zoomController.setZoomRatios(ratios);
                owner.zoomController.zoom(1f);
            }
        }

        // None of the settings above take effect until this call; an invalid combination makes
        // setParameters throw and the open fails.
        owner.camera.setParameters(parameters);
    }

    /**
     * Returns first if supportedValues contains it, else second if it does, else null; a null or
     * empty list also gives null, which the callers treat as keeping the device default.
     */
    public String chooseSupportedValue(
            String first, String second, List<String> supportedValues, String name) {

        String result = null;
        if (null != supportedValues && supportedValues.size() > 0) {

            String modes = "";
            for (String m : supportedValues) {
                modes += m + ";";
            }

            String choosed = first;
            boolean found = false;
            for (String m : supportedValues) {
                if (m.equals(choosed)) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                choosed = second;
                for (String m : supportedValues) {
                    if (m.equals(choosed)) {
                        found = true;
                        break;
                    }
                }
            }

            if (found) {
                result = choosed;
            }
        }
        return result;
    }

    @Override
    public void stopCapture() {
        try {
            // Order: stop zoom, detach the buffer config, stop the encoder, release the base class
            // resources and overlays, and release the camera last on its own thread.
            zoomController.stop();

            if (streamBuffer != null) {
                streamBuffer.config = null;
            }

            stopEncoderThread();

            super.releaseResources();
            clearOverlays();

            if (null != cameraThread &&
                null != cameraHandler) {
                // The camera is released on the thread that opened it; the finally block reports
                // the state and calls stopCameraThread even if the release throws.
                cameraHandler.post(new Runnable() {
                    @Override
                    public void run() {

                        // Never reassigned, so this path reports STOPPED even after a failed
                        // release.
                        Streamer.CAPTURE_STATE state = Streamer.CAPTURE_STATE.STOPPED;
                        try {
                            releaseCamera();
                        }
                        catch (Exception e) {
                            Log.e(TAG, Log.getStackTraceString(e));
                        }
                        finally {
                            setCaptureState(state);
                            CameraVideoSource.this.stopCameraThread();
                        }
                    }
                });
            }
            else {

                // Without both a thread and a handler there is nowhere to post the release, so
                // STOPPED is reported at once.
                setCaptureState(Streamer.CAPTURE_STATE.STOPPED);
            }
        }
        catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));
            setCaptureState(Streamer.CAPTURE_STATE.STOPPED);
        }
    }

    /**
     * A second call does nothing because camera is cleared. Preview is stopped and both callbacks
     * detached before release.
     */
    public void releaseCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.setPreviewCallback(null);
            camera.setErrorCallback(null);
            camera.release();
            camera = null;
        }
    }

    /**
     * Holds the per-frame work behind drawFrame; it reads cameraInfo and zoomInfo, so a frame
     * arriving before openCameraDevice has set them throws NullPointerException, which drawFrame
     * turns into FAILED.
     */
    public final void drawFrame2() {
        // A null eglCore is treated as shutdown, so frames still queued after it are dropped.
        if(eglCore == null){
            Log.d(TAG, "Skipping drawFrame after shutdown");
            return;
        }

        // Example: a back camera with orientation 90 and displayRotation 0 gives 90; a front
        // camera with orientation 270 and displayRotation 90 gives 360 - 0, and the outer % 360
        // maps that to 0.
        int cameraRotation = (cameraInfo.facing == CameraInfo.CAMERA_FACING_FRONT ?
                (360 - (cameraInfo.orientation + displayRotation) %360) : (cameraInfo.orientation - displayRotation + 360)) % 360;



        // Latch the latest frame.  If there isn't anything new, we'll just re-use whatever
        // was there before.
        encoderWindow.makeCurrent();
        // The encoder context must be current because updateTexImage binds the newest camera frame
        // to the external texture in the current context; the matrix read next belongs to that
        // frame.
        surfaceTexture.updateTexImage();
        surfaceTexture.getTransformMatrix(transformMatrix);



        // Clear the encoder view to black.
        GLES20.glViewport(0, 0, encodeSize.a, encodeSize.b);
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);

        // Render the frame
        if (cameraInfo.facing == CameraInfo.CAMERA_FACING_BACK) {
            // For each facing, videoOrientation 0 draws at 0 or 180 degrees and 1 and 2 at 270 or
            // 90, picked by whether cameraRotation is below 180, so 90 gives 0 and 270 gives 180
            // in case 0. Any other orientation throws. The front-camera branch below repeats this
            // with mirrored as the flip flag.
            if (videoOrientation == 0) {
                int rotation = cameraRotation < 180 ? 0 : 180;
                // Scale priority: a positive aspectScale, then a positive zoomFactor, then
                // zoomInfo values that differ from 1. Example: aspectScale 0, zoomFactor 0, panY 1
                // and panX 1.5 reach drawScaled with 1.5; all neutral values draw at scale 1.
                if (aspectScale > 0) {
                    externalTexture.drawScaled(
                            false,
                            textureId, transformMatrix,
                            rotation, aspectScale);
                }
                else if (zoomFactor > 0 ) {
                    externalTexture.draw(false,
                            textureId, transformMatrix,
                            rotation, zoomFactor);
                }
                else if (zoomInfo.panY != 1) {
                    externalTexture.draw(false,
                            textureId, transformMatrix,
                            rotation, zoomInfo.panY);
                }
                else if (zoomInfo.panX != 1) {
                    externalTexture.drawScaled(false,
                            textureId, transformMatrix,
                            rotation, zoomInfo.panX);
                }
                else {
                    externalTexture.draw(false,
                            textureId, transformMatrix,
                            rotation, 1f);
                }

            }
            else if (videoOrientation == 1) {
                int rotation = cameraRotation < 180 ? 270 : 90;
                if (aspectScale > 0) {
                    externalTexture.drawScaled(
                            false,
                            textureId, transformMatrix,
                            rotation, aspectScale);
                }
                else if (zoomFactor > 0 ) {
                    externalTexture.draw(false,
                            textureId, transformMatrix,
                            rotation, zoomFactor);
                }
                else if (zoomInfo.scaleY != 1) {
                    externalTexture.drawScaled(
                            false,
                            textureId, transformMatrix,
                            rotation, zoomInfo.scaleY);
                }
                else {
                    externalTexture.draw(false,
                            textureId, transformMatrix,
                            rotation, zoomInfo.scaleX);
                }
            }
            else if (videoOrientation == 2) {
                // Orientation 2 has only two cases: zoomFactor when positive, otherwise
                // zoomInfo.rotation as the scale.
                int rotation = cameraRotation < 180 ? 270 : 90;
                externalTexture.drawScaled(
                        false,
                        textureId, transformMatrix,
                        rotation, zoomFactor > 0 ? zoomFactor : zoomInfo.rotation);
            }
            else {
                throw new IllegalStateException("Unknown video orientation");
            }
        }
        else {
            // Only front-camera frames honour mirrored; back-camera frames are drawn with the flip
            // flag false in every case.
            boolean flip = mirrored;
            if (videoOrientation == 0) {
                int rotation = cameraRotation < 180 ? 0 : 180;
                if (aspectScale > 0) {
                    externalTexture.drawScaled(
                            flip,
                            textureId, transformMatrix,
                            rotation, aspectScale);
                }
                else if (zoomFactor > 0 ) {
                    externalTexture.draw(flip,
                            textureId, transformMatrix,
                            rotation, zoomFactor);
                }
                else if (zoomInfo.panY != 1) {
                    externalTexture.draw(flip,
                            textureId, transformMatrix,
                            rotation, zoomInfo.panY);
                }
                else if (zoomInfo.panX != 1) {
                    externalTexture.drawScaled(flip,
                            textureId, transformMatrix,
                            rotation, zoomInfo.panX);
                }
                else {
                    externalTexture.draw(flip,
                            textureId, transformMatrix,
                            rotation, 1f);
                }
            }
            else if (videoOrientation == 1) {
                int rotation = cameraRotation < 180 ? 270 : 90;
                if (aspectScale > 0) {
                    externalTexture.drawScaled(
                            flip,
                            textureId, transformMatrix,
                            rotation, aspectScale);
                }
                else if (zoomFactor > 0 ) {
                    externalTexture.draw(flip,
                            textureId, transformMatrix,
                            rotation, zoomFactor);
                }
                else if (zoomInfo.scaleY != 1) {
                    externalTexture.drawScaled(
                            flip,
                            textureId, transformMatrix,
                            rotation, zoomInfo.scaleY);
                }
                else {
                    externalTexture.draw(flip,
                            textureId, transformMatrix,
                            rotation, zoomInfo.scaleX);
                }
            }
            else if (videoOrientation == 2) {
                int rotation = cameraRotation < 180 ? 270 : 90;
                externalTexture.drawScaled(
                        flip,
                        textureId, transformMatrix,
                        rotation, zoomFactor > 0 ? zoomFactor : zoomInfo.rotation);
            }
            else {
                throw new IllegalStateException("Unknown video orientation");
            }
        }

        setViewport( encodeSize.a, encodeSize.b );

        // The preview flip applies only to a mirrored front camera, matching the flip used for the
        // encoder above.
        boolean flipH = cameraInfo.facing == CameraInfo.CAMERA_FACING_FRONT && mirrored;
        // With no preview window, configurePreview runs against the encoder surface before it is
        // swapped; otherwise it runs against the preview window further down.
        if ( previewWindow == null ) {
            configurePreview(encoderWindow, flipH);
        }

        // The presentation time has to be set before swapBuffers, since it applies to the buffer
        // that swap submits to the encoder.
        EGLExt.eglPresentationTimeANDROID(
                encoderWindow.eglCore.display,
                encoderWindow.eglSurface,
                getTimestamp()
        );
        encoderWindow.swapBuffers();


        // Until frameSize is known, only the encoder receives frames.
        if ( previewWindow != null && frameSize != null ) {
            int viewport_x = 0;
            int viewport_y = 0;
            int viewport_width = frameSize.a;
            int viewport_height = frameSize.b;


            // FULL_VIEW grows the viewport past the window on one axis and centres it with a
            // negative offset, keeping the frame's aspect and cutting the excess. Example:
            // frameSize.a 1440 and .b 1080, zoomInfo.size.a 1280 and .b 720, cameraRotation 0 give
            // correction 1.333 / 1.778 = 0.75, so viewport_width 1920 and viewport_x -240. Other
            // modes fill the window exactly.
            if (scaleMode == Streamer.d.FULL_VIEW) {
                Streamer.f packetSize = zoomInfo.size;
                float packetAspectRatio = (float) packetSize.a / packetSize.b;

                float correction;
                // At 90 or 270 degrees the frame's ratio is taken the other way round, because the
                // packet is drawn rotated.
                if (cameraRotation == 0 || cameraRotation == 180) {
                    correction = (float) frameSize.a / frameSize.b / packetAspectRatio;
                } else {
                    correction = packetAspectRatio / ((float) frameSize.b / frameSize.a);
                }

                double ext = (double) correction;
                if (ext > 1) {
                    viewport_height = (int) (frameSize.b * correction);
                    viewport_y = (int) (-frameSize.b * (correction - 1.f) * 0.5);
                } else {
                    viewport_width = (int) (frameSize.a * 1. / ext);
                    viewport_x = (int) (frameSize.a * (1. - 1. / ext) * 0.5);
                }
            }

            previewWindow.makeCurrent();
            GLES20.glViewport(viewport_x, viewport_y, viewport_width, viewport_height);

            // The preview is drawn unflipped and turned back by 360 - cameraRotation; only
            // videoOrientation 2 applies zoomInfo.rotation as its scale here.
            if (cameraRotation == 0) {
                externalTexture.draw(false,
                        textureId, transformMatrix,
                        0, 1f);
            } else if (videoOrientation == 2) {
                externalTexture.drawScaled(false,
                        textureId, transformMatrix,
                        360 - cameraRotation, zoomInfo.rotation);
            } else {
                externalTexture.draw(false,
                        textureId, transformMatrix,
                        360 - cameraRotation, 1f);
            }
            configurePreview(previewWindow, flipH);


            // Overlays get the final viewport size, which under FULL_VIEW can exceed the window.
            drawOverlays(viewport_width, viewport_height);

            previewWindow.swapBuffers();

        }

    }

    @Override
    public void drawFrame() {
        // Frames the base class says to skip are dropped before any GL work, and any exception
        // from drawing, including the unknown-orientation one, becomes FAILED instead of reaching
        // the caller.
        try {
            if (shouldSkipFrame()) {
                return;
            }

            drawFrame2();
        }
        catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));
            setCaptureState(Streamer.CAPTURE_STATE.FAILED);
        }
    }

    /**
     * Only delegates to the base class; openCamera calls the base version directly.
     */
    @Override
    public void setPreviewSurface(Surface surface) {
        super.setPreviewSurface(surface);
    }


}
