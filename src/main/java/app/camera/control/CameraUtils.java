/*
 * Gathers camera and device facts into readable text for diagnostics. DeviceInfo collects build
 * fields, camera ids, facing support, preview format, size and a sampled preview image. Its
 * toString renders a report in which lines starting with + hold known values and lines starting
 * with - mark missing ones. The static helpers query CameraManager characteristics or turn format
 * codes, size lists and focal lengths into strings. ImageData and PlaneData copy an Image's format
 * and plane layout into plain fields that print well.
 */
package app.camera.control;

import android.graphics.ImageFormat;
import android.graphics.PixelFormat;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.Image;
import android.os.Build;
import android.text.TextUtils;
import android.util.Size;
import android.util.SizeF;

import com.fenriro.android.sdk.camera.Camera2;
import com.fenriro.android.sdk.camera.Facing;
import com.fenriro.sdk.core.HardwareClass;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

public final class CameraUtils {

    /**
     * Public, static and mutable; filled once by the static initializer below, after which any
     * caller can change it.
     */
    public static final HashSet<String> ignoredKeys = new HashSet<>();

    static {
        ignoredKeys.add("android.jpeg.gpsLocation");
        ignoredKeys.add("samsung.android");
    }

    public static class DeviceInfo {
        /**
         * Defaults are empty strings, empty arrays, false or null, so an unfilled DeviceInfo
         * prints the - line for each missing item instead of failing.
         */
        public boolean supportsFrontCamera = false;
        public boolean supportsBackCamera = false;

        public String[] cameraIds = {};
        public String previewFormat = "";
        public String cameraInfo = "";
        public String openedCameraId = "";

        public ImageData previewImage;

        public Size screenResolution = null;
        public Size previewSize = null;

        public HardwareClass hardwareClass = null;

        @Override
        public String toString() {
            // Build fields are read at print time, not stored in the object.
            String infoTemplate = "information\n" +
                    "Hardware.BOARD = " + android.os.Build.BOARD + "\n" +
                    "Hardware.HARDWARE = " + android.os.Build.HARDWARE + "\n" +
                    "Hardware.DEVICE = " + android.os.Build.DEVICE + "\n" +
                    "Hardware.MODEL = " + android.os.Build.MODEL + "\n" +
                    "Hardware.MANUFACTURER = " + android.os.Build.MANUFACTURER + "\n" +
                    "Hardware.BRAND = " + android.os.Build.BRAND + "\n" +
                    "HardwareClass = " + hardwareClass + "\n";

            String cameraInfoTemplate = "\nCamera information\n";

            StringBuilder builder = new StringBuilder();
            builder.append(infoTemplate).append(cameraInfoTemplate);

            // Camera count, ids and facing flags are printed only when at least one id is known.
            if (cameraIds.length > 0) {
                builder.append("\n+ number of available camera = ").append(cameraIds.length)
                        .append("\n+ available camera ids = ").append(Arrays.toString(cameraIds))
                        .append("\n+ supports front camera = ").append(supportsFrontCamera)
                        .append("\n+ supports back camera = ").append(supportsBackCamera);
            } else {
                builder.append("\n- no available camera!").append(cameraIds.length);
            }

            // TextUtils.isEmpty treats null and the empty string alike, so either prints the
            // undefined line.
            builder.append("\n")
                    .append(TextUtils.isEmpty(previewFormat) ? "\n- preview format is undefined" : "\n+ preview format = " + previewFormat);

            if (previewImage != null) {
                builder.append("\n+ Preview image = ").append(previewImage);
            } else {
                builder.append("\n- Preview image = null");
            }

            builder.append(TextUtils.isEmpty(openedCameraId) ? "\n- no opened camera" : "\n+ opened camera id = [" + openedCameraId + "]");

            if (screenResolution == null) {
                builder.append("\n- screen resolution is undefined");
            } else {
                builder.append("\n+ screen resolution = ").append(screenResolution);
            }

            if (previewSize == null) {
                builder.append("\n- preview size is undefined");
            } else {
                builder.append("\n+ preview resolution = ").append(previewSize);
            }

            // cameraInfo is appended as it stands, with no prefix or line break, so any separation
            // must be inside the string.
            builder.append(TextUtils.isEmpty(cameraInfo) ? "\n- no available camera info" : cameraInfo);

            return builder.toString();
        }
    }

