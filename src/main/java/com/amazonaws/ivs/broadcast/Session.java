package com.amazonaws.ivs.broadcast;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.hardware.camera2.CameraManager;
import android.media.AudioDeviceCallback;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.util.DisplayMetrics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.broadcast.BindDeviceLambda;
import app.broadcast.DeviceCallbackTask;
import app.broadcast.ExecutorThreadFactory;
import app.broadcast.HandsetRotationLambda;
import app.broadcast.ListCallbackTask;
import app.broadcast.PostToMainTask;

/**
 * Abstract base for a broadcast session that wraps a native session handle. Public calls must come
 * from the thread that constructed the object. Native attach, detach and release work runs on one
 * executor that every Session shares.
 */
public abstract class Session {
    /**
     * Every callback except onError has an empty default body. onError can arrive on the calling
     * thread, the executor thread or the main thread, depending on which path failed.
     */
    public static abstract class SessionListener {
        public void onAudioStats(double peak, double rms) { }

        public void onAnalyticsEvent(final String name, final String jsonData) { }

        public void onDeviceAdded(Device.Descriptor descriptor) { }

        public void onDeviceRemoved(Device.Descriptor descriptor) { }

        public abstract void onError(BroadcastException exception);
    }

    /**
     * A single thread, static and shared by all sessions. Tasks from every session therefore run
     * one at a time in submission order. Detach-then-attach sequences and awaitDeviceChanges
     * depend on that ordering.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor(ExecutorThreadFactory.instance);
    /**
     * Compared in checkCurrentThread(true) so that calls made from executor tasks are accepted in
     * that mode.
     */
    public static long executorThreadId;
    /**
     * Captured once in the constructor. Every strict thread check compares against this value.
     */
    public final long targetThreadId;

    public final Context context;
    public final ArrayList<Device> devices;
    public SessionListener listener;

    private final OrientationManager orientationManager;
    public CameraManager.AvailabilityCallback cameraDeviceCallback;
    public AudioDeviceCallback audioDeviceCallback;

    /**
     * Zero once release has torn down the native session. Release only calls releaseImpl while
     * this is non-zero.
     */
    public long handle = 0;

    public Notification systemCaptureNotification;
    public Intent systemCapturePermissionGranted;
    public ISystemCaptureService systemCaptureService;
    public Mixer mixer;
    public TypedLambda<List<Device>> onSystemCaptureServiceCreated;

    public Session(Context context, SessionListener listener) {
        this.context = context;
        this.listener = listener;

        devices = new ArrayList<>();
        // Queued image-device attaches read lastNotifiedOrientation from this manager, so it must
        // exist before any attach runs.
        orientationManager = new OrientationManager(context, new HandsetRotationLambda(this));
        targetThreadId = Thread.currentThread().getId();
    }

    public static Device.Descriptor[] listAvailableDevices(final Context context) {
        return Device.listAvailableDevices(context);
    }

    /**
     * Devices that do not rotate on configuration changes keep their current rotation.
     */
    public static void setHandsetRotation(ImageDevice imageDevice, float degrees) {
        if (imageDevice.willRotateOnConfigurationChanges()) {
            imageDevice.setRotation(degrees);
        }
    }

    public long getHandle() { return this.handle; }

    public void initMixer() {
        // The mixer is given this session's thread check, so its calls follow the same thread
        // rule.
        mixer = new Mixer(handle, this::checkCurrentThread);
    }

    public Mixer getMixer() {
        // Lenient check: executor tasks may read the mixer as well as the creating thread.
        checkCurrentThread(true);
        return mixer;
    }

    /**
     * Returns whether the session is ready to accept devices
     *
     * @return True if the session is ready to accept devices
     */
    public boolean isReady() {
        checkCurrentThread();
        return isReady(getHandle());
    }

    /**
     * Returns a copy taken under the session lock. Callers can iterate it while executor tasks add
     * or remove devices.
     */
    public synchronized List<Device> listAttachedDevices() {
        checkCurrentThread(true);
        return new ArrayList<>(devices);
    }

    public void initDeviceCallbacks() {
        // Callbacks are posted to the main looper, so devicesChangedCallback always runs on the
        // main thread.
        final Handler handler = new Handler(context.getMainLooper());
        int version = android.os.Build.VERSION.SDK_INT;

        cameraDeviceCallback = CameraSource.registerDeviceListener(context, handler, devicesChangedCallback);
        // Audio device listening is registered only on API 26 and up. Below that
        // audioDeviceCallback stays null, and release skips unregistering it.
        if (version >= android.os.Build.VERSION_CODES.O) {
            audioDeviceCallback = AudioSource.registerDeviceListener(context, handler, devicesChangedCallback);
        }
    }

