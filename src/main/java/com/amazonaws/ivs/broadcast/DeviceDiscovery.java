package com.amazonaws.ivs.broadcast;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraManager;
import android.media.AudioDeviceCallback;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Detects available local devices for use with the broadcast SDK
 */
@SuppressWarnings("WeakerAccess")
public class DeviceDiscovery implements Releasable {
    static {
        // The native library is loaded when the class initialises, so the native methods below are
        // linked before any constructor calls instantiate().
        Platform.loadBroadcastLibrary();
    }

    /**
     * release() unregisters each of these only when it is non-null, and then sets it back to null.
     */
    public CameraManager.AvailabilityCallback cameraDeviceCallback;
    public AudioDeviceCallback audioDeviceCallback;

    /**
     * Bound to the main looper, so detectDeviceChanges() and every listener callback run on the
     * main thread.
     */
    private final Handler devicesChangedHandler;
    /**
     * One shared Runnable instance, so removeCallbacks() can find and drop a detection pass that
     * is already queued.
     */
    private final Runnable devicesChangedRunnable = this::detectDeviceChanges;
    /**
     * addOnDevicesChangedListener() keeps this free of duplicates; release() clears it.
     */
    private final ArrayList<OnDevicesChangedListener> listenerList;
    /**
     * The devices from the last listing. It is the baseline that detectDeviceChanges() compares
     * against.
     */
    private final ArrayList<Device> currentDeviceList;
    private final OrientationManager orientationManager;
    private final Context context;
    /**
     * Guards imageDevices, which listLocalDevices() replaces and the orientation callback
     * iterates.
     */
    private final Object imageDevicesLock = new Object();
    /**
     * 0 means released. Public entry points check it and return early once it is 0.
     */
    private long handle = 0;
    private List<ImageDevice> imageDevices;

    /**
     * Small util to apply an updated rotation to an {@link ImageDevice} that rotates on
     * configuration changes.
     */
    public static void setHandsetRotation(ImageDevice imageDevice, float rotation) {
        // Devices without automatic rotation keep whatever rotation was set on them by hand.
        if (imageDevice.willRotateOnConfigurationChanges()) {
            imageDevice.setRotation(rotation);
        }
    }

    /**
     * Listener used to respond to devices being added or removed.
     */
    public interface OnDevicesChangedListener {

        /**
         * Called when a set of one or more devices are added to the system.
         * This callback will be invoked when a microphone or camera is connected or added to the
         * system. This callback will not be triggered for existing devices already enumerable at
         * startup.
         *
         * @param deviceDiscovery The class that invoked this callback.
         * @param addedDevices    The devices added to the system.
         */
        void onDevicesAdded(DeviceDiscovery deviceDiscovery, Collection<Device> addedDevices);

        /**
         * Called when a set of one or more devices are removed from the system.
         * This callback will be invoked when a microphone or camera is disconnected from the
         * system.
         *
         * @param deviceDiscovery   The class that invoked this callback.
         * @param removedDevices    The devices removed from the system.
         */
        void onDevicesRemoved(DeviceDiscovery deviceDiscovery, Collection<Device> removedDevices);
    }

    /**
     * Instantiate new device discovery manager
     *
     * @param context context used to query and watch devices
     */
    public DeviceDiscovery(Context context) {
        this.context = context;
        this.devicesChangedHandler = new Handler(Looper.getMainLooper());
        this.listenerList = new ArrayList<>();
        this.currentDeviceList = new ArrayList<>();
        synchronized (imageDevicesLock) {
            imageDevices = new ArrayList<>();
        }

        // Both events ignore the descriptors they are given and schedule a full re-listing, which
        // is then compared by URN.
        DevicesChangedCallback devicesChangedCallback = new DevicesChangedCallback() {
            @Override
            public void devicesAdded(Device.Descriptor[] devices) {
                postDetectDeviceChanges();
            }

            @Override
            public void devicesRemoved(Device.Descriptor[] devices) {
                postDetectDeviceChanges();
            }
        };

        // The audio device listener is only registered on API 26 and above. release() applies the
        // same guard.
        if (Build.VERSION.SDK_INT >= 26) {
            audioDeviceCallback = AudioSource.registerDeviceListener(context, devicesChangedHandler, devicesChangedCallback);
        }
        cameraDeviceCallback = CameraSource.registerDeviceListener(context, devicesChangedHandler, devicesChangedCallback);

        StageAudioManagerRegistrationBridge.registerStageObject(context, this);

        handle = instantiate(context);

        // Only reaches image devices from the most recent listLocalDevices() call, because that
        // call replaces imageDevices.
        orientationManager = new OrientationManager(context, rotation -> {
            synchronized (imageDevicesLock) {
                float newRotation = rotation.floatValue();
                for (ImageDevice imageDevice : imageDevices) {
                    setHandsetRotation(imageDevice, newRotation);
                }
            }
        });

        // Must come after instantiate(). While handle is still 0, listLocalDevices() returns an
        // empty list, and the baseline would then be empty.
        currentDeviceList.addAll(listLocalDevices());
    }