    /**
     * Returns true at the first camera id whose LENS_FACING equals facing.a, and false for an
     * empty array or no match. Ids whose characteristics lack LENS_FACING are skipped, and a
     * CameraAccessException from any lookup ends the search and propagates.
     */
    public static boolean hasCameraFacing(CameraManager manager, String[] cameraIds, Facing facing) throws CameraAccessException {
        for (String cameraId : cameraIds) {
            CameraCharacteristics cc = manager.getCameraCharacteristics(cameraId);
            Integer lensFace = cc.get(CameraCharacteristics.LENS_FACING);
            if (lensFace != null && lensFace == facing.a) return true;
        }

        return false;
    }

    /**
     * Keeps the input order and joins with commas; an empty array gives an empty string.
     */
    public static String describeFormats(int[] intArray) {
        List<String> formats = new ArrayList<>();
        for (int format : intArray) {
            String current = CameraUtils.describeFormat(format);
            formats.add(current);
        }

        return TextUtils.join(", ", formats);
    }

    /**
     * Maps a format code from ImageFormat or PixelFormat to a label prefixed with its class; Java
     * forbids duplicate case labels, so each value has exactly one label here.
     */
    public static String describeFormat(final int format) {
        switch (format) {
            case ImageFormat.DEPTH16:
                return "Image.DEPTH16";
            case ImageFormat.DEPTH_POINT_CLOUD:
                return "Image.DEPTH_POINT_CLOUD";
            case ImageFormat.FLEX_RGBA_8888:
                return "Image.FLEX_RGBA_8888";
            case ImageFormat.FLEX_RGB_888:
                return "Image.FLEX_RGB_888";
            case ImageFormat.HEIC:
                return "Image.HEIC";
            case ImageFormat.JPEG:
                return "Image.JPEG";
            case ImageFormat.DEPTH_JPEG:
                return "Image.DEPTH_JPEG";
            case ImageFormat.NV16:
                return "Image.NV16";
            case ImageFormat.NV21:
                return "Image.NV21";
            case ImageFormat.PRIVATE:
                return "Image.PRIVATE";
            case ImageFormat.RAW10:
                return "Image.RAW10";
            case ImageFormat.RAW12:
                return "Image.RAW12";
            case 4098:
                return "Image.RAW_DEPTH";
            case ImageFormat.RAW_PRIVATE:
                return "Image.RAW_PRIVATE";
            case ImageFormat.RAW_SENSOR:
                return "Image.RAW_SENSOR";
            case 540422489:
                return "Image.Y16";
            case ImageFormat.YUV_420_888:
                return "Image.YUV_420_888";
            case ImageFormat.YUV_422_888:
                return "Image.YUV_422_888";
            case ImageFormat.YUV_444_888:
                return "Image.YUV_444_888";
            case ImageFormat.YUY2:
                return "Image.YUY2";
            case ImageFormat.Y8:
                return "Image.Y8";
            case ImageFormat.YV12:
                return "Image.YV12";
            case PixelFormat.A_8:
                return "Pixel.A_8";
            case PixelFormat.L_8:
                return "Pixel.L_8";
            case PixelFormat.LA_88:
                return "Pixel.LA_88";
            case PixelFormat.RGB_332:
                return "Pixel.RGB_332";
            case PixelFormat.RGB_565:
                return "Pixel.RGB_565";
            case PixelFormat.RGB_888:
                return "Pixel.RGB_888";
            case PixelFormat.RGBA_5551:
                return "Pixel.RGBA_5551";
            case PixelFormat.RGBA_4444:
                return "Pixel.RGBA_4444";
            case PixelFormat.RGBA_8888:
                return "Pixel.RGBA_8888";
            case PixelFormat.RGBX_8888:
                return "Pixel.RGBX_8888";
            default:
                // Integer.toHexString prints lowercase digits without padding and treats negatives
                // as 32-bit unsigned, so -1 becomes UNKNOWN[0xffffffff].
                return "UNKNOWN[0x" + Integer.toHexString(format) + "]";
        }
    }

    /**
     * Knows only two formats and, unlike describeFormat, prints any other code in decimal, e.g.
     * UnknownFormat[5].
     */
    public static String describeImageFormat(int format) {
        switch (format) {
            case ImageFormat.YUV_420_888:
                return "ImageFormat.YUV_420_888";
            case PixelFormat.RGBA_8888:
                return "PixelFormatType.RGBA_8888";
            default:
                return "UnknownFormat[" + format + "]";
        }
    }