    /**
     * Bluetooth microphones are reported to the Bluetooth helper before the listener hears about
     * them. The listener is optional here.
     */
    public final DevicesChangedCallback devicesChangedCallback = new DevicesChangedCallback() {
        @Override
        public void devicesAdded(final Device.Descriptor[] devices) {
            for (Device.Descriptor descriptor : devices) {
                if (descriptor.position == Device.Descriptor.Position.BLUETOOTH && descriptor.type == Device.Descriptor.DeviceType.MICROPHONE) {
                    Bluetooth.onNewBluetoothDeviceDiscovered(context, descriptor);
                }
                if (listener != null) {
                    listener.onDeviceAdded(descriptor);
                }
            }
        }

        @Override
        public void devicesRemoved(final Device.Descriptor[] devices) {
            for (Device.Descriptor descriptor : devices) {
                if (descriptor.position == Device.Descriptor.Position.BLUETOOTH && descriptor.type == Device.Descriptor.DeviceType.MICROPHONE) {
                    Bluetooth.onBluetoothDeviceDisconnected(context, descriptor);
                }
                if (listener != null) {
                    listener.onDeviceRemoved(descriptor);
                }
            }
        }
    };

    /**
     * Detaches a previously attached device using a {@link Device.Descriptor} from the session.
     *
     * @param deviceDescriptor Device descriptor obtained from {@link #listAvailableDevices(Context)}
     *
     * @throws BroadcastException ERROR_WRONG_THREAD if this method is called from a thread other one that the session was created on
     */
    public void detachDevice(final Device.Descriptor deviceDescriptor) {
        // The thread check and return happen immediately. The detach itself runs later on the
        // executor, so the device may still be attached when this returns.
        checkCurrentThread();

        executor.submit(() -> {
            // release sets isReleased before queuing its own teardown. A detach queued earlier but
            // not yet run becomes a no-op, and release detaches the device itself.
            if (isReleased) {
                return;
            }

            // The lambda's this is the Session. This takes the same monitor as addDevice and
            // listAttachedDevices. Devices match on deviceId plus type, not urn.
            synchronized (this) {
                for (Device device : devices) {
                    final Device.Descriptor descriptor = device.getDescriptor();
                    if (deviceDescriptor.deviceId.equals(descriptor.deviceId) &&
                            deviceDescriptor.type == descriptor.type) {
                        // Screen sources are invalidated before the native detach.
                        if (device instanceof ScreenSource) {
                            device.invalidate();
                        }

                        detachDeviceImpl(getHandle(), device);
                        devices.remove(device);

                        // Custom sources are released only after they leave the native session and
                        // the list.
                        if (customSources.containsKey(device.getDescriptor().urn)) {
                            customSources.get(device.getDescriptor().urn).release();
                        }

                        // Only the first match is removed. Breaking out right after remove also
                        // keeps the for-each from touching the modified list.
                        break;
                    }
                }
            }
        });
    }

    /**
     * Detaches a previously attached device from the session.
     *
     * @param device device obtained from {@link #listAttachedDevices()}
     *
     * @throws BroadcastException ERROR_WRONG_THREAD if this method is called from a thread other one that the session was created on
     */
    public void detachDevice(final Device device) {
        checkCurrentThread();
        detachDevice(device.getDescriptor());
    }

    /**
     * Exchanges an existing device with another device.
     *
     * This performs the detachDevice/attachDevice flow, in addition to re-applying the currently
     * assigned mixer binding.
     *
     * @param existingDevice the existing device to exchange
     * @param newDeviceDescriptor the device to replace {@param existingDevice} with
     * @param onDeviceExchanged callback for the exchanged device
     *
     * @throws BroadcastException ERROR_INVALID_PARAMETER if there is a type mismatch, or {@param existingDevice} isn't attached
     * @throws BroadcastException Not ready - if isReady() returns false
     * @throws BroadcastException ERROR_WRONG_THREAD if this method is called from a thread other one that the session was created on
     */
    public void exchangeDevices(final Device existingDevice, final Device.Descriptor newDeviceDescriptor, TypedLambda<Device> onDeviceExchanged) {
        checkCurrentThread();

        // Mismatched types are rejected synchronously, before anything is queued.
        if (existingDevice.getDescriptor().type != newDeviceDescriptor.type) {
            throw new BroadcastException("session", ErrorType.ERROR_INVALID_PARAMETER, 0, "Device types must match", false);
        }

        if (!isReady(getHandle())) {
            throw new BroadcastException("BroadcastSession", ErrorType.ERROR_INVALID_STATE, 0, "Not ready", false);
        }

        // Attachment is judged by urn against a snapshot of the list. A detach still queued on the
        // executor is not reflected here.
        final List<Device> devices = listAttachedDevices();
        boolean attached = false;

        for (Device device : devices) {
            if (device.getDescriptor().urn.equals(existingDevice.getDescriptor().urn)) {
                attached = true;
                break;
            }
        }

        if (!attached) {
            throw new BroadcastException("session", ErrorType.ERROR_INVALID_PARAMETER, 0, "Device not attached", false);
        }

        // The binding is read before the detach is queued. BindDeviceLambda applies it to the new
        // device once the attach completes. The detach task runs before the attach task on the
        // single executor thread. The new device is attached without the availability check.
        String bindingUrn = getMixer().getDeviceBinding(existingDevice);
        detachDevice(existingDevice);
        attachDevice(newDeviceDescriptor, false, new BindDeviceLambda(this, bindingUrn, onDeviceExchanged));
    }

