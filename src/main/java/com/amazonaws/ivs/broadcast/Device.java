package com.amazonaws.ivs.broadcast;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;

/**
 * Represents a video, audio, or image input stream.
 */
abstract public class Device {
    abstract public Descriptor getDescriptor();

    abstract public void setRotation(float degrees);

    abstract public boolean isValid();

    abstract public void setCheckThread(TypedLambda<Boolean> callback);

    /**
     * Open the device, if necessary.
     *
     * @return 0 if the operation was successful, -1 if the operation failed.
     */
    abstract public int open();

    /**
     * Invalidate the device.
     */
    abstract public void invalidate();

    /**
     * Get the device's native handle.
     * @return An opaque value meaningful to the native implementation.
     */
    abstract public long getHandle();

    /**
     * Get the device's tag.
     * @return A String meaningful for TAG logging.
     */
    abstract public String getTag();

    /**
     * Enumerate the available input devices on the system.
     * @param context An Android context.
     * @return An array of descriptors, one for each device accessible to the process.
     */
    public static Descriptor[] listAvailableDevices(Context context) {
        return Descriptor.availableDevices(context);
    }

    /**
     * Properties shared by all concrete devices.
     */
    public static class Descriptor {
        static {
            // Loads the native library before any native method of this class, such as
            // listAvailableDevices, can run.
            Platform.loadBroadcastLibrary();
        }

        public static final String DEFAULT_ID = "-1";

        public String stageArn;

        public String deviceId;

        public float rotation;

        public String friendlyName;

        public String urn;

        /**
         * The type of stream, currently either image for video only, or pcm audio only
         */
        public StreamType[] streams;

        public DeviceType type;

        public Position position;

        public int pixelWidth;

        public int pixelHeight;

        public int sampleRate;

        public int channelCount;

        public AudioDevice.Format audioFormat;

        public boolean isDefault;

        public CameraCharacteristics cameraCharacteristics;

        /**
         * Throws NullPointerException when streams was never set. An empty array gives false.
         */
        public boolean hasStream(StreamType requiredStream) {
            for (StreamType streamType : streams) {
                if (streamType == requiredStream) {
                    return true;
                }
            }
            return false;
        }

        public boolean isValid() {
            // A null deviceId or streams throws instead of returning false. An empty id or an
            // empty streams array gives false.
            return !deviceId.isEmpty() && streams.length > 0;
        }

        public enum StreamType {
            PCM(0),
            IMAGE(1),
            ;

            StreamType(int value) {
                this.value = value;
            }

            private int value;
        }

        public enum Position {
            UNKNOWN(0),
            FRONT(1),
            BACK(2),
            USB(3),
            BLUETOOTH(4),
            AUX(5);

            Position(int value) {
                this.value = value;
            }

            private int value;
        }

        public enum DeviceType {
            UNKNOWN(0),
            CAMERA(1),
            MICROPHONE(2),
            SCREEN(3),
            SYSTEM_AUDIO(4),
            USER_IMAGE(5),
            USER_AUDIO(6);

            DeviceType(int value) {
                this.value = value;
            }

            private int value;
        }

        private static Descriptor[] availableDevices(Context context) {
            // Inside Descriptor this name resolves to the native method below, not to
            // Device.listAvailableDevices, so the call does not recurse.
            return listAvailableDevices(context);
        }

        /**
         * Stand-in for the native device list (the SDK's native library is not available): the
         * cameras the camera service reports, by lens facing, and the audio inputs the audio
         * service reports.
         */
        private static Descriptor[] listAvailableDevices(Context context) {
            java.util.List<Descriptor> devices = new java.util.ArrayList<>();
            android.hardware.camera2.CameraManager cameras =
                    (android.hardware.camera2.CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
            if (cameras != null) {
                try {
                    for (String id : cameras.getCameraIdList()) {
                        Descriptor camera = new Descriptor();
                        camera.deviceId = id;
                        camera.urn = "urn:camera:" + id;
                        camera.friendlyName = "Camera " + id;
                        camera.type = DeviceType.CAMERA;
                        camera.streams = new StreamType[]{StreamType.IMAGE};
                        camera.cameraCharacteristics = cameras.getCameraCharacteristics(id);
                        Integer facing = camera.cameraCharacteristics.get(android.hardware.camera2.CameraCharacteristics.LENS_FACING);
                        camera.position = facing == null ? Position.UNKNOWN
                                : facing == android.hardware.camera2.CameraCharacteristics.LENS_FACING_FRONT ? Position.FRONT
                                : facing == android.hardware.camera2.CameraCharacteristics.LENS_FACING_BACK ? Position.BACK : Position.USB;
                        devices.add(camera);
                    }
                } catch (android.hardware.camera2.CameraAccessException e) {
                    Logging.e("Camera list unavailable: " + e.getMessage());
                }
            }
            android.media.AudioManager audio = (android.media.AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            if (audio != null) {
                for (android.media.AudioDeviceInfo input : audio.getDevices(android.media.AudioManager.GET_DEVICES_INPUTS)) {
                    Descriptor microphone = new Descriptor();
                    microphone.deviceId = String.valueOf(input.getId());
                    microphone.urn = "urn:microphone:" + input.getId();
                    microphone.friendlyName = String.valueOf(input.getProductName());
                    microphone.type = DeviceType.MICROPHONE;
                    microphone.streams = new StreamType[]{StreamType.PCM};
                    microphone.position = input.getType() == android.media.AudioDeviceInfo.TYPE_BUILTIN_MIC ? Position.UNKNOWN
                            : input.getType() == android.media.AudioDeviceInfo.TYPE_USB_DEVICE ? Position.USB
                            : input.getType() == android.media.AudioDeviceInfo.TYPE_BLUETOOTH_SCO ? Position.BLUETOOTH : Position.AUX;
                    microphone.isDefault = input.getType() == android.media.AudioDeviceInfo.TYPE_BUILTIN_MIC;
                    devices.add(microphone);
                }
            }
            return devices.toArray(new Descriptor[0]);
        }
    }

}
