/*
 * Wraps one Android camera as a video source that streams into a native-backed input surface.
 * Lookup starts from a Descriptor built by getCameraDevices, getDescriptor or the availability
 * listener. open asks the camera service to open the device, cameraStateCallback then runs
 * setupSession, and sessionStateCallback stores the configured session and starts the repeating
 * request. The object's lock guards state, stopping, device and captureSession across caller
 * threads and the media handler. safelyCloseDevice sets stopping, so a close that lands while the
 * camera is still opening is honoured once it opens.
 */
package com.amazonaws.ivs.broadcast;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Handler;
import android.os.Looper;
import android.util.Range;
import android.util.Size;
import android.view.Surface;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;
import java.util.Objects;

import app.broadcast.SafeCloseTask;
import app.broadcast.SizeAreaComparator;

/**
 * The {@link CameraSource} captures an Android camera into its input surface.
 */
public class CameraSource extends SurfaceSource {
    public static final boolean $assertionsOff;

    static {
        $assertionsOff = false;
    }

    /**
     * CLOSED until open succeeds, OPENING while the camera service opens the device, and OPEN from
     * setupSession on, even if no session is ever configured.
     */
    public enum State {
        CLOSED, OPENING, OPEN
    }

    private final Descriptor deviceDescriptor;
    private final Handler mediaHandler;
    private CameraDevice device;
    private CameraCaptureSession captureSession;
    private CaptureRequest.Builder captureBuilder;
    private State state = State.CLOSED;
    /**
     * Set by every safelyCloseDevice call and cleared only by open; setupSession reads it to drop
     * a device that finishes opening after a close.
     */
    private boolean stopping = false;
    /* The following capture attributes can be overridden by stage capture parameters after startup */
    private int captureFrameRate = 30;
    private int captureWidth = 1920;
    private int captureHeight = 1080;
    /**
     * When true, findCaptureSize picks the largest size meeting the requested minimums instead of
     * the closest aspect ratio within the requested area.
     */
    private boolean captureIsForStages = false;

    /**
     * Both input surfaces passed to the superclass are null; the camera's surface is made later by
     * the native createInputSurface once a size is known.
     */
    public CameraSource(Descriptor deviceDescriptor,
                        Context context,
                        Handler handler,
                        String leftId,
                        long leftHandle) {
        super(context, null, null, handler, leftId, leftHandle);
        this.deviceDescriptor = deviceDescriptor;
        this.mediaHandler = handler;
        shouldRotateOnConfigurationChanges = true;
    }

    /**
     * The superclass is invalidated first, then the device is closed and its input surface
     * destroyed.
     */
    @Override
    public void invalidate() {
        super.invalidate();
        safelyCloseDevice();
    }

    /**
     * Frame rate only ever rises. The resolution is turned to landscape and taken only if both
     * sides are strictly larger. Example: at 1280x720, 720x1280 becomes 1280x720 and is ignored,
     * while 1920x1080 replaces it.
     */
    private void applyStageCaptureParameters(int fps, BroadcastConfiguration.Vec2 resolution) {
        if (captureFrameRate < fps) {
            captureFrameRate = fps;
        }
        if (resolution != null) {
            /* make sure width >= height */
            int width = Math.max((int) resolution.x, (int) resolution.y);
            int height = Math.min((int) resolution.x, (int) resolution.y);
            if (captureWidth < width && captureHeight < height) {
                captureWidth = width;
                captureHeight = height;
            }
        }
    }

    /**
     * An existing surface is always reused, so capture sizes changed later take effect only after
     * destroyInputSurface. Returns null when no capture size can be read.
     */
    private synchronized Surface ensureInputSurface() {
        Surface surface = getInputSurface();
        if (surface != null) {
            return surface;
        }
        Size size = findCaptureSize(deviceDescriptor.deviceId, deviceDescriptor.cameraCharacteristics, captureIsForStages, captureWidth, captureHeight);
        if (size == null) {
            return null;
        }
        int actualWidth = size.getWidth();
        int actualHeight = size.getHeight();
        Logging.d(String.format(Locale.US, "CameraSource: creating input surface requested = %dx%d, actual = %dx%d", captureWidth, captureHeight, actualWidth, actualHeight));
        createInputSurface(handle, actualWidth, actualHeight);
        return getInputSurface();
    }

    private native void createInputSurface(long handle, int width, int height);