    /**
     * Finds the attached device whose urn matches, then delegates. Throws if no attached device
     * has that urn.
     */
    public void exchangeDevices(final Device.Descriptor existingDeviceDescriptor, final Device.Descriptor newDeviceDescriptor, TypedLambda<Device> onDeviceExchanged) {
        checkCurrentThread();

        for (Device device : listAttachedDevices()) {
            if (device.getDescriptor().urn.equals(existingDeviceDescriptor.urn)) {
                exchangeDevices(device, newDeviceDescriptor, onDeviceExchanged);
                return;
            }
        }

        throw new BroadcastException("session", ErrorType.ERROR_INVALID_PARAMETER, 0, "Device not attached", false);
    }

    /**
     * The task joins the same single-thread queue. It runs only after every attach or detach
     * submitted before it.
     */
    public void awaitDeviceChanges(Runnable onDeviceExchanged) {
        checkCurrentThread();
        executor.submit(new PostToMainTask(this, onDeviceExchanged));
    }

    /**
     * Attaches a device to the session asynchronously.
     *
     * @param deviceDescriptor Device descriptor to attach to the session
     *
     * @throws BroadcastException ERROR_INVALID_STATE if {@param deviceDescriptor} is not valid
     * @throws BroadcastException Not ready - if isReady() returns false
     * @throws BroadcastException ERROR_WRONG_THREAD if this method is called from a thread other one that the session was created on
     */
    public void attachDevice(final Device.Descriptor deviceDescriptor) {
        attachDevice(deviceDescriptor, null);
    }

    /**
     * Attaches a device to the session asynchronously.
     *
     * @param deviceDescriptor Device to attach to the session
     * @param onDeviceAttached Callback posted to the main thread with the attached device.
     *
     * @throws BroadcastException ERROR_INVALID_STATE if {@param deviceDescriptor} is not valid
     * @throws BroadcastException Not ready - if isReady() returns false
     * @throws BroadcastException ERROR_WRONG_THREAD if this method is called from a thread other one that the session was created on
     */
    public void attachDevice(final Device.Descriptor deviceDescriptor, TypedLambda<Device> onDeviceAttached) {
        // The public overloads always request the availability check; only exchangeDevices passes
        // false.
        attachDevice(deviceDescriptor, true, onDeviceAttached);
    }

    /**
     * Attaches a device to the session asynchronously.
     *
     * @param deviceDescriptor Device to attach to the session
     * @param checkAvailability Flag passed to the native attach indicating whether availability is checked
     * @param onDeviceAttached Callback posted to the main thread with the attached device.
     *
     * @throws BroadcastException ERROR_INVALID_STATE if {@param deviceDescriptor} is not valid
     * @throws BroadcastException Not ready - if isReady() returns false
     * @throws BroadcastException ERROR_WRONG_THREAD if this method is called from a thread other one that the session was created on
     */
    public void attachDevice(final Device.Descriptor deviceDescriptor, boolean checkAvailability, TypedLambda<Device> onDeviceAttached) {
        checkCurrentThread();

        // Validation and readiness failures throw on the calling thread. Failures inside the
        // queued task are reported through listener.onError instead.
        if (!deviceDescriptor.isValid()) {
            throw new BroadcastException("BroadcastSession", ErrorType.ERROR_INVALID_STATE, 0, "DeviceDescriptor is not in a valid state", false);
        }

        if (!isReady(getHandle())) {
            throw new BroadcastException("BroadcastSession", ErrorType.ERROR_INVALID_STATE, 0, "Not ready", false);
        }

        executor.submit(() -> {
            if (isReleased) {
                return;
            }

            // A null result means the native attach failed. In that case onDeviceAttached is never
            // called.
            final Device device = attachDeviceDescriptorImpl(getHandle(), deviceDescriptor, context, checkAvailability);
            if (device != null) {
                addDevice(device);
                // The Bluetooth helper is told only after the device is in the list.
                if (deviceDescriptor.type == Device.Descriptor.DeviceType.MICROPHONE && deviceDescriptor.position == Device.Descriptor.Position.BLUETOOTH) {
                    Bluetooth.onBluetoothDeviceActivated(context, device);
                }

                if (device instanceof ImageDevice) {
                    // A new image device gets the last known orientation immediately instead of
                    // waiting for the next rotation event.
                    setHandsetRotation((ImageDevice) device, orientationManager.lastNotifiedOrientation);
                }

                if (onDeviceAttached != null) {
                    // Posted to the main looper, which may not be the thread that created the
                    // session.
                    new Handler(context.getMainLooper()).post(new DeviceCallbackTask(onDeviceAttached, device));
                }
            } else {
                Logging.e("Failed to attach device " + deviceDescriptor.deviceId);

                if (listener != null) {
                    listener.onError(
                            new BroadcastException("BroadcastSession",
                                    ErrorType.ERROR,
                                    0,
                                    "Failed to attach device " + deviceDescriptor.deviceId,
                                    false
                            ));
                }
            }
        });
    }

