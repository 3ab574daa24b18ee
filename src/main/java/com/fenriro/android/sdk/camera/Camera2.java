/*
 * Opens an Android camera through the camera2 API, streams preview frames into an ImageReader and
 * passes each frame to an EffectRenderer, with its timestamp moved onto the System.nanoTime base.
 * Status, errors, fps counts and device info go out as messages through a CameraHandler2.
 * openCamera picks the first camera whose lens facing matches and runs applyCharacteristics, which
 * derives preview size, photo size, zoom crop, metering support and fps ranges. The device's
 * onOpened callback then calls createPreviewSession to build the reader, its
 * ImageAvailableProcessor and the capture session. Requests are assembled by buildRequest from the
 * shared fields and sent through sendRequest. When a frame or capture fails, the static
 * imageFormat switches from RGBA_8888 to YUV_420_888, is saved to SharedPreferences and the camera
 * is reopened.
 */
package com.fenriro.android.sdk.camera;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCaptureSession.CaptureCallback;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.MeteringRectangle;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.os.Trace;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Range;
import android.util.Size;

import com.appboy.ui.R$string;
import com.fenriro.sdk.core.HardwareClass;
import com.fenriro.sdk.core.params.CameraOrientation;
import com.fenriro.sdk.core.params.FullImageDataParams;