    /**
     * Returns one horizontal angle of view in degrees per focal length, formatted to two decimals
     * and joined by commas; if the sensor size or focal lengths are missing or empty, the result
     * is an empty string.
     */
    public static String describeFocalLengths(CameraManager manager, String cameraId) throws CameraAccessException {
        CameraCharacteristics cc = manager.getCameraCharacteristics(cameraId);
        final float[] availableFocalLengths = cc.get(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS);
        final SizeF sensorSize = cc.get(CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE);
        StringBuilder result = new StringBuilder();
        if (sensorSize != null && availableFocalLengths != null && availableFocalLengths.length > 0) {
            String delimiter = "";
            // Horizontal angle of view, based on the sensor width
            final float refLength = sensorSize.getWidth();
            for (float focalLength : availableFocalLengths) {
                result.append(delimiter);
                // Angle is 2·atan((width/2)/f): for a 6.4 mm wide sensor and a 4.0 mm lens,
                // atan(0.8) is about 38.66 degrees, giving 77.32.
                double angleOfView = 2.0 * Math.toDegrees(Math.atan((0.5f * refLength) / focalLength));
                // Locale.ENGLISH keeps a dot as the decimal separator whatever the device locale.
                result.append(String.format(Locale.ENGLISH, "%.2f", angleOfView));
                delimiter = ", ";
            }
        }
        return result.toString();
    }

    /**
     * Null or empty input yields "[ ]"; otherwise the result reports the largest and smallest size
     * under the comparator Camera2.T and whether three common sizes are present.
     */
    public static String describeSizes(Size[] sizes) {
        StringBuilder result = new StringBuilder();
        if (sizes != null && sizes.length > 0) {

            List<Size> data = Arrays.asList(sizes);
            final String delimiter = ", ";

            // Size.equals compares width and height, so a freshly built Size finds an equal entry
            // in the list.
            final boolean supportsVGA = data.contains(new Size(640, 480));
            final boolean supportsHD = data.contains(new Size(1280, 720));
            final boolean supportsFHD = data.contains(new Size(1920, 1080));

            result.append("[ Max=").append(Collections.max(data, Camera2.T))
                    .append(delimiter)
                    .append("Min=").append(Collections.min(data, Camera2.T))
                    .append(delimiter)
                    .append("VGA(640x480)=").append(supportsVGA)
                    .append(delimiter)
                    .append("HD(1280x720)=").append(supportsHD)
                    .append(delimiter)
                    .append("FHD(1920x1080)=").append(supportsFHD)
                    .append(" ]");


        }

        // Reached with an empty builder only when sizes was null or empty, since the branch above
        // always appends.
        if (result.length() == 0) {
            result.append("[ ]");
        }

        return result.toString();
    }

    public static class ImageData {

        public final int format;
        public final Integer planesNum;

        public final List<PlaneData> planes = new ArrayList<>();

        /**
         * Reads everything at construction and keeps only numbers, not the Image or its buffers,
         * so the result stays printable after the Image is closed.
         */
        public ImageData(Image image) {
            format = image.getFormat();
            // planesNum is null, not zero, when getPlanes returns null, and the planes list then
            // stays empty.
            planesNum = image.getPlanes() == null ? null : image.getPlanes().length;


            Image.Plane[] imagePlanes = image.getPlanes();
            if (imagePlanes != null) {
                for (Image.Plane p : imagePlanes) {
                    planes.add(new PlaneData(p));
                }
            }
        }

        @Override
        public String toString() {
            return "ImageData{" +
                    " format=" + CameraUtils.describeFormat(format) +
                    ", planesNum=" + planesNum +
                    ", planes=" + planes +
                    '}';
        }
    }

    public static class PlaneData {
        public Integer size;
        public int rowStride;
        public int pixelStride;

        /**
         * size is the buffer's capacity, not its remaining bytes, and is null when the plane has
         * no buffer.
         */
        public PlaneData(Image.Plane plane) {
            rowStride = plane.getRowStride();
            pixelStride = plane.getPixelStride();
            size = (plane.getBuffer() == null) ? null : plane.getBuffer().capacity();
        }

        @Override
        public String toString() {
            return "Plane{" +
                    "size=" + size +
                    ", rowS=" + rowStride +
                    ", pixelS=" + pixelStride +
                    '}';
        }
    }
}