    /**
     * Attaches an existing device to the session asynchronously.
     *
     * @param device device to attach
     *
     * @throws BroadcastException ERROR_INVALID_STATE if {@param device} is not valid
     * @throws BroadcastException Not ready - if isReady() returns false
     * @throws BroadcastException ERROR_WRONG_THREAD if this method is called from a thread other one that the session was created on
     */
    public void attachDevice(Device device) {
        checkCurrentThread();

        if (!device.isValid()) {
            throw new BroadcastException("BroadcastSession", ErrorType.ERROR_INVALID_STATE, 0, "Device is not in a valid state", false);
        }

        if (!isReady(getHandle())) {
            throw new BroadcastException("BroadcastSession", ErrorType.ERROR_INVALID_STATE, 0, "Not ready", false);
        }

        executor.submit(() -> {
            if (isReleased) {
                return;
            }

            // This path has no failure result. The device is added to the list after the native
            // call whatever happened there.
            attachDeviceImpl(handle, device, context, true);
            addDevice(device);

            if (device instanceof ImageDevice) {
                setHandsetRotation((ImageDevice) device, orientationManager.lastNotifiedOrientation);
            }
        });
    }

    /**
     * Creates a custom audio input source.
     *
     * @param channels Number of channels per sample.
     * @param sampleRateType {@link BroadcastConfiguration.AudioSampleRate} of the input source stream
     * @param inputFormat Format of the audio data
     *
     * @return An AudioDevice which can be bound to one or more streams within the
     * session's mixer.
     *
     * @throws BroadcastException Not ready - if the source could not be created
     * @throws BroadcastException ERROR_WRONG_THREAD if this method is called from a thread other one that the session was created on
     */
    public AudioDevice createAudioInputSource(int channels,
                                              final BroadcastConfiguration.AudioSampleRate sampleRateType,
                                              final AudioDevice.Format inputFormat) {
        // Runs synchronously on the calling thread, not on the executor, and does no isReady
        // check. A null native result is reported as not ready.
        checkCurrentThread();

        final CustomAudioSource device = (CustomAudioSource) createAudioInputSource(handle);
        if (device == null) {
            throw new BroadcastException("BroadcastSession", ErrorType.ERROR_INVALID_STATE, 0, "Not ready", false);
        }

        // Registering by urn lets detachDevice release the source after detaching it.
        synchronized (this) {
            customSources.put(device.getDescriptor().urn, device);
        }
        // Configured before it becomes visible in the device list.
        device.configure(channels, sampleRateType, inputFormat);
        addDevice(device);

        return device;
    }

    /**
     * Creates a device which will receive image data from an external producer.
     *
     * @return A SurfaceSource which can be bound to one or more streams within the
     * session's mixer.
     *
     * @throws BroadcastException Not ready - if isReady() returns false
     * @throws BroadcastException ERROR_WRONG_THREAD if this method is called from a thread other one that the session was created on
     */
    public SurfaceSource createImageInputSource() {
        checkCurrentThread();

        if (!isReady(getHandle())) {
            throw new BroadcastException("BroadcastSession", ErrorType.ERROR_INVALID_STATE, 0, "Not ready", false);
        }

        final CustomImageSource device = (CustomImageSource) createImageInputSource(handle, context);
        if (device == null) {
            throw new BroadcastException("BroadcastSession", ErrorType.ERROR, 0, "Failed to create image input source", false);
        }
        synchronized (this) {
            customSources.put(device.getDescriptor().urn, device);
        }
        addDevice(device);

        return device;
    }