import app.media.EffectRenderer;
import app.camera.control.CameraHandler2;
import app.camera.control.CameraHost;
import app.camera.control.CameraUtils;
import app.camera.control.FrameCallback;
import app.camera.control.MessageTarget;
import app.camera.control.PreviewSessionCallback;
import app.camera.control.RenderApi;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class Camera2 implements CameraHost {

    private static final String TAG = "CameraFenriro";

    static {
        // Loads the native library behind setCameraRGBATo420, rotate420 and processBufferBug. It
        // runs once, when the class is first initialised, so a missing library makes class
        // initialisation fail rather than a later call.
        System.loadLibrary("native-camera-sdk");
    }

    /**
     * Read by ConvergenceCaptureCallback. The focus timeout counts from the first AE/AF
     * convergence. The exposure timeout counts from the first result, or from the convergence once
     * that has happened.
     */
    public static final long focusTimeoutNs = TimeUnit.SECONDS.toNanos(3);
    public static final long exposureTimeoutNs = TimeUnit.SECONDS.toNanos(6);
    /**
     * fullHdSize is the starting photoSize, hdSize and vgaSize are the preview fallbacks, and
     * nhdSize is only compared against the preferred size in the constructor.
     */
    public static final Size fullHdSize = new Size(1920, 1080);
    public static final Size hdSize = new Size(1280, 720);
    public static final Size vgaSize = new Size(640, 480);
    public static final Size nhdSize = new Size(640, 360);
    public static final SizeAreaComparator areaComparator = new SizeAreaComparator();
    /**
     * The last facing passed to openCamera; fallbackListener reopens this same facing after
     * switching formats.
     */
    public Facing facing = Facing.BACK;
    public final boolean isXiaomi;
    public final MessageTarget callbackHandler;
    public final Handler backgroundHandler;
    public final RenderApi timestampSink;
    public final Size preferredSize;
    public final Context context;
    public final CameraManager cameraManager;
    public final EffectRenderer imageDataSink;
    public final HardwareClass hardwareClass;
    /**
     * Collects ids, the info text, screen size, preview format and size, the opened id and the
     * first image, and is sent as its toString in message 10.
     */
    public final CameraUtils.DeviceInfo cameraState = new CameraUtils.DeviceInfo();
    public CameraFpsMode fpsMode;
    public CameraDevice cameraDevice;
    public ImageReader imageReader;
    public ImageReader secondaryImageReader;
    public CameraCaptureSession captureSession;
    /**
     * Set true just before CameraManager.openCamera and cleared when the current device closes or
     * fails. While it is true openCamera will not start a second open, and while it is false
     * buildRequest returns null.
     */
    public boolean cameraOpening;
    /**
     * When true, ConvergenceCaptureCallback never fires either timeout.
     */
    public boolean skipTimeouts;
    public boolean flashEnabled;
    public Size photoSize = fullHdSize;
    public Size previewSize;
    public CameraOrientation sensorOrientation;
    public boolean frontFacing;
    public int displayRotation;
    public boolean aeMeteringSupported;
    public boolean afMeteringSupported;
    public Float maxDigitalZoom;
    /**
     * Zoom on a scale where 0 is no zoom and 1000 reaches maxDigitalZoom (see zoomFactorFor). It
     * only takes effect when applyCharacteristics recomputes zoomFactor and cropRegion.
     */
    public int zoomLevel;
    public Float zoomFactor;
    /**
     * Sensor-coordinate rectangle used for both AE and AF regions when supported;
     * ConvergenceCaptureCallback clears it on timeout.
     */
    public Rect meteringRect;
    public Rect activeArraySize;
    /**
     * Null when the zoom factor is 1 or less, in which case buildRequest sets no crop region.
     */
    public Rect cropRegion;
    /**
     * Static, so every instance and the static createPreviewSession share one format. The code
     * here only ever stores RGBA_8888 or YUV_420_888.
     */
    public static int imageFormat;
    public ImageAvailableProcessor imageProcessor;
    /**
     * Taken from CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES and read by selectFpsRange on every
     * request.
     */
    public Range<Integer>[] fpsRanges;

    /**
     * Acts only while the format is RGBA_8888, so YUV_420_888 never falls back further. The new
     * format is saved before the release, so the reopen, which runs applyCharacteristics and
     * createPreviewSession again through deviceStateCallback, builds its reader in the new format.
     */
    public final FallbackListener fallbackListener = new FallbackListener() {
        @Override
        public void onFallback() {
            if (imageFormat == PixelFormat.RGBA_8888) {
                imageFormat = ImageFormat.YUV_420_888;
                saveImageFormat(imageFormat);
                releaseCamera();
                openCamera(facing);
            }
        }
    };

    public final CameraDevice.StateCallback deviceStateCallback = new CameraDevice.StateCallback() {
        @Override
        public void onOpened(CameraDevice camera) {
            // The device must be stored before createPreviewSession, which calls
            // createCaptureSession on camera.cameraDevice.
            cameraDevice = camera;
            ((CameraHandler2) callbackHandler).sendFlag(true);
            try {
                CameraCharacteristics cameraCharacteristics = cameraManager.getCameraCharacteristics(camera.getId());
                // openCamera already applied these characteristics. Applying them again here
                // refreshes previewSize and the other derived fields before the session is built.
                applyCharacteristics(cameraCharacteristics);
                createPreviewSession(Camera2.this);
            } catch (CameraAccessException e) {
                Log.w(TAG, "Cannot read camera characteristics", e);
            }
        }

        @Override
        public void onDisconnected(CameraDevice camera) {
            // onDisconnected and onClosed both go through closeCameraDevice, which resets the
            // shared state only if this callback is for the current device.
            closeCameraDevice(Camera2.this, camera);
        }

        @Override
        public void onError(CameraDevice camera, int error) {
            // Before onOpened has run, cameraDevice is still null, so closeCameraDevice cannot
            // match this device and would leave cameraOpening true. Clearing it here lets a later
            // openCamera try again.
            if (cameraDevice == null) {
                cameraOpening = false;
            }
            closeCameraDevice(Camera2.this, camera);
            CameraHandler2 handler = (CameraHandler2) callbackHandler;
            handler.sendMessage(handler.obtainMessage(1, "Cannot open camera due to some reason"));
        }

        @Override
        public void onClosed(CameraDevice camera) {
            closeCameraDevice(Camera2.this, camera);
        }
    };

    /**
     * Any capture failure reported to this callback runs fallbackListener.
     */
    public CaptureCallback captureFailureCallback = new CaptureFailureCallback();

    /**
     * Each completed capture that uses this callback reruns createPreviewSession, which closes the
     * current reader and starts a new session.
     */
    public CaptureCallback sessionCaptureCallback = new CaptureCallback() {
        @Override
        public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
            super.onCaptureCompleted(session, request, result);
            createPreviewSession(Camera2.this);
        }
    };

    public Camera2(MessageTarget callbackHandler, RenderApi timestampSink, Context context, EffectRenderer imageDataSink, Size preferredSize,
                   HardwareClass performance, FrameCallback faceAnalyzer, CameraFpsMode fpsMode) {
        this.context = context;
        this.imageDataSink = imageDataSink;
        this.hardwareClass = performance;
        cameraState.hardwareClass = performance;
        // Swaps width and height of the caller's size, so 720x1280 becomes 1280x720. A 360x640
        // request, the swapped nhdSize, becomes vgaSize (640x480) instead of 640x360.
        this.preferredSize = preferredSize.getWidth() == nhdSize.getHeight() && preferredSize.getHeight() == nhdSize.getWidth()
                ? vgaSize
                : new Size(preferredSize.getHeight(), preferredSize.getWidth());

        Log.d(TAG, "Defined preferred size = " + this.preferredSize);

        // Becomes the processor's needsBufferFix, which sends three-plane images through
        // processBufferBug before they reach the sink.
        isXiaomi = R$string.b("xiaomi");
        cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        this.callbackHandler = callbackHandler;
        this.timestampSink = timestampSink;
        // new Handler() binds to the looper of the thread that constructs Camera2, so device,
        // session and capture callbacks are delivered on that thread.
        backgroundHandler = new Handler();

        // The same message 2 that releaseCamera sends, together with sendFlag(false), goes out as
        // soon as the object is built.
        CameraHandler2 handler = (CameraHandler2) callbackHandler;
        handler.sendMessage(handler.obtainMessage(2));
        handler.sendFlag(false);


        // When this check passes, the format is forced to YUV_420_888 and preferences are not
        // read. Otherwise the saved value for the current key is used, defaulting to RGBA_8888,
        // and any stored value other than the two known formats is coerced to RGBA_8888.
        if (R$string.b("samsung")) {
            imageFormat = ImageFormat.YUV_420_888;
        } else {
            imageFormat = PreferenceManager.getDefaultSharedPreferences(context).getInt(getPrefKey(context), PixelFormat.RGBA_8888);
            if (imageFormat != PixelFormat.RGBA_8888 && imageFormat != ImageFormat.YUV_420_888) {
                imageFormat = PixelFormat.RGBA_8888;
            }
        }

        CameraUtils.describeImageFormat(imageFormat);

        this.fpsMode = fpsMode;

        // Builds a multi-line text for every camera id: facing, sensor orientation, focal lengths,
        // AE regions, max zoom, fps ranges, and formats with their sizes. A CameraAccessException
        // abandons it, which also leaves cameraInfo and screenResolution unset.
        try {
            final String[] cameraIds = cameraManager.getCameraIdList();
            cameraState.cameraIds = cameraIds;
            cameraState.supportsFrontCamera = CameraUtils.hasCameraFacing(cameraManager, cameraIds, Facing.FRONT);
            cameraState.supportsBackCamera = CameraUtils.hasCameraFacing(cameraManager, cameraIds, Facing.BACK);
            StringBuilder cameraInfo = new StringBuilder();
            for (String cameraId : cameraIds) {
                Range<Integer>[] fpsRanges = cameraManager.getCameraCharacteristics(cameraId).get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES);

                String fpsInfo = (fpsRanges == null) ? null : Arrays.toString(fpsRanges);
                cameraInfo
                        .append("\n\n camera id = [").append(cameraId).append(", ")
                        .append(describeFacing(cameraManager.getCameraCharacteristics(cameraId).get(CameraCharacteristics.LENS_FACING))).append("]")
                        .append("\n+ sensor orientation = ").append(cameraManager.getCameraCharacteristics(cameraId).get(CameraCharacteristics.SENSOR_ORIENTATION));

                String focalLengths = CameraUtils.describeFocalLengths(cameraManager, cameraId);
                cameraInfo.append(TextUtils.isEmpty(focalLengths) ? "\n- can't get FoVs " : "\n+ FoVs = " + focalLengths);

                Integer maxAeRegions = cameraManager.getCameraCharacteristics(cameraId).get(CameraCharacteristics.CONTROL_MAX_REGIONS_AE);
                // Missing values are shown as 0 AE regions and a max zoom of 1.
                cameraInfo.append("\n+ Max AutoExposure Regions = ").append(maxAeRegions != null ? maxAeRegions : 0);

                Float maxZoom = cameraManager.getCameraCharacteristics(cameraId).get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
                cameraInfo.append("\n+ Max Zoom = ").append(maxZoom != null ? maxZoom : 1f);

                cameraInfo
                        .append(TextUtils.isEmpty(fpsInfo) ? "\n- does not support fps ranges" : "\n+ fps ranges = " + fpsInfo)
                        .append("\n+ input formats = ").append(CameraUtils.describeFormats(cameraManager.getCameraCharacteristics(cameraId).get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP).getInputFormats()))
                        .append("\n+ output formats = ").append(CameraUtils.describeFormats(cameraManager.getCameraCharacteristics(cameraId).get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP).getOutputFormats()))
                        .append("\n+ output size for ImageReader = ").append(CameraUtils.describeSizes(cameraManager.getCameraCharacteristics(cameraId).get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP).getOutputSizes(ImageReader.class)));

                for (int format : cameraManager.getCameraCharacteristics(cameraId).get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP).getOutputFormats()) {
                    cameraInfo.append("\n+ output sizes by ").append(CameraUtils.describeFormat(format)).append(" = ").append(CameraUtils.describeSizes(cameraManager.getCameraCharacteristics(cameraId).get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP).getOutputSizes(format)));
                }
            }
            cameraState.cameraInfo = cameraInfo.toString();
            DisplayMetrics displayMetrics = this.context.getResources().getDisplayMetrics();
            cameraState.screenResolution = new Size(displayMetrics.widthPixels, displayMetrics.heightPixels);
        } catch (CameraAccessException e) {
            Log.w(TAG, "Cannot get camera info!");
        }
    }

    /**
     * Maps the LENS_FACING constants 0, 1 and 2 to their names. Null or any other value yields
     * text such as "UNKNOWN_FACING = null".
     */
    private static String describeFacing(Integer lensFacing) {
        if (lensFacing != null) {
            switch (lensFacing) {
                case 0:
                    return "LENS_FACING_FRONT";
                case 1:
                    return "LENS_FACING_BACK";
                case 2:
                    return "LENS_FACING_EXTERNAL";
            }
        }
        return "UNKNOWN_FACING = " + lensFacing;
    }

    /**
     * Needs previewSize, which applyCharacteristics sets, and a supported hardware class;
     * otherwise it logs and returns without sending camera info.
     */
    public static void createPreviewSession(Camera2 camera) {
        if (camera.previewSize == null) {
            Log.e(TAG, "Cannot create camera preview session. 'preview size' is unknown!");
            return;
        }

        if (camera.hardwareClass == HardwareClass.PERF_C0_NOT_SUPPORTED) {
            Log.e(TAG, "Cannot create camera preview session. Device is not supported!");
            return;
        }


        try {


            // Closing the previous reader first keeps repeated calls, from the fallback or from
            // sessionCaptureCallback, from leaving old readers open.
            if (camera.imageReader != null) {
                camera.imageReader.close();
            }

            try {
                // Holds at most three images; the processor's acquireLatestImage drops older
                // queued frames.
                camera.imageReader = ImageReader.newInstance(
                        camera.previewSize.getWidth(),
                        camera.previewSize.getHeight(),
                        imageFormat,
                        3);
            } catch (UnsupportedOperationException e) {
                // A format that the reader rejects is replaced by YUV_420_888 and saved, so later
                // launches with the same app version start in YUV.
                imageFormat = ImageFormat.YUV_420_888;
                camera.saveImageFormat(imageFormat);
                camera.imageReader = ImageReader.newInstance(
                        camera.previewSize.getWidth(),
                        camera.previewSize.getHeight(),
                        imageFormat,
                        3);
            }

            camera.cameraState.previewFormat = CameraUtils.describeImageFormat(imageFormat);
            camera.cameraState.previewSize = camera.previewSize;
            // The processor captures orientation, facing and displayRotation as they are now;
            // later changes only reach frames through a new session.
            camera.imageProcessor = new ImageAvailableProcessor(camera.cameraState, camera.timestampSink, camera.callbackHandler,
                    camera.isXiaomi,
                    camera.sensorOrientation, camera.frontFacing, camera.displayRotation,
                    camera.fallbackListener, camera.imageDataSink, camera.previewSize);

            // A null handler makes ImageReader deliver frames on the calling thread's looper.
            camera.imageReader.setOnImageAvailableListener(camera.imageProcessor, null);
            // This needs cameraDevice to be set. Otherwise an error is reported, but camera
            // info is still sent.
            camera.cameraDevice.createCaptureSession(Collections.singletonList(camera.imageReader.getSurface()),
                    new PreviewSessionCallback(camera), camera.backgroundHandler);

        } catch (Exception e) {
            // Any failure here, including a null cameraDevice, is logged and reported as message 1
            // with an error text.
            Log.e(TAG, "Cannot create camera preview session", e);
            CameraHandler2 handler = (CameraHandler2) camera.callbackHandler;
            handler.sendMessage(handler.obtainMessage(1, "Cannot open camera."));
        }

        // Camera info is sent both after success and after a caught failure.
        camera.sendCameraInfo();
    }

    /**
     * Always closes the given device, but clears the flag, cameraDevice and cameraOpening only
     * when it is the current one. A late callback for an old device therefore cannot reset a newer
     * device.
     */
    public static void closeCameraDevice(Camera2 camera, CameraDevice device) {
        device.close();

        if (camera.cameraDevice == device) {
            ((CameraHandler2) camera.callbackHandler).sendFlag(false);
            camera.cameraDevice = null;
            camera.cameraOpening = false;
        }
    }

    public static native void setCameraRGBATo420(int mWidth, int mHeight, int mRotation, ByteBuffer data, ByteBuffer y, ByteBuffer u, ByteBuffer v);

    public static native void rotate420(int mWidth, int mHeight, ByteBuffer y, ByteBuffer u, ByteBuffer v, ByteBuffer ry, ByteBuffer ru, ByteBuffer rv);

    public static native void processBufferBug(int mWidth, int mHeight, ByteBuffer y, ByteBuffer u, ByteBuffer v,
                                               int yRowStride, int uvRowStride, int vRowStride,
                                               int yPixelStride, int uvPixelStride, int vPixelStride);

    /**
     * Tears down in order: pending background callbacks, then the repeating request, the session,
     * the device and the reader, so no queued work runs against closed objects.
     */
    public final void releaseCamera() {
        CameraHandler2 handler = (CameraHandler2) callbackHandler;
        handler.sendMessage(handler.obtainMessage(2));
        cameraOpening = false;
        backgroundHandler.removeCallbacksAndMessages(null);

        if (captureSession != null) {
            try {
                // stopRepeating throws if the session is already unusable; the error is ignored so
                // the rest of the teardown still runs.
                captureSession.stopRepeating();
            } catch (IllegalStateException | CameraAccessException e) {
                // ignore
            }
            captureSession.close();
            captureSession = null;
        }
        if (cameraDevice != null) {
            cameraDevice.close();
            cameraDevice = null;
        }

        if (imageReader != null) {
            // The listener is detached before close, so the processor receives no further frames
            // from this reader.
            imageReader.setOnImageAvailableListener(null, null);
            imageReader.close();
            imageProcessor = null;
            imageReader = null;
        }
    }

    public final CaptureRequest.Builder buildPreviewRequest() {
        return buildRequest(null);
    }

    /**
     * Returns a preview-template builder targeting the reader, or null when there is no device or
     * reader, cameraOpening is false, or creation throws. All inputs are read into locals once, so
     * the request is built from a single reading of each field.
     */
    public final CaptureRequest.Builder buildRequest(Integer aeAfTrigger) {
        CameraDevice cameraDevice = this.cameraDevice;
        boolean cameraOpening = this.cameraOpening;
        ImageReader imageReader = this.imageReader;
        Rect activeArraySize = this.activeArraySize;
        Float maxDigitalZoom = this.maxDigitalZoom;
        boolean aeMeteringSupported = this.aeMeteringSupported;
        boolean afMeteringSupported = this.afMeteringSupported;
        Rect cropRegion = this.cropRegion;
        Rect meteringRect = this.meteringRect;
        boolean flashEnabled = this.flashEnabled;
        Range<Integer>[] fps = this.fpsRanges;
        CameraFpsMode fpsMode = this.fpsMode;
        if (cameraDevice != null && imageReader != null && cameraOpening) {
            try {
                CaptureRequest.Builder builder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
                builder.addTarget(imageReader.getSurface());

                // A non-null trigger switches to AF_MODE_AUTO, which a trigger needs; plain
                // preview requests use continuous-video focus.
                if (aeAfTrigger != null) {
                    builder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_AUTO);
                    builder.set(CaptureRequest.CONTROL_AF_TRIGGER, aeAfTrigger);
                } else {
                    builder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_VIDEO);
                }

                builder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON);

                Range<Integer> targetFpsRange = selectFpsRange(fps, fpsMode);
                builder.set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, targetFpsRange);

                if (flashEnabled) {
                    builder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_TORCH);
                }
                // The crop is applied only when zoom is possible and the crop differs from the
                // full active array.
                if (maxDigitalZoom != null
                        && maxDigitalZoom > 1f
                        && activeArraySize != null
                        && cropRegion != null
                        && !activeArraySize.equals(cropRegion)) {
                    builder.set(CaptureRequest.SCALER_CROP_REGION, cropRegion);
                }
                // AE and AF use the same rectangle, each as one region at maximum weight via
                // toMeteringRegions.
                if (aeMeteringSupported && meteringRect != null) {
                    builder.set(CaptureRequest.CONTROL_AE_REGIONS, toMeteringRegions(meteringRect));
                }
                if (afMeteringSupported && meteringRect != null) {
                    builder.set(CaptureRequest.CONTROL_AF_REGIONS, toMeteringRegions(meteringRect));
                }
                return builder;
            } catch (CameraAccessException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public final void sendCameraInfo() {
        CameraHandler2 handler = (CameraHandler2) callbackHandler;
        handler.sendMessage(handler.obtainMessage(10, cameraState.toString()));
    }

    /**
     * Frame listener built by createPreviewSession. For each image it maps the timestamp, reports
     * it, optionally repairs the planes, forwards the frame to the sink and counts frames per
     * second.
     */
    public static final class ImageAvailableProcessor implements ImageReader.OnImageAvailableListener {

        public final CameraUtils.DeviceInfo cameraInfo;
        public final RenderApi timestampSink;
        public final MessageTarget callbackHandler;
        public final boolean needsBufferFix;
        public final CameraOrientation orientation;
        public final boolean mirror;
        public final int rotation;
        public final FallbackListener fallbackListener;
        public final EffectRenderer imageDataSink;
        public final Size previewSize;

        public boolean firstFrame = true;

        /**
         * The offset that moves {@link Image#getTimestamp()} onto the {@link System#nanoTime()} time base.
         */
        public long timeOffsetNs;
        /**
         * Seconds of elapsed realtime modulo 60, and the number of frames seen since that value
         * last changed.
         */
        public int lastSecond;
        public int framesThisSecond;


        public ImageAvailableProcessor(CameraUtils.DeviceInfo cameraInfo, RenderApi timestampSink, MessageTarget callbackHandler,
                                       boolean needsBufferFix, CameraOrientation orientation,
                                       boolean frontFacing, int rotation,
                                       FallbackListener fallbackListener, EffectRenderer imageDataSink,
                                       Size previewSize) {
            this.cameraInfo = cameraInfo;
            this.timestampSink = timestampSink;
            this.callbackHandler = callbackHandler;
            this.needsBufferFix = needsBufferFix;
            this.orientation = orientation;
            this.mirror = frontFacing;
            this.rotation = rotation;
            this.fallbackListener = fallbackListener;
            this.imageDataSink = imageDataSink;
            this.previewSize = previewSize;
        }

        @Override
        public void onImageAvailable(ImageReader reader) {
            // Both clocks are read as soon as the frame arrives, before any processing, so the
            // offset is not skewed by work done here.
            long time = System.nanoTime();
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            Trace.beginSection("CameraThreadIteration");
            // acquireLatestImage skips older queued frames. The try-with-resources closes the
            // image as soon as processImageAtTime returns.
            try (Image image = reader.acquireLatestImage()) {
                if (image != null) {
                    // On the first frame the image details are stored and sent with message 10,
                    // then message 13 is sent.
                    if (firstFrame) {
                        cameraInfo.previewImage = new CameraUtils.ImageData(image);
                        CameraHandler2 infoHandler = (CameraHandler2) callbackHandler;
                        infoHandler.sendMessage(infoHandler.obtainMessage(10, cameraInfo.toString()));
                        CameraHandler2 pauseHandler = (CameraHandler2) callbackHandler;
                        pauseHandler.sendMessage(pauseHandler.obtainMessage(13));
                    }
                    final long timestamp = image.getTimestamp();

                    // Computed once, from the first frame for which it is still zero. Example:
                    // timestamp 1000 ms, elapsed realtime 1020 ms, nanoTime 5000 ms gives delta 20
                    // ms and offset 4020 ms, so the frame time is 5020 ms. A delta outside 0 to 1
                    // s is dropped, and the frame then maps to nanoTime at arrival.
                    if (timeOffsetNs == 0) {
                        long delta = elapsedRealtimeNanos - timestamp;
                        timeOffsetNs += time - timestamp + ((delta > 0 && delta < TimeUnit.SECONDS.toNanos(1)) ? delta : 0);
                    }

                    long frameTimeNs = timestamp + timeOffsetNs;

                    // report the frame timestamp
                    timestampSink.onFrameTimestamp(frameTimeNs);

                    // repair the plane buffers on devices that need it
                    if (needsBufferFix && image.getPlanes().length >= 3) {
                        Image.Plane yPlane = image.getPlanes()[0];
                        Image.Plane uPlane = image.getPlanes()[1];
                        Image.Plane vPlane = image.getPlanes()[2];
                        processBufferBug(image.getWidth(), image.getHeight(),
                                yPlane.getBuffer(), uPlane.getBuffer(), vPlane.getBuffer(),
                                yPlane.getRowStride(), uPlane.getRowStride(), vPlane.getRowStride(),
                                yPlane.getPixelStride(), uPlane.getPixelStride(), vPlane.getPixelStride()
                        );
                    }


                    // displayRotation comes from Configuration.orientation, where 2 is landscape;
                    // landscape frames are passed with 90 and all others with 0.
                    imageDataSink.processImageAtTime(new FullImageDataParams(image, orientation, mirror, rotation == 2 ? 90 : 0), frameTimeNs);
                }
            } catch (UnsupportedOperationException e) {
                fallbackListener.onFallback();
            } catch (Exception e) {
                // ignore
            }
            Trace.endSection();

            // When the second changes, message 7 carries the count for the second that ended. The
            // counter is then reset, and this frame is counted toward the new second.
            int second = (int) ((SystemClock.elapsedRealtimeNanos() / TimeUnit.SECONDS.toNanos(1)) % 60);
            if (second != lastSecond) {
                CameraHandler2 handler = (CameraHandler2) callbackHandler;
                handler.sendMessage(handler.obtainMessage(7, framesThisSecond, 0));
                lastSecond = second;
                framesThisSecond = 0;
            }
            firstFrame = false;
            framesThisSecond++;
        }
    }


    /**
     * Wraps one rectangle as a single metering region at maximum weight, in the form expected by
     * CONTROL_AE_REGIONS and CONTROL_AF_REGIONS.
     */
    public static MeteringRectangle[] toMeteringRegions(Rect rect) {
        return new MeteringRectangle[]{new MeteringRectangle(rect.left, rect.top, rect.width(), rect.height(), MeteringRectangle.METERING_WEIGHT_MAX)};
    }


    /**
     * Called when frames cannot be processed in the current image format, so that another one can be tried.
     */
    public interface FallbackListener {

        void onFallback();
    }

    /**
     * Orders sizes by pixel area. The products are computed as long: 50000x50000 is 2.5e9, which
     * would overflow an int.
     */
    public static final class SizeAreaComparator implements Comparator<Size> {
        @Override
        public int compare(Size lhs, Size rhs) {
            // We cast here to ensure the multiplications won't overflow
            return Long.signum((long) lhs.getWidth() * lhs.getHeight() - (long) rhs.getWidth() * rhs.getHeight());
        }
    }

    /**
     * Stores the facing even for NONE, which then opens nothing. An open starts only when there is
     * no device and none is in progress.
     */
    public final void openCamera(Facing facing) {
        this.facing = facing;
        if (facing == Facing.NONE) {
            return;
        }
        if (cameraDevice == null && !cameraOpening) {
            String cameraId = null;
            Exception cameraException = null;
            try {
                if (cameraManager != null) {
                    for (String id : cameraManager.getCameraIdList()) {
                        //  Use the camera ID we want
                        CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(id);
                        Integer lensFacing = characteristics.get(CameraCharacteristics.LENS_FACING);
                        // The first id whose LENS_FACING equals facing.apiFacing wins; its
                        // characteristics are applied before opening, so previewSize is ready for
                        // the session.
                        if (lensFacing != null && lensFacing == facing.apiFacing) {
                            cameraId = id;

                            applyCharacteristics(characteristics);
                            break;
                        }
                    }
                }
            } catch (Exception e) {
                cameraException = e;
            }
            if (cameraId != null) {
                try {
                    cameraOpening = true;
                    cameraManager.openCamera(cameraId, deviceStateCallback, backgroundHandler);
                } catch (Exception e) {
                    cameraOpening = false;
                    cameraException = e;
                }
            }
            // Stays null when no camera matched. No match without an exception sends no error
            // message.
            cameraState.openedCameraId = cameraId;
            if (cameraException != null) {
                CameraHandler2 handler = (CameraHandler2) callbackHandler;
                handler.sendMessage(handler.obtainMessage(1, "Cannot open camera."));
            }
        }

        // Refreshed on every call, even when a camera is already open; it only reaches frames
        // through the next processor built by createPreviewSession.
        displayRotation = context.getResources().getConfiguration().orientation;
        sendCameraInfo();
    }


    /**
     * Derives every per-camera field from the characteristics. photoSize is reset to fullHdSize
     * first and keeps that value when there is no stream configuration map.
     */
    public final void applyCharacteristics(CameraCharacteristics cameraCharacteristics) {
        photoSize = fullHdSize;
        Integer maxAutoExposureRegions = cameraCharacteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AE);
        aeMeteringSupported = maxAutoExposureRegions != null && maxAutoExposureRegions > 0;
        Integer maxAutoFocusRegions = cameraCharacteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AF);
        boolean afRegionsSupported = maxAutoFocusRegions != null && maxAutoFocusRegions > 0;
        int[] afModes = cameraCharacteristics.get(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES);
        boolean afAutoSupported = false;
        if (afModes != null) {
            for (int afMode : afModes) {
                if (afMode == CaptureRequest.CONTROL_AF_MODE_AUTO) {
                    afAutoSupported = true;
                    break;
                }
            }
        }
        // AF regions are used only if the camera also offers AF_MODE_AUTO, the mode buildRequest
        // sets whenever it sends a trigger.
        afMeteringSupported = afRegionsSupported && afAutoSupported;
        maxDigitalZoom = cameraCharacteristics.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
        activeArraySize = cameraCharacteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
        // Zoom is recomputed from the stored zoomLevel against this camera's limits.
        zoomFactor = zoomFactorFor(zoomLevel);
        cropRegion = computeCropRegion(zoomFactor);
        fpsRanges = cameraCharacteristics.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES);
        StreamConfigurationMap streamConfigurationMap = cameraCharacteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);

        if (streamConfigurationMap == null) {
            previewSize = hdSize;
            Log.w(TAG, "Cannot get camera configuration map. Preview size is = " + previewSize);
        } else {
            Integer sensorOrientation = cameraCharacteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);

            // A missing orientation is treated as 270, which gives index 3; 90 gives index 1, and
            // this index selects the CameraOrientation value.
            int degree = (sensorOrientation != null ? sensorOrientation : 270) / 90;

            Integer sensorFacing = cameraCharacteristics.get(CameraCharacteristics.LENS_FACING);
            // A missing LENS_FACING defaults to 0, which equals LENS_FACING_FRONT, so such a
            // camera counts as front-facing and its frames are mirrored.
            frontFacing = (sensorFacing != null ? sensorFacing : 0)
                    == CameraCharacteristics.LENS_FACING_FRONT;

            this.sensorOrientation = CameraOrientation.values()[degree];


            // The preferred size is used when this check passes. Otherwise hdSize is used if it
            // passes the same check, and vgaSize if it does not.
            if(R$string.c(streamConfigurationMap, preferredSize)){
                Log.d(TAG, "Camera preview supports preferred size = " + preferredSize);
                previewSize = preferredSize;
            }else{
                Log.d(TAG, "Camera preview does not support preferred size. Fall back to HD or VGA");
                previewSize = R$string.c(streamConfigurationMap, hdSize)? hdSize : vgaSize;
            }
            Log.d(TAG, "Found the best preview size = " + previewSize);


            // Picks the largest JPEG size under 2^23 (8388608) pixels. For example, 4000x3000
            // (12,000,000) is skipped, while 3264x2448 (7,990,272) is kept.
            Size[] jpegSizes = streamConfigurationMap.getOutputSizes(ImageFormat.JPEG);
            List<Size> fullHdList = new ArrayList<>();
            for (Size size : jpegSizes) {
                // keep only sizes below 2^23 pixels
                if (size.getWidth() * size.getHeight() < 8388608) {
                    fullHdList.add(size);
                }
            }
            photoSize = Collections.max(fullHdList, areaComparator);
        } // streamConfigurationMap != null
    }


    /**
     * Linear mapping of the level onto the zoom range. With maxDigitalZoom 8, level 500 gives 1 +
     * 7 * 500 / 1000 = 4.5. Without a maximum the factor is 1.
     */
    public final float zoomFactorFor(int level) {
        if (maxDigitalZoom != null) {
            return 1f + (maxDigitalZoom - 1) * level / 1000f;
        } else {
            return 1f;
        }
    }

    /**
     * Returns a crop centred in the active array, with the factor clamped to maxDigitalZoom, or
     * null at factor 1 or below. Example: a 4000x3000 array at factor 2 gives a 2000x1500 crop at
     * (1000, 750), which is Rect(1000, 750, 3000, 2250).
     */
    public final Rect computeCropRegion(Float zoomFactor) {
        if (maxDigitalZoom != null
                && activeArraySize != null
                && zoomFactor != null
                && zoomFactor > 1f) {
            zoomFactor = Math.min(zoomFactor, maxDigitalZoom);
            int cropHeight = (int) (activeArraySize.height() / zoomFactor);
            int cropWidth = (int) (activeArraySize.width() / zoomFactor);
            int cropX = (activeArraySize.width() - cropWidth) / 2;
            int cropY = (activeArraySize.height() - cropHeight) / 2;
            return new Rect(cropX, cropY, cropX + cropWidth, cropY + cropHeight);
        } else {
            return null;
        }
    }

    public static Range<Integer> selectFpsRange(Range<Integer>[] fpsRanges, CameraFpsMode fpsMode) {
        Range<Integer> range;
        // first mode: fixed 30 fps, second mode: the highest available range
        switch (fpsMode.ordinal()) {
            case 0:
                range = Range.create(30, 30);
                break;
            case 1:
                // Starts from the first range and keeps the highest upper bound. On equal upper
                // bounds it keeps the lower minimum, so from [15,30], [30,30] and [7,30] it
                // returns [7,30].
                range = fpsRanges[0];
                for (Range<Integer> r : fpsRanges) {
                    if (range.getUpper() < r.getUpper()
                            || (range.getUpper().equals(r.getUpper()) && range.getLower() > r.getLower())) {
                        range = r;
                    }
                }
                break;
            default:
                throw new IllegalArgumentException("Not supported mode: " + fpsMode);
        }
        return range;
    }


    /**
     * Keys the saved format by app version, for example "CAMERA42". A failing package lookup
     * yields "CAMERA0".
     */
    public final String getPrefKey(Context context) {
        long versionCode = 0L;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                versionCode = packageInfo.getLongVersionCode();
            } else {
                versionCode = packageInfo.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // ignore
        }
        return "CAMERA" + String.valueOf(versionCode); // reset value after app update
    }

    /**
     * Saves under the same versioned key the constructor reads. apply() writes asynchronously, so
     * the value is read back on a later launch.
     */
    public final void saveImageFormat(int value) {
        String key = getPrefKey(context);

        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = defaultSharedPreferences.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    /**
     * Sends the request as repeating or as a single capture, with callbacks on backgroundHandler.
     * Without a session it does nothing.
     */
    public final void sendRequest(boolean repeat, CaptureRequest.Builder requestBuilder, CaptureCallback callback) {
        try {
            if (captureSession != null) {
                CaptureRequest request = requestBuilder.build();
                if (repeat) {
                    captureSession.setRepeatingRequest(request, callback, backgroundHandler);
                } else {
                    captureSession.capture(request, callback, backgroundHandler);
                }
            }
        } catch (CameraAccessException e) {
            // ignore
        } catch (IllegalStateException e) {
            // An IllegalStateException drops the session reference, so later sendRequest calls do
            // nothing until a new session is stored.
            captureSession = null;
        }
    }

    /**
     * Any failed capture that uses this callback runs fallbackListener.
     */
    public class CaptureFailureCallback extends BaseCaptureCallback {
        @Override
        public void onCaptureFailed(CameraCaptureSession session, CaptureRequest request, CaptureFailure failure) {
            super.onCaptureFailed(session, request, failure);
            fallbackListener.onFallback();
        }
    }

    /**
     * Shared base for the inner callbacks; its onCaptureCompleted only delegates to the framework
     * implementation.
     */
    public abstract class BaseCaptureCallback extends CaptureCallback {

        @Override
        public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
            super.onCaptureCompleted(session, request, result);
        }
    }

    /**
     * Watches AE/AF state on completed captures and resets metering once per instance when
     * convergence is too slow or has gone stale. The timestamps use -1 to mean not yet set.
     */
    public class ConvergenceCaptureCallback extends BaseCaptureCallback {
        public long convergedTimestamp = -1L;
        public long startTimestamp = -1L;
        public boolean triggered;

        @Override
        public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
            super.onCaptureCompleted(session, request, result);
            long currentTimestamp = SystemClock.elapsedRealtimeNanos();
            if (startTimestamp == -1) {
                startTimestamp = currentTimestamp;
            }
            Integer aeState = result.get(CaptureResult.CONTROL_AE_STATE);
            Integer afState = result.get(CaptureResult.CONTROL_AF_STATE);
            boolean aeReady = aeState != null && aeState == CaptureResult.CONTROL_AE_STATE_CONVERGED;
            boolean afReady = afState != null
                    && (afState == CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED
                    || afState == CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED);
            // The first result in which AE has converged and AF is locked, focused or not, records
            // the convergence time and restarts the exposure clock.
            if (aeReady && afReady
                    && convergedTimestamp == -1) {
                convergedTimestamp = currentTimestamp;
                startTimestamp = currentTimestamp;
            }

            // After convergence the 3 s focus timeout fires before the restarted 6 s exposure
            // timeout. Without convergence, the 6 s exposure timeout from the first result
            // applies.
            boolean focusTimeout = !skipTimeouts && convergedTimestamp != -1 && currentTimestamp - convergedTimestamp > focusTimeoutNs;
            boolean exposureTimeout = !skipTimeouts && (currentTimestamp - startTimestamp) > exposureTimeoutNs;
            // triggered keeps the reset to one time per callback instance, however many results
            // follow.
            if ((focusTimeout || exposureTimeout) && !triggered) {
                triggered = true;

                // trying to reset state: drop the metering region and restart the repeating preview request
                meteringRect = null;

                // With meteringRect cleared, the rebuilt request has no AE/AF regions and uses
                // continuous-video focus. A null builder, meaning the camera is not ready, sends
                // nothing.
                CaptureRequest.Builder builder = buildPreviewRequest();
                if (builder != null) {
                    sendRequest(true, builder, captureFailureCallback);
                }
            }
        }
    }

}