    /**
     * Removing before posting merges a burst of add/remove notifications into a single detection
     * pass.
     */
    private void postDetectDeviceChanges() {
        devicesChangedHandler.removeCallbacks(devicesChangedRunnable);
        devicesChangedHandler.post(devicesChangedRunnable);
    }

    private void callDevicesAddedListenerList(Collection<Device> addedDevices) {
        for (OnDevicesChangedListener listener : listenerList) {
            listener.onDevicesAdded(this, addedDevices);
        }
    }

    private void callDevicesRemovedListenerList(Collection<Device> removedDevices) {
        for (OnDevicesChangedListener listener : listenerList) {
            listener.onDevicesRemoved(this, removedDevices);
        }
    }

    /**
     * Compares the previous and current listings by descriptor URN. For example, old {A, B} and
     * new {B, C} give added [C] and removed [A]. Duplicate URNs collapse to a single map entry.
     */
    private void detectDeviceChanges() {
        // This is the same object as currentDeviceList, not a copy, so it must be read before the
        // clear() below.
        List<Device> oldDeviceList = currentDeviceList;
        Map<String, Device> oldUrnToDeviceMap = new HashMap<>();
        for (Device device : oldDeviceList) {
            oldUrnToDeviceMap.put(device.getDescriptor().urn, device);
        }

        List<Device> newDevices = listLocalDevices();
        Map<String, Device> newUrnToDeviceMap = new HashMap<>();
        for (Device device : newDevices) {
            newUrnToDeviceMap.put(device.getDescriptor().urn, device);
        }

        List<Device> addedDevices = new ArrayList<>();
        for (Device device : newDevices) {
            if (oldUrnToDeviceMap.get(device.getDescriptor().urn) == null) {
                addedDevices.add(device);
            }
        }

        List<Device> removedDevices = new ArrayList<>();
        for (Device device : oldDeviceList) {
            if (newUrnToDeviceMap.get(device.getDescriptor().urn) == null) {
                removedDevices.add(device);
            }
        }

        // Listeners are never called with an empty collection. Additions are reported before
        // removals.
        if (!addedDevices.isEmpty()) {
            callDevicesAddedListenerList(Collections.unmodifiableList(addedDevices));
        }
        if (!removedDevices.isEmpty()) {
            callDevicesRemovedListenerList(Collections.unmodifiableList(removedDevices));
        }

        // The baseline is updated only after listeners have been notified.
        currentDeviceList.clear();
        currentDeviceList.addAll(newDevices);
    }

    /**
     * Releases the native resources and unregisters the device listeners. Does nothing if the
     * device discovery object has already been released.
     */
    public synchronized void release() {
        // A second call, including the one from finalize(), does nothing.
        if (handle == 0) {
            return;
        }

        orientationManager.release();
        listenerList.clear();
        // Drops any detection pass still queued, so none runs against a released object.
        devicesChangedHandler.removeCallbacksAndMessages(null);
        if (cameraDeviceCallback != null) {
            CameraSource.unregisterDeviceListener(context, cameraDeviceCallback);
            cameraDeviceCallback = null;
        }
        if (audioDeviceCallback != null && Build.VERSION.SDK_INT >= 26) {
            AudioSource.unregisterDeviceListener(context, audioDeviceCallback);
            audioDeviceCallback = null;
        }

        StageAudioManagerRegistrationBridge.deregisterStageObject(context, this);

        // Native state is freed last, after all Java-side listeners are detached. handle is zeroed
        // only after that.
        releaseImpl(handle);
        handle = 0;
    }