    /**
     * NotificationChannel and this Notification.Builder constructor exist only on API 26 and up.
     * The channel is created with high importance. The builder is ongoing and opens
     * notificationIntent when tapped.
     */
    public Notification.Builder createServiceNotificationBuilder(
            String channelID,
            String channelName,
            Intent notificationIntent
    ) {
        checkCurrentThread();

        final NotificationChannel channel = new NotificationChannel(
                channelID,
                channelName,
                NotificationManager.IMPORTANCE_HIGH
        );

        final NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(channel);

        // Request code 0 with an equal intent reuses the same PendingIntent. Android 12 and later
        // require an explicit mutability flag.
        final PendingIntent pendingIntent = PendingIntent.getActivity(
                context,
                0,
                notificationIntent,
                PendingIntent.FLAG_IMMUTABLE
        );

        final Notification.Builder builder = new Notification.Builder(context, channelID)
                .setOngoing(true)
                .setContentIntent(pendingIntent);

        return builder;
    }

    /**
     * No thread check. Creation runs on the executor. Below API 29 the callback receives an empty
     * list. The projection wrapper is released once the source exists, before the callback is
     * posted to the main thread.
     */
    public void createSystemAudioSource(android.media.projection.MediaProjection mediaProjection, TypedLambda<List<Device>> onDevicesCreated) {
        executor.submit(() -> {
            final MediaProjection mediaProjectionWrapper = new MediaProjection(mediaProjection);

            ArrayList<Device> devices = new ArrayList<>(1);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                devices.add(createSystemAudioSource(getHandle(), context, mediaProjectionWrapper));
                addDevice(devices.get(0));
            }
            mediaProjectionWrapper.release();
            new Handler(context.getMainLooper()).post(new ListCallbackTask(onDevicesCreated, devices));
        });
    }

    /**
     * Creates system audio and screen capture devices from a screen capture permission intent.
     * These devices will be automatically added to the session.
     *
     * @param screenCapturePermissionGranted Intent which is obtained from the callback after launching the
     *                                       intent returned by {@code ((MediaProjectionManager) context.getSystemService(Context.MEDIA_PROJECTION_SERVICE)).createScreenCaptureIntent();}
     * @param serviceClass Class which extends from SystemCaptureService
     * @param notification Notification to be displayed while the service is running; required on
     *                     {@link Build.VERSION_CODES#O} and higher
     * @param onServiceReady Callback which will be fired when the system capture devices have been created.
     *
     * @throws BroadcastException ERROR_INVALID_PARAMETER if the serviceClass does not extend from SystemCaptureService
     * @throws BroadcastException ERROR_INVALID_PARAMETER if the notification is missing on API level 26+
     * @throws BroadcastException ERROR_WRONG_THREAD if this method is called from a thread other one that the session was created on
     */
    public void createSystemCaptureSources(
            final Intent screenCapturePermissionGranted,
            final Class<?> serviceClass,
            final Notification notification,
            TypedLambda<List<Device>> onServiceReady) {
        checkCurrentThread();

        // Foreground services on API 26 and up need a notification, so it is rejected here rather
        // than when the service starts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notification == null) {
            throw new BroadcastException("BroadcastSession",
                    ErrorType.ERROR_INVALID_PARAMETER,
                    0,
                    "Notification required for Android 26 and higher",
                    false);
        }

        if (!SystemCaptureService.class.isAssignableFrom(serviceClass)) {
            throw new BroadcastException("BroadcastSession",
                    ErrorType.ERROR_INVALID_PARAMETER,
                    0,
                    "serviceClass must extend from SystemCaptureService",
                    false);
        }

        // These fields are read later by serviceConnection.onServiceConnected. They must be set
        // before bindService is called.
        systemCapturePermissionGranted = screenCapturePermissionGranted;
        systemCaptureNotification = notification;
        onSystemCaptureServiceCreated = onServiceReady;

        final Intent systemCaptureIntent = new Intent(context, serviceClass);
        // Returns before any device exists. Devices are created in onServiceConnected and
        // delivered through onServiceReady.
        context.bindService(systemCaptureIntent, serviceConnection, Context.BIND_AUTO_CREATE | Context.BIND_IMPORTANT);
    }

    public abstract void releaseImpl(long sessionHandle);

    public synchronized void checkCurrentThread() {
        checkCurrentThread(false);
    }

    /**
     * Passes on the creating thread. With notifyAsyncError true it also passes on the executor
     * thread. On failure it throws only when no listener is set. Otherwise the error goes to the
     * listener, and the caller keeps running.
     */
    public synchronized void checkCurrentThread(boolean notifyAsyncError) {
        long currentThread = Thread.currentThread().getId();
        if (currentThread != targetThreadId && (!notifyAsyncError || currentThread != executorThreadId)) {
            BroadcastException exception = new BroadcastException(
                    "BroadcastSession", ErrorType.ERROR_WRONG_THREAD, 0,
                    "Broadcast API called from a thread other than the one it was created on", true);
            if (listener == null) {
                throw exception;
            } else {
                listener.onError(exception);
            }
        }
    }

    /**
     * Set only by release. Queued attach and detach tasks check it first and skip their work once
     * it is set.
     */
    public boolean isReleased;

    /**
     * Keyed by descriptor urn. Guarded by the session monitor.
     */
    private final Map<String,Releasable> customSources = new HashMap<>();

    /**
     * Releases all internal resources held by this object. After calling this method the behavior
     * of this object is undefined.
     *
     * NOTE: You must call this method on the same thread you created the session on.
     */
    public void release() {
        // A second call returns here. Listener unregistration and mixer release happen
        // synchronously. Native teardown is queued behind any pending tasks.
        checkCurrentThread();
        if (isReleased) return;
        isReleased = true;

        orientationManager.release();

        if (cameraDeviceCallback != null) {
            CameraSource.unregisterDeviceListener(context, cameraDeviceCallback);
            cameraDeviceCallback = null;
        }

        if (audioDeviceCallback != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AudioSource.unregisterDeviceListener(context, audioDeviceCallback);
            audioDeviceCallback = null;
        }

        mixer.release();

        executor.submit(() -> {
            // Devices are detached while the handle is still valid. The iterator's remove avoids
            // modifying the list during a for-each.
            synchronized (this) {
                for (Iterator<Device> it = devices.iterator(); it.hasNext(); ) {
                    Device device = it.next();
                    detachDeviceImpl(getHandle(), device);
                    it.remove();
                    if (customSources.containsKey(device.getDescriptor().urn)) {
                        customSources.get(device.getDescriptor().urn).release();
                    }
                }
            }

            if (handle != 0) {
                releaseImpl(handle);
                handle = 0;
            }

            unbindService();
            // This runs on the executor thread; setListener's lenient check accepts it there.
            setListener(null);
        });
    }

    /**
     * Returns the ID of this session from the native side.
     *
     * @return String which is the ID of this session.
     *
     * @throws BroadcastException ERROR_WRONG_THREAD if this method is called from a thread other one that the session was created on
     */
    public String getSessionId() {
        checkCurrentThread();
        return getSessionId(getHandle());
    }

    /**
     * Unbinds the system capture service if it is bound. Subsequent calls to this method will not do
     * anything.
     */
    public void stopSystemCapture() {
        // No thread check. Safe to call repeatedly, since unbindService does nothing once the
        // service reference is cleared.
        unbindService();
    }


    /**
     * Gets an ImagePreviewSurfaceView which mirrors what is being streamed through the session,
     * using the FIT aspect mode.
     *
     * @return A view which mirrors what is being streamed through a Broadcast session
     *
     * @throws BroadcastException if the preview view could not be created
     * @throws BroadcastException ERROR_WRONG_THREAD if this method is called from a thread other one that the session was created on
     */
    public ImagePreviewSurfaceView getPreviewSurfaceView() {
        checkCurrentThread(true);

        return getPreviewSurfaceView(BroadcastConfiguration.AspectMode.FIT);
    }

    /**
     * Gets an ImagePreviewSurfaceView which mirrors what is being streamed through the session.
     *
     * @param aspectMode Aspect mode of how to present the image
     *
     * @return A view which mirrors what is being streamed through a Broadcast session
     *
     * @throws BroadcastException if the preview view could not be created
     * @throws BroadcastException ERROR_WRONG_THREAD if this method is called from a thread other one that the session was created on
     */
    public ImagePreviewSurfaceView getPreviewSurfaceView(BroadcastConfiguration.AspectMode aspectMode) {
        checkCurrentThread(true);

        final ImagePreviewSurfaceView view = getPreviewSurfaceView(handle, context, aspectMode.value);
        if (view == null) {
            throw new BroadcastException("BroadcastSession", ErrorType.ERROR, 0, "Failed to get preview view", false);
        }

        return view;
    }

    /**
     * Gets an ImagePreviewView which mirrors what is being streamed through the session,
     * using the FIT aspect mode.
     *
     * @return A view which mirrors what is being streamed through a Broadcast session
     *
     * @throws BroadcastException if the preview view could not be created
     * @throws BroadcastException ERROR_WRONG_THREAD if this method is called from a thread other one that the session was created on
     */
    public ImagePreviewView getPreviewTextureView() {
        checkCurrentThread(true);

        return getPreviewTextureView(BroadcastConfiguration.AspectMode.FIT);
    }

    /**
     * Gets an ImagePreviewView which mirrors what is being streamed through the session. The preview
     * size is limited to the display size, capped at 2048 pixels per side.
     *
     * @param aspectMode Aspect mode of how to present the image
     *
     * @return A view which mirrors what is being streamed through a Broadcast session
     *
     * @throws BroadcastException if the preview view could not be created
     * @throws BroadcastException ERROR_WRONG_THREAD if this method is called from a thread other one that the session was created on
     */
    public ImagePreviewView getPreviewTextureView(BroadcastConfiguration.AspectMode aspectMode) {
        checkCurrentThread(true);

        final DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Example: a 1440x3120 display requests a 1440x2048 preview.
        final int maxDimen = 2048;
        final int previewWidth = Math.min(displayMetrics.widthPixels, maxDimen);
        final int previewHeight = Math.min(displayMetrics.heightPixels, maxDimen);

        final ImagePreviewView view = getPreviewTextureView(handle, context, previewWidth, previewHeight, aspectMode.value);
        if (view == null) {
            throw new BroadcastException("BroadcastSession", ErrorType.ERROR, 0, "Failed to get preview view", false);
        }

        return view;
    }

    /**
     * Gets an ImagePreviewView which mirrors what is being streamed through the session,
     * using the FIT aspect mode.
     *
     * @return A view which mirrors what is being streamed through a Broadcast session
     *
     * @throws BroadcastException if the preview view could not be created
     * @throws BroadcastException ERROR_WRONG_THREAD if this method is called from a thread other one that the session was created on
     */
    public ImagePreviewView getPreviewView() {
        checkCurrentThread(true);

        return getPreviewView(BroadcastConfiguration.AspectMode.FIT);
    }

    /**
     * Gets an ImagePreviewView which mirrors what is being streamed through the session.
     *
     * @param aspectMode Aspect mode of how to present the image
     *
     * @return A view which mirrors what is being streamed through a Broadcast session
     *
     * @throws BroadcastException if the preview view could not be created
     * @throws BroadcastException ERROR_WRONG_THREAD if this method is called from a thread other one that the session was created on
     */
    public ImagePreviewView getPreviewView(BroadcastConfiguration.AspectMode aspectMode) {
        checkCurrentThread(true);

        // Always returns the texture-based view.
        return getPreviewTextureView(aspectMode);
    }

    /**
     * Sets the log level of the Java logging and of the native session.
     *
     * @param logLevel Log level to set
     */
    public void setLogLevel(BroadcastConfiguration.LogLevel logLevel) {
        // No thread check. The native side receives the enum name in lower case.
        Logging.setLogLevel(logLevel.systemLogLevel());
        setLogLevel(handle, logLevel.toString().toLowerCase(Locale.ROOT));
    }

    /**
     * Sets the listener to receive events from the session. If set to {@code null} it will stop
     * receiving events.
     *
     * @param listener Listener to receive events from the session
     */
    public void setListener(SessionListener listener) {
        // Lenient check so release's executor task can clear the listener.
        checkCurrentThread(true);
        this.listener = listener;
    }

    /**
     * Null is ignored. Each added device takes on this session's thread check.
     */
    public synchronized void addDevice(Device device) {
        if (device != null) {
            device.setCheckThread(this::checkCurrentThread);
            devices.add(device);
        }
    }

    public synchronized void removeDevice(Device device) {
        devices.remove(device);
    }

    /**
     * Does nothing until onServiceConnected has stored the service. It clears that reference after
     * unbinding.
     */
    public void unbindService() {
        if (systemCaptureService != null) {
            context.unbindService(serviceConnection);
            systemCaptureService = null;
        }
    }

    /**
     * Returns whether the session is ready to accept devices
     *
     * @return True if the session is ready to accept devices
     */
    public native boolean isReady(long sessionHandle);

    private native String getSessionId(long sessionHandle);

    /**
     * Creates a screen capture device for the given media projection.
     *
     * @param sessionHandle handle for the native session
     * @param appContext android context
     * @param mediaProjection wrapper of the media projection
     * @return the screen capture device, or null if it could not be created
     */
    private native Device createScreenCaptureSource(long sessionHandle, Context appContext, MediaProjection mediaProjection);

    /**
     * Creates a system audio source for the given media projection.
     *
     * @param sessionHandle handle for the native session
     * @param appContext android context
     * @param mediaProjection wrapper of the media projection
     * @return the system audio device
     */
    private native AudioDevice createSystemAudioSource(long sessionHandle, Context appContext, MediaProjection mediaProjection);

    /**
     * Creates a custom image input source.
     *
     * @param sessionHandle handle for the native session
     * @param context android context
     * @return the custom image source, or null if it could not be created
     */
    private native Device createImageInputSource(long sessionHandle, Context context);

    /**
     * Creates a custom audio input source.
     *
     * @param sessionHandle handle for the native session
     * @return the custom audio source, or null if it could not be created
     */
    private native Device createAudioInputSource(long sessionHandle);

    /**
     * Attaches a device described by a {@link Device.Descriptor} to the native session.
     *
     * @param sessionHandle handle for the native session
     * @param deviceDescriptor descriptor of the device to attach obtained from {@link #listAvailableDevices(Context)}
     * @param context android context
     * @param checkForAvailability Flag indicating whether or not checks for availability should be undertaken
     *
     * @return A device that was created and will match the input descriptor.
     *   If null, an error occurred while attempting to create the device.
     */
    private native Device attachDeviceDescriptorImpl(long sessionHandle,
                                                           Device.Descriptor deviceDescriptor,
                                                           Context context,
                                                           boolean checkForAvailability);

    /**
     * Attaches an existing device to the native session.
     *
     * @param sessionHandle handle for the native session
     * @param device device to attach
     * @param context android context
     * @param checkForAvailability Flag indicating whether or not checks for availability should be undertaken
     */
    private native void attachDeviceImpl(long sessionHandle,
                                               Device device,
                                               Context context,
                                               boolean checkForAvailability);

    /**
     * Detaches a device from the native session.
     *
     * @param sessionHandle handle for the native session
     * @param device device to detach
     */
    private native void detachDeviceImpl(long sessionHandle, Device device);

    /**
     * Creates an {@link ImagePreviewSurfaceView} that displays what is being sent to a session.
     *
     * @param sessionHandle handle for the native session
     * @param context android context
     * @param aspectMode Value that represents one of the possible aspect modes
     *
     * @return the preview view, or null if it could not be created
     */
    private native ImagePreviewSurfaceView getPreviewSurfaceView(long sessionHandle, Context context, int aspectMode);

    /**
     * Creates an {@link ImagePreviewView} that displays what is being sent to a session.
     *
     * @param sessionHandle handle for the native session
     * @param context android context
     * @param width maximum width of the preview
     * @param height maximum height of the preview
     * @param aspectMode Value that represents one of the possible aspect modes
     *
     * @return the preview view, or null if it could not be created
     */
    private native ImagePreviewView getPreviewTextureView(long sessionHandle, Context context, int width, int height, int aspectMode);

    /**
     * Sets native session log level.
     *
     * @param sessionHandle handle for native session object
     * @param logLevel lower-case name of the log level
     */
    private native void setLogLevel(long sessionHandle, String logLevel);

    /**
     * Connection to the {@link ISystemCaptureService}; creates the system capture devices once the service is bound.
     */
    public final ServiceConnection serviceConnection = new ServiceConnection() {
        // Runs on the main thread. The binder is cast directly, so the service must run in this
        // process. prepare is called with the stored notification before any capture device is
        // created.
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            systemCaptureService = (ISystemCaptureService) iBinder;
            systemCaptureService.prepare(Session.this, systemCaptureNotification);

            // The service's context builds the permission wrapper. The native create calls receive
            // the session's context.
            final Context appContext = systemCaptureService.getContext();

            // Wrap the screen capture permission intent for the native side
            final MediaProjection capturePermissionIntentHolder =
                    new MediaProjection(systemCapturePermissionGranted, appContext);

            final ArrayList<Device> newDevices = new ArrayList<>(1);

            Device systemCaptureScreenDevice = createScreenCaptureSource(getHandle(), context, capturePermissionIntentHolder);
            if (systemCaptureScreenDevice != null)
            {
                newDevices.add(systemCaptureScreenDevice);
            }
            else
            {
                // With no listener set, this throws out of the service connection callback.
                BroadcastException exception = new BroadcastException(
                        "BroadcastSession", ErrorType.ERROR, 0,
                        "Failed to create screen capture source", false);
                if (listener == null) {
                    throw exception;
                } else {
                    listener.onError(exception);
                }
            }

            // System audio capture is created only on API 29 and up. Below that only the screen
            // device is delivered.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                AudioDevice systemCaptureAudioDevice = createSystemAudioSource(getHandle(), context, capturePermissionIntentHolder);
                newDevices.add(systemCaptureAudioDevice);
            }

            for (Device device : newDevices) {
                addDevice(device);
            }

            // After creating the audio and video devices the wrapper can be released
            capturePermissionIntentHolder.release();

            // Called directly on this callback's thread, not posted.
            if (onSystemCaptureServiceCreated != null) {
                onSystemCaptureServiceCreated.op(newDevices);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // Clears the stored capture state. Devices already added stay in the session.
            systemCaptureService = null;
            systemCapturePermissionGranted = null;
            systemCaptureNotification = null;
        }
    };
}
