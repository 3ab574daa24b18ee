/*
 * Wraps one audio input for the broadcast session and lists, describes and watches the device's
 * microphones. An instance owns a native handle that every native call receives; configuration,
 * gain, appended PCM buffers and the stats hint all go through it, while the descriptor mirrors
 * the last accepted settings. Static helpers turn Android AudioDeviceInfo entries into
 * descriptors, choosing the parameters closest to 48000 Hz stereo. The stats callback is shared
 * between the thread that calls onStats and the main thread, so it is only read or written under
 * statsCallbackLock.
 */
package com.amazonaws.ivs.broadcast;

import android.content.Context;
import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;

import app.broadcast.EvenFourPredicate;

public class AudioSource extends AudioDevice {
    public final Descriptor descriptor;
    public long handle;
    public final String tag;

    // used as part of the urn
    public static int userDeviceIndex = 0;

    // accessed across both threads
    private final Object statsCallbackLock = new Object();
    /**
     * Written by invalidate and setStatsCallback and read by the task onStats posts, each under
     * statsCallbackLock; null means stats are dropped.
     */
    public StatsCallback statsCallback;
    /**
     * Lets onStats deliver stats on the main thread whatever thread it is called from.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Upper bound on the length appendBuffer accepts in one call.
     */
    private static final long MaxByteSize = 1920 * 2 * 2 * 750;

    public AudioSource(Device.Descriptor descriptor, String tag, long handle) {
        super();

        this.descriptor = descriptor;
        this.handle = handle;
        this.tag = tag;
    }