    /**
     * The external-camera warning is only logged; every camera ID is still examined, and IDs whose
     * descriptor cannot be built are left out.
     */
    public static Descriptor[] getCameraDevices(Context context) throws CameraAccessException {
        CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        PackageManager packageManager = context.getPackageManager();
        if (packageManager != null && !packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_EXTERNAL)) {
            Logging.w("External cameras are not supported on this device, not listing USB devices");
        }
        String[] devices = manager.getCameraIdList();
        ArrayList<Descriptor> descriptors = new ArrayList<>();
        for (String device : devices) {
            Descriptor descriptor = getDescriptor(device, manager);
            if (descriptor != null) {
                descriptors.add(descriptor);
            }
        }
        return descriptors.toArray(new Descriptor[0]);
    }

    /**
     * Builds a full descriptor, or returns null when characteristics, lens facing, sensor
     * orientation or output sizes cannot be read. Its size search targets 1920x1080 by aspect
     * ratio.
     */
    private static Descriptor getDescriptor(String device, CameraManager manager) {
        Descriptor.StreamType[] streams = new Descriptor.StreamType[]{Descriptor.StreamType.IMAGE};
        try {
            CameraCharacteristics cameraCharacteristics = manager.getCameraCharacteristics(device);
            Descriptor.Position devicePosition = Descriptor.Position.UNKNOWN;
            // Unboxing a missing LENS_FACING throws NullPointerException, which the catch below
            // turns into null. External lenses keep UNKNOWN.
            int lensFacing = cameraCharacteristics.get(CameraCharacteristics.LENS_FACING);
            switch (lensFacing) {
                case CameraCharacteristics.LENS_FACING_FRONT:
                    devicePosition = Descriptor.Position.FRONT;
                    break;
                case CameraCharacteristics.LENS_FACING_BACK:
                    devicePosition = Descriptor.Position.BACK;
                    break;
            }
            Descriptor descriptor = new Descriptor();
            Size size = findCaptureSize(device, cameraCharacteristics, false, 1920, 1080);
            if (size == null) {
                return null;
            }
            Logging.d(String.format(Locale.US, "CameraSource: getDescriptor: Using size %dx%d (%.2g)",
                    size.getWidth(), size.getHeight(), (float) size.getWidth() / size.getHeight()));
            descriptor.deviceId = device;
            descriptor.streams = streams;
            descriptor.position = devicePosition;
            descriptor.friendlyName = "Camera " + devicePosition;
            descriptor.urn = "camera:" + device;
            descriptor.cameraCharacteristics = cameraCharacteristics;
            descriptor.type = Descriptor.DeviceType.CAMERA;
            descriptor.pixelWidth = size.getWidth(); /* we use the native orientation here */
            descriptor.pixelHeight = size.getHeight();
            // The sensor orientation becomes the rotation; requireNonNull makes a missing value
            // fail into the null return instead of a bad descriptor.
            descriptor.rotation = Objects.requireNonNull(cameraCharacteristics.get(CameraCharacteristics.SENSOR_ORIENTATION)).floatValue();
            return descriptor;
        } catch (CameraAccessException | IllegalArgumentException | AssertionError | java.lang.NullPointerException ex) {
            Logging.w(String.format(Locale.US, "Exception getting camera characteristics for %s", device), ex);
            return null;
        }
    }

    /**
     * Returns null when the map or sizes are missing or reading them throws. The results of both
     * modes depend on SizeAreaComparator's order, because each candidate is compared with the
     * match kept so far.
     */
    private static Size findCaptureSize(String device, CameraCharacteristics cameraCharacteristics, boolean findLargestMinimum, int minWidth, int minHeight) {
        try {
            StreamConfigurationMap map = cameraCharacteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            Size[] sizes = map.getOutputSizes(SurfaceTexture.class);
            if (sizes == null || sizes.length == 0) {
                return null;
            }
            Arrays.sort(sizes, SizeAreaComparator.instance);
            Size match = null;
            if (findLargestMinimum) {
                for (Size candidate : sizes) {
                    // The first size is kept as a fallback, and each later size that meets both
                    // minimums replaces it, so the result is the last qualifying size in sorted
                    // order, or the first size if none qualify.
                    if (match == null || candidate.getWidth() >= minWidth && candidate.getHeight() >= minHeight) {
                        match = candidate;
                    }
                }
            } else {
                /* start from a 1x1 placeholder and keep the largest size within the requested area
                 * whose aspect ratio is at least as close to the requested one */
                match = new Size(1, 1);
                float matchAspectRatio = (float) match.getWidth() / match.getHeight();
                float desiredAspectRatio = (float) minWidth / minHeight;
                for (Size candidate : sizes) {
                    float candidateAspectRatio = (float) candidate.getWidth() / candidate.getHeight();
                    float delta = Math.abs(desiredAspectRatio - candidateAspectRatio);
                    int pixels = candidate.getWidth() * candidate.getHeight();
                    int matchPixels = match.getWidth() * match.getHeight();
                    // For 1920x1080 (ratio 1.778): 1280x720 passes (delta 0, 921600 pixels),
                    // 1440x1080 fails (delta 0.444), 3840x2160 fails (over 2073600 pixels), and
                    // 1920x1080 then wins. If nothing passes, the 1x1 placeholder is returned.
                    if (delta <= Math.abs(desiredAspectRatio - matchAspectRatio)
                            && pixels >= matchPixels && pixels <= (minWidth * minHeight)) {
                        match = candidate;
                        matchAspectRatio = candidateAspectRatio;
                    }
                }
            }
            return match;
        } catch (Exception e) {
            Logging.w(String.format(Locale.US, "Exception getting camera capture sizes for %s", device), e);
            return null;
        }
    }

    /**
     * The returned callback must be passed to unregisterDeviceListener to stop updates. Callbacks
     * run on the given handler.
     */
    public static CameraManager.AvailabilityCallback registerDeviceListener(Context context, Handler handler, DevicesChangedCallback callback) {
        CameraManager.AvailabilityCallback cb = new CameraManager.AvailabilityCallback() {
            @Override
            public void onCameraAvailable(String cameraId) {
                CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
                Descriptor descriptor = getDescriptor(cameraId, manager);
                if (descriptor != null) {
                    callback.devicesAdded(new Descriptor[]{descriptor});
                }
            }

            @Override
            public void onCameraUnavailable(String cameraId) {
                // A removal descriptor carries only ID, urn and type; no characteristics are read
                // for it.
                Descriptor descriptor = new Descriptor();
                descriptor.deviceId = cameraId;
                descriptor.urn = "camera:" + cameraId;
                descriptor.type = Descriptor.DeviceType.CAMERA;
                callback.devicesRemoved(new Descriptor[]{descriptor});
            }
        };
        CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        manager.registerAvailabilityCallback(cb, handler);
        return cb;
    }

    public static void unregisterDeviceListener(Context context, CameraManager.AvailabilityCallback callback) {
        CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        manager.unregisterAvailabilityCallback(callback);
    }

    @Override
    public Descriptor getDescriptor() {
        return deviceDescriptor;
    }

    /**
     * Returns 0 at once if already OPEN or OPENING. Otherwise opening runs asynchronously, and
     * state becomes OPENING only after openCamera accepts the request. A CameraAccessException
     * returns -1 and leaves state unchanged.
     */
    @Override
    public synchronized int open() {
        Logging.w("Opening Camera: " + deviceDescriptor.friendlyName + ". " +
                "Existing previews for other cameras will not display video until their corresponding cameras are opened.");
        // A close requested while opening is taken back by a new open.
        stopping = false;
        if (state == State.OPEN || state == State.OPENING) {
            return 0;
        }
        CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        try {
            manager.openCamera(deviceDescriptor.deviceId, cameraStateCallback, mediaHandler);
            state = State.OPENING;
            return 0;
        } catch (CameraAccessException caught) {
            return -1;
        }
    }

    @Override
    public synchronized void setRotation(float rotation) {
        setHandsetRotation(getHandle(), rotation);
    }

    private native void setHandsetRotation(long handle, float rotation);

    /**
     * Defaults are reset to 10 fps at 1280x720 before the send and receive values are applied, so
     * each setting ends as the larger of the default, send and receive values. Only the frame rate
     * reaches an open session; the resolution waits for a new input surface.
     */
    public void setStageCaptureParameters(int sendFrameRate, BroadcastConfiguration.Vec2 sendResolution, int receiveFrameRate, BroadcastConfiguration.Vec2 receiveResolution) {
        captureFrameRate = 10;
        captureWidth = 1280;
        captureHeight = 720;
        captureIsForStages = true;
        applyStageCaptureParameters(sendFrameRate, sendResolution);
        applyStageCaptureParameters(receiveFrameRate, receiveResolution);
        // The repeating request is rebuilt only when a session exists; otherwise onConfigured
        // applies the new rate later.
        synchronized (this) {
            if (state == State.OPEN && captureSession != null) {
                updateFpsAndRestartCapturingLocked();
            }
        }
    }

    /**
     * onConfigured publishes the session under the source lock, then starts capture. A failed
     * configuration is only logged, leaving state OPEN with no session.
     */
    private final CameraCaptureSession.StateCallback sessionStateCallback = new CameraCaptureSession.StateCallback() {
        @Override
        public void onConfigured(CameraCaptureSession session) {
            synchronized (CameraSource.this) {
                captureSession = session;
                updateFpsAndRestartCapturingLocked();
            }
        }

        @Override
        public void onConfigureFailed(CameraCaptureSession session) {
            Logging.e("Camera Configuration failed");
        }
    };

    /**
     * Runs on mediaHandler, as passed to openCamera. A disconnect closes the device inline, while
     * an error posts a SafeCloseTask to the media handler.
     */
    private final CameraDevice.StateCallback cameraStateCallback = new CameraDevice.StateCallback() {
        @Override
        public void onOpened(CameraDevice device) {
            CameraSource.this.device = device;
            // The stop flag is cleared in open(), so a close requested while opening still holds.
            try {
                setupSession();
            } catch (CameraAccessException | IllegalArgumentException | IllegalStateException caught) {
                Logging.d("CameraCaptureSession Caught exception " + caught);
            }
        }

        @Override
        public void onClosed(CameraDevice device) {
            Logging.d("Camera closed");
        }

        @Override
        public void onDisconnected(CameraDevice device) {
            Logging.d("Camera disconnected");
            safelyCloseDevice();
        }

        @Override
        public void onError(final CameraDevice device, int error) {
            Logging.e(String.format(Locale.US, "Camera error %d", error));
            mediaHandler.post(new SafeCloseTask(CameraSource.this));
        }
    };

    /**
     * Runs from onOpened on the media handler. If no input surface can be made, it returns with
     * the device open and no session. Passing a null handler makes the session callbacks use the
     * calling thread's looper.
     */
    private synchronized void setupSession() throws
            CameraAccessException,
            IllegalArgumentException,
            IllegalStateException {
        // OPEN is set before the stop check, which closes the device and returns to CLOSED.
        state = State.OPEN;
        // A close requested while opening wins: the device is closed, and no request or session is created.
        if (stopping) {
            safelyCloseDevice();
            state = State.CLOSED;
            return;
        }
        captureBuilder = device.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
        Surface inputSurface = ensureInputSurface();
        if (inputSurface == null) {
            Logging.w("Failed to create input surface for camera");
            return;
        }
        captureBuilder.addTarget(inputSurface);
        device.createCaptureSession(Collections.singletonList(inputSurface), sessionStateCallback, null);
    }

    /**
     * The caller must hold the source lock, with captureBuilder and captureSession set. Any
     * exception, including a missing range list, is logged and leaves capture unchanged.
     */
    private void updateFpsAndRestartCapturingLocked() {
        try {
            captureBuilder.set(CaptureRequest.CONTROL_MODE, CaptureRequest.CONTROL_MODE_AUTO);
            Range<Integer>[] ranges = deviceDescriptor.cameraCharacteristics.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES);
            Range<Integer> match = null;
            for (Range<Integer> range : ranges) {
                if (range.getLower() == captureFrameRate && range.getUpper() == captureFrameRate) {
                    match = range;
                    break;
                }
            }
            // Without an exact range, it starts from the degenerate target and takes any range at
            // least as wide that ends no lower. Example at 24 fps with ranges 15-30, 30-30, 7-30:
            // 15-30 replaces 24-24, 30-30 is narrower, and 7-30 wins.
            if (match == null) {
                match = Range.create(captureFrameRate, captureFrameRate);
                for (Range<Integer> range : ranges) {
                    if (Math.abs(range.getUpper() - range.getLower()) >= Math.abs(match.getUpper() - match.getLower()) &&
                            range.getUpper() >= match.getUpper()) {
                        match = range;
                    }
                }
            }
            Logging.d(String.format(Locale.US, "CameraSource: Using fps range %d->%d", match.getLower(), match.getUpper()));
            captureBuilder.set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, match);
            captureSession.setRepeatingRequest(captureBuilder.build(), null, mediaHandler);
        } catch (Exception e) {
            Logging.e("Caught " + e);
        }
    }

    /**
     * stopping is set even when no device exists yet, so a pending open is closed in setupSession.
     * The session reference is dropped, not closed; closing the device ends it. With no device,
     * state and surface are left as they are.
     */
    public final synchronized void safelyCloseDevice() {
        stopping = true;
        captureSession = null;
        if (device != null) {
            device.close();
            device = null;
            state = State.CLOSED;
            // On the media looper the surface is destroyed at once; otherwise a posted task
            // destroys it only if no reopen has reached OPEN in between.
            if (Looper.myLooper() == mediaHandler.getLooper()) {
                destroyInputSurface(handle);
            } else {
                mediaHandler.post(() -> {
                    synchronized (CameraSource.this) {
                        if (state == State.CLOSED || state == State.OPENING) {
                            destroyInputSurface(handle);
                        }
                    }
                });
            }
        }
    }

    private native void destroyInputSurface(long handle);
}