    private native long instantiate(Context context);

    private native void releaseImpl(long handle);

    private static native Device[] listLocalDevicesImpl(Context context,
                                                        boolean cameraPermission,
                                                        boolean microphonePermission);

    private static native Device createImageInputSource(Context context,
                                                        float width, float height);

    private static native Device createAudioInputSource();

    /**
     * Get the list of attached local media devices
     */
    public List<Device> listLocalDevices() {
        // After release this returns an empty, mutable list rather than null.
        if (handle == 0) {
            Logging.e("listLocalDevices called after DeviceDiscovery has been released");
            return new ArrayList<>();
        }
        PackageManager pm = context.getPackageManager();

        // Permission state is read at call time for this package and passed to the native listing.
        boolean cameraPermission = pm.checkPermission(Manifest.permission.CAMERA,
                context.getPackageName()) == PackageManager.PERMISSION_GRANTED;

        boolean microphonePermission = pm.checkPermission(Manifest.permission.RECORD_AUDIO,
                context.getPackageName()) == PackageManager.PERMISSION_GRANTED;

        Device[] devices = listLocalDevicesImpl(context, cameraPermission, microphonePermission);

        synchronized (imageDevicesLock) {
            // The list is replaced wholesale, so devices from earlier listings no longer receive
            // orientation updates.
            imageDevices = new ArrayList<>(devices.length);
            for (Device device : devices) {
                if (device instanceof ImageDevice) {
                    imageDevices.add((ImageDevice) device);
                }
            }
        }

        List<Device> deviceList = Arrays.asList(devices);
        // A read-only view over the array returned by the native call.
        return Collections.unmodifiableList(deviceList);
    }

    /**
     * Add a listener for when devices are added or removed. This can be useful when the current list
     * of devices returned by {@link #listLocalDevices()} is empty at first, but devices become available
     * at some later point. This is entirely optional.
     */
    public void addOnDevicesChangedListener(OnDevicesChangedListener listener) {
        // A listener already present (by equals) is not added a second time.
        if (!listenerList.contains(listener)) {
            listenerList.add(listener);
        }
    }

    /**
     * Remove a change listener from device discovery
     *
     * @param listener to remove
     */
    public void removeOnDevicesChangedListener(OnDevicesChangedListener listener) {
        // Removing a listener that is not registered does nothing.
        listenerList.remove(listener);
    }

    /**
     * Creates a {@link CustomAudioSource}.
     *
     * @return a custom audio source, or null if this object has been released
     */
    public CustomAudioSource createAudioInputSource(int channels, BroadcastConfiguration.AudioSampleRate sampleRate, AudioDevice.Format format) {
        // Returns null when released, but throws when the native call yields no source.
        if (handle == 0) {
            Logging.e("createAudioInputSource called after DeviceDiscovery has been released");
            return null;
        }
        CustomAudioSource source = (CustomAudioSource) createAudioInputSource();
        if (source == null) {
            throw new BroadcastException("Device", ErrorType.ERROR_INVALID_STATE, 0, "Not ready", false);
        }
        source.configure(channels, sampleRate, format);
        return source;
    }

    /**
     * Creates a {@link CustomImageSource}.
     *
     * @return a custom image source, or null if this object has been released
     */
    public CustomImageSource createImageInputSource(BroadcastConfiguration.Vec2 targetDimensions) {
        if (handle == 0) {
            Logging.e("createImageInputSource called after DeviceDiscovery has been released");
            return null;
        }
        // The Vec2 components are passed to the native call as floats.
        CustomImageSource source = (CustomImageSource) createImageInputSource(context, targetDimensions.x, targetDimensions.y);
        if (source == null) {
            throw new BroadcastException("Device", ErrorType.ERROR, 0, "Failed to create image input source.", false);
        }
        return source;
    }

    /**
     * Manually call {@link #release()} on the object to make sure it's gone
     */
    @SuppressWarnings("deprecation")
    @Override
    public void finalize() throws Throwable {
        // Only logs when the object was not released yet. release() itself is a no-op otherwise.
        try {
            if (handle != 0) {
                Logging.e("DeviceDiscovery not released, releasing from finalizer");
            }
            release();
        } finally {
            super.finalize();
        }
    }
}