    public AudioSource(String tag, long handle) {
        super();

        Descriptor d = new Descriptor();
        // The id starts at 999 and grows with the shared counter, so the first user source gets
        // urn "audio-input:999" and the next "audio-input:1000".
        d.deviceId = Integer.toString(999 + AudioSource.userDeviceIndex++);
        d.urn = "audio-input:" + d.deviceId;
        d.type = Descriptor.DeviceType.USER_AUDIO;
        d.position = Descriptor.Position.UNKNOWN;
        d.streams = new Descriptor.StreamType[]{Descriptor.StreamType.PCM};
        d.sampleRate = (int) BroadcastConfiguration.AudioSampleRate.RATE_48000.value;
        d.channelCount = 2;
        d.audioFormat = AudioDevice.Format.INT16;
        d.isDefault = false;
        d.friendlyName = "User-supplied audio";

        this.descriptor = d;
        this.handle = handle;
        this.tag = tag;
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public void invalidate() {
        synchronized (statsCallbackLock) {
            statsCallback = null;
        }
    }

    @Override
    public String getTag() {
        return tag;
    }

    @Override
    public long getHandle() {
        return handle;
    }

    @Override
    public void setCheckThread(TypedLambda<Boolean> isDeviceThread) {}   // no-op.
                                                                         // Supplied data from
                                                                         // the user

    @Override
    public Descriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void setRotation(float rotation) {
        // no op.
    }

    public int open() {
        return 0;
    }

    /**
     * Both checks run before the native call, so a rejected call leaves the native side and the
     * descriptor unchanged.
     */
    public void configure(int channels, BroadcastConfiguration.AudioSampleRate sampleRate, Format format) {
        if (descriptor.type != Descriptor.DeviceType.USER_AUDIO)
            throw new BroadcastException("BroadcastSession", ErrorType.ERROR_INVALID_STATE, 0, "Cannot configure AudioDevice when DeviceType is not USER_AUDIO (type=" + descriptor.type.toString() + ")", false);
        if (channels > 2 || channels < 1)
            throw new BroadcastException("BroadcastSession", ErrorType.ERROR_INVALID_PARAMETER, 0, "Invalid AudioDevice configuration parameters (channels=" + channels + ")", false);

        // The format goes across as its enum ordinal, so reordering the Format constants changes
        // the value the native side receives.
        setConfiguration(handle, channels, sampleRate.value, format.ordinal());

        // The descriptor is updated only after the native call returns, so getDescriptor reports
        // what was last applied.
        this.descriptor.channelCount = channels;
        this.descriptor.sampleRate = sampleRate.value;
        this.descriptor.audioFormat = format;
    }

    public synchronized void setGain(Float gain) {
        setGain(handle, gain);
    }

    /**
     * Returns -1 without touching native code if the source is not user audio, the buffer is not
     * direct, the length exceeds the capacity, or the length exceeds MaxByteSize; otherwise it
     * returns the native result.
     */
    public synchronized int appendBuffer(ByteBuffer buffer, long length, long presentationTimeStamp) {
        if (descriptor.type != Descriptor.DeviceType.USER_AUDIO)
            return -1;
        if(!buffer.isDirect() || buffer.capacity() < length || length > MaxByteSize) {
            return -1;
        }

        return appendBuffer(handle, buffer, length, presentationTimeStamp);
    }
    public native int appendBuffer(long ref, ByteBuffer buffer, long length, long ptsms);

    public void setStatsCallback(StatsCallback callback) {
        synchronized (statsCallbackLock) {
            statsCallback = callback;
            // The native side is told whether a callback exists; only a non-null callback also
            // triggers closeOtherSourcesAndStart, so clearing the callback just turns the hint
            // off.
            setStatsCallbackHint(handle, callback != null);
            if (callback != null)
                closeOtherSourcesAndStart(handle) ;
        }
    }
    private native void closeOtherSourcesAndStart(long ref);

    public native void setGain(long ref, float gain);

    private native void setStatsCallbackHint(long ref, boolean isCallbackSet);

    public native void setConfiguration(long ref, int numChannels, int sampleRate, int format);

    /**
     * Returns whichever of best and next is nearer to compared; a tie goes to next because the
     * test uses >=.
     */
    private static int closer(int best, int next, int compared) {
            return Math.abs(best - compared) >= Math.abs(next - compared) ? next : best;
    }

    /**
     * Returns null for outputs and for device types outside the list below, so callers must drop
     * null results.
     */
    private static Device.Descriptor getDescriptor(AudioDeviceInfo audioDeviceInfo) {
        if (!audioDeviceInfo.isSource()) {
            return null;
        }

        // Capability arrays that come back empty are replaced with single defaults so that the
        // reductions below always have a candidate.
        int[] sampleRates = audioDeviceInfo.getSampleRates();
        int[] channelCounts = audioDeviceInfo.getChannelCounts();
        int[] encodings = audioDeviceInfo.getEncodings();

        // init with reasonable defaults
        if (sampleRates.length == 0) {
            sampleRates = new int[]{48000};
        }

        if (channelCounts.length == 0) {
            channelCounts = new int[]{2};
        }

        if (encodings.length == 0) {
            encodings = new int[]{AudioFormat.ENCODING_PCM_16BIT};
        }

        // base descriptor
        Device.Descriptor descriptor = new Device.Descriptor();
        descriptor.deviceId = Integer.toString(audioDeviceInfo.getId());
        descriptor.urn = "microphone:" + descriptor.deviceId;

        // pick 'best' parameters
        descriptor.sampleRate = Arrays.stream(sampleRates).reduce(0, (a, b) -> closer(a, b, 48000));
        descriptor.channelCount = Arrays.stream(channelCounts).reduce(0, (a, b) -> closer(a, b, 2));
        // FLOAT32 is chosen if any encoding matches EvenFourPredicate.instance; otherwise INT16.
        boolean supportsFloat = Arrays.stream(encodings).anyMatch(EvenFourPredicate.instance);
        descriptor.audioFormat = supportsFloat ? Format.FLOAT32 : Format.INT16;

        // add the address on API 28+
        if (Build.VERSION.SDK_INT >= 28) {
            // The address is appended, making the urn "microphone:<id>:<address>".
            descriptor.urn += ":" + audioDeviceInfo.getAddress();
        }

        // get the device position
        Device.Descriptor.Position position;
        // Wired headsets and line inputs both map to AUX.
        int deviceType = audioDeviceInfo.getType();
        if (deviceType == 22 ||    // TYPE_USB_HEADSET
            deviceType == 11 ||    // TYPE_USB_DEVICE
            deviceType == 12) {    // TYPE_USB_ACCESSORY
            position = Descriptor.Position.USB;
        } else if (deviceType == 15) {    // TYPE_BUILTIN_MIC
            position = Descriptor.Position.FRONT;
        } else if (deviceType == 19) {    // TYPE_AUX_LINE
            position = Descriptor.Position.AUX;
        } else if (deviceType == 7 ||                   // TYPE_BLUETOOTH_SCO
                   deviceType == 8) {                   // TYPE_BLUETOOTH_A2DP
            position = Descriptor.Position.BLUETOOTH;
        } else if (deviceType == 3) {                   // TYPE_WIRED_HEADSET
            position = Descriptor.Position.AUX;
        } else {
            return null; //We don't support other sources
        }

        descriptor.type = Device.Descriptor.DeviceType.MICROPHONE;
        descriptor.position = position;
        descriptor.streams = new Device.Descriptor.StreamType[]{Device.Descriptor.StreamType.PCM};
        descriptor.isDefault = false;

        descriptor.friendlyName = "Microphone " + position.toString() + " " + audioDeviceInfo.getProductName();

        if (Build.VERSION.SDK_INT >= 28) {
            descriptor.friendlyName += " " + audioDeviceInfo.getAddress();
        }

        return descriptor;
    }

    /**
     * The list always begins with a default entry with id "-1"; real inputs are added after it.
     */
    private static Device.Descriptor[] getAudioDevices(Context context) {
        ArrayList<Device.Descriptor> systemDevices = new ArrayList<>();
        Device.Descriptor builtInDevice = new Device.Descriptor();
        builtInDevice.deviceId = "-1";
        builtInDevice.urn = "microphone:" + builtInDevice.deviceId;
        builtInDevice.type = Device.Descriptor.DeviceType.MICROPHONE;
        builtInDevice.position = Device.Descriptor.Position.UNKNOWN;
        builtInDevice.sampleRate = (int) BroadcastConfiguration.AudioSampleRate.RATE_48000.value;
        builtInDevice.channelCount = 2;
        builtInDevice.audioFormat = AudioDevice.Format.INT16;
        builtInDevice.streams = new Device.Descriptor.StreamType[]{Device.Descriptor.StreamType.PCM};
        builtInDevice.isDefault = true;
        builtInDevice.friendlyName = "System Primary Mic Device";
        systemDevices.add(builtInDevice);
        // Below API 26 only that default entry is returned and AudioManager is never queried.
        if (Build.VERSION.SDK_INT < 26) {
            return systemDevices.toArray(new Device.Descriptor[0]);
        }
        // Each input whose getDescriptor result is non-null is appended.
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        AudioDeviceInfo[] audioDevices = audioManager.getDevices(AudioManager.GET_DEVICES_INPUTS);
        for (AudioDeviceInfo audioDeviceInfo : audioDevices) {
            Device.Descriptor descriptor = getDescriptor(audioDeviceInfo);

            if (descriptor != null) {
                systemDevices.add(descriptor);
            }
        }
        return systemDevices.toArray(new Device.Descriptor[0]);
    }

    public static AudioDeviceCallback registerDeviceListener(Context context, Handler handler, DevicesChangedCallback callback) {
        AudioDeviceCallback audioDeviceCallback = new AudioDeviceCallback() {
            @Override
            public void onAudioDevicesAdded(AudioDeviceInfo[] audioDeviceInfos) {
                super.onAudioDevicesAdded(audioDeviceInfos);

                // Descriptors are built the same way as in getAudioDevices, and devices
                // getDescriptor rejects are dropped.
                ArrayList<Device.Descriptor> list = new ArrayList<Device.Descriptor>();
                Device.Descriptor descriptor;
                for (AudioDeviceInfo audioDeviceInfo : audioDeviceInfos) {
                    descriptor= getDescriptor(audioDeviceInfo);
                    if(descriptor != null) {
                        list.add(descriptor);
                    }
                }

                if(list.size() > 0) {
                    callback.devicesAdded(list.toArray(new Device.Descriptor[0]));
                }
            }

            @Override
            public void onAudioDevicesRemoved(AudioDeviceInfo[] audioDeviceInfos) {
                super.onAudioDevicesRemoved(audioDeviceInfos);
                // Removed devices are described again with getDescriptor, so the removed list
                // carries the same urns that devicesAdded reported.
                ArrayList<Device.Descriptor> list = new ArrayList<Device.Descriptor>();
                Device.Descriptor descriptor;
                for (AudioDeviceInfo audioDeviceInfo : audioDeviceInfos) {
                    descriptor= getDescriptor(audioDeviceInfo);
                    if(descriptor != null) {
                        list.add(descriptor);
                    }
                }

                if(list.size() > 0) {
                    callback.devicesRemoved(list.toArray(new Device.Descriptor[0]));
                }
            }
        };
        ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).registerAudioDeviceCallback(audioDeviceCallback, handler);

        // Callers keep this object to pass to unregisterDeviceListener later.
        return audioDeviceCallback;
    }

    public static void unregisterDeviceListener(Context context, AudioDeviceCallback callback) {
        ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).unregisterAudioDeviceCallback(callback);
    }

    /**
     * The callback is checked under the lock when the posted task runs, not when onStats is
     * called, so stats posted before invalidate or before setStatsCallback(null) are dropped.
     */
    private void onStats(float mean, float peak) {
        mainHandler.post(() -> {
            synchronized (statsCallbackLock) {
                if (statsCallback != null)
                    statsCallback.op(mean, peak);
            }
        });
    }
}
