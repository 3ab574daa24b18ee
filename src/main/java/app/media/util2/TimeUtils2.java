/*
 * Static helpers for media editing: they write EXIF metadata through the content resolver, inspect
 * URIs, map rectangles and points with pooled Transformation2 matrices, build ColorMatrix
 * adjustments, and format log and stack-location strings. The context and resources come from
 * AppContext. Each matrix use follows the same order: obtain, then transform, then recycle2.
 * collectResourceStrings feeds loadModuleClasses. getStackLocation backs getCallerLocation and
 * getStackTraceString. formatGpsCoordinate supplies the GPS values that writeExifAttributes
 * writes.
 */
package app.media.util2;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.content.res.TypedArray;
import android.graphics.ColorMatrix;
import android.location.Location;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.selrevel.R;

import app.audio.pcm.FragmentViewTracker;
import app.audio.pcm.UriUtils;
import app.lazy.list.pool.Transformation2;
import app.core.AppContext;

import java.io.FileDescriptor;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import ly.img.android.pesdk.backend.model.chunk.MultiRect;

public final class TimeUtils2 {
    public static boolean hasMediaLocationAccess() {

        // Below Android Q the ACCESS_MEDIA_LOCATION permission does not exist, so access is
        // reported as granted without a check.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || ContextCompat.checkSelfPermission(AppContext.getContext(), Manifest.permission.ACCESS_MEDIA_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }
    /**
     * Returns null when UriUtils finds no asset path, and otherwise opens that path from the app's
     * assets. Any throwable, including an IOException from openFd, is rethrown unchanged through
     * sneakyThrow, so callers can see checked exceptions that the signature does not declare.
     */
    public static final AssetFileDescriptor getAssetFileDescriptor(Uri $this$assetResourceFileDescriptor) {
        try {
            AssetFileDescriptor assetFileDescriptor;
            Intrinsics.checkNotNullParameter($this$assetResourceFileDescriptor, "$this$assetResourceFileDescriptor");
            Intrinsics.checkNotNullParameter($this$assetResourceFileDescriptor, "uri");
            String assetPath = UriUtils.getAssetPath($this$assetResourceFileDescriptor);
            if (assetPath != null) {
                Context appContext = AppContext.getContext();
                Intrinsics.checkNotNullExpressionValue(appContext, "IMGLY.getAppContext()");
                assetFileDescriptor = appContext.getAssets().openFd(assetPath);
            } else {
                assetFileDescriptor = null;
            }
            return assetFileDescriptor;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }
    public static final boolean isAssetResource(Uri $this$isAssetResource) {
        Intrinsics.checkNotNullParameter($this$isAssetResource, "$this$isAssetResource");
        Intrinsics.checkNotNullParameter($this$isAssetResource, "uri");
        // areEqual compares null-safely, so a URI without a scheme yields false instead of
        // throwing.
        return Intrinsics.areEqual($this$isAssetResource.getScheme(), "asset");
    }
    /**
     * Mutates the rect in place so it describes the same area in a source whose frame is turned by
     * rotation degrees; width and height are the unrotated source size.
     */
    public static final void mapToRotatedSource(MultiRect $this$mapToRotatedSource, float width, float height, int rotation) {
        Intrinsics.checkNotNullParameter($this$mapToRotatedSource, "$this$mapToRotatedSource");
        Intrinsics.checkNotNullParameter($this$mapToRotatedSource, "rect");
        // Adding 360 once folds -90 into 270, but values below -360 stay negative (-450 gives
        // -90). A negative quarter turn then fails the halfTurnRest check below, since -90 % 180
        // is -90.
        int normalizedRotation = (rotation < 0 ? rotation + 360 : rotation) % 360;
        // Map the rect into the unit square and rotate it around its center.
        Transformation2 normalizeMatrix = Transformation2.obtain();
        normalizeMatrix.postScale(1.0f / width, 1.0f / height);
        normalizeMatrix.postRotate(normalizedRotation, 0.5f, 0.5f);
        normalizeMatrix.mapRect($this$mapToRotatedSource);
        normalizeMatrix.recycle2();
        // Scale back up, swapping the sides for quarter turns.
        Transformation2 scaleMatrix = Transformation2.obtain();
        // Example: width 200, height 100 and rotation 90 leave 90 here, so the unit-square rect is
        // scaled by 100 by 200 because the rotated source has its sides swapped. A rotation of 0
        // or 180 keeps 200 by 100.
        int halfTurnRest = normalizedRotation % 180;
        if (halfTurnRest != 0) {
            if (halfTurnRest != 90) {
                // By this point the rect has already been normalized and rotated, so a caller that
                // catches this exception holds a modified rect.
                throw new IllegalStateException("Rotation must be multiple of 90");
            }
            scaleMatrix.postScale(height, width);
        } else {
            scaleMatrix.postScale(width, height);
        }
        scaleMatrix.mapRect($this$mapToRotatedSource);
        scaleMatrix.recycle2();
    }
    /**
     * Rotates (x, y) and the tracker's last point around the start point by the computed angle,
     * then returns the horizontal offset between the two rotated points; only their x coordinates
     * are compared.
     */
    public static final float orthogonalDistanceTo(FragmentViewTracker.TransformDiff $this$orthogonalDistanceTo, float x, float y) {
        Intrinsics.checkNotNullParameter($this$orthogonalDistanceTo, "$this$orthogonalDistanceTo");
        // The angle comes from the direction from (x, y) to the start point, measured with atan2
        // in degrees and subtracted from 180.
        float angle = 180.0f - ((float) Math.toDegrees(Math.atan2($this$orthogonalDistanceTo.startY - y, $this$orthogonalDistanceTo.startX - x)));
        float px = $this$orthogonalDistanceTo.startX;
        float py = $this$orthogonalDistanceTo.startY;
        float[] points = {x, y, $this$orthogonalDistanceTo.lastX, $this$orthogonalDistanceTo.lastY};
        Intrinsics.checkNotNullParameter(points, "points");
        Transformation2 transformationMatrix = Transformation2.obtain();
        transformationMatrix.setRotate(angle, px, py);
        transformationMatrix.mapPoints(points);
        transformationMatrix.recycle2();
        return points[2] - points[0];
    }


    /**
     * Builds one Info-level log line under tag, turning each argument into text and joining the
     * arguments with single spaces. A null argument prints NULL. Float, short, int, double, byte,
     * Byte and Object arrays print their elements inside brackets, each followed by "; ". Other
     * arrays, such as long[] or char[], fall through to toString.
     */
    public static void logValues(String tag, Object... argv) {
        // True only before the first argument, so no space precedes it.
        boolean separator = true;
        String logString = "";

        for (final Object arg : argv) {
            String argString = "NULL";
            if (arg instanceof float[]) {
                argString = "[";
                for (float value : (float[]) arg) {
                    argString += value + "; ";
                }
                argString = argString + "]";
            } else if (arg instanceof byte[]) {
                argString = "[";
                final char[] HEXAMAP = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
                for (byte value : (byte[]) arg) {
                    // Negative bytes are shifted by 256 before being split into high and low hex
                    // digits, so -1 becomes 255 and prints as 0xFF.
                    argString = new StringBuilder(argString).append("0x")
                            .append(HEXAMAP[(value >= 0 ? value : 256 + value) / 16 % 16])
                            .append(HEXAMAP[(value >= 0 ? value : 256 + value)   % 16])
                            .append("; ").toString();
                }
                argString = argString + "]";
            } else if (arg instanceof Byte[]) {
                argString = "[";
                final char[] HEXAMAP = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
                for (Byte value : (Byte[]) arg) {
                    // Null elements of a boxed Byte array print as null rather than being unboxed,
                    // which would throw.
                    if (value == null) {
                        argString = argString + "null; ";
                    } else
                        argString = new StringBuilder(argString).append("0x")
                                .append(HEXAMAP[(value >= 0 ? value : 256 + value) / 16 % 16])
                                .append(HEXAMAP[(value >= 0 ? value : 256 + value) % 16])
                                .append("; ").toString();
                }
                argString = argString + "]";
            } else if (arg instanceof short[]) {
                argString = "[";
                for (short value : (short[]) arg) {
                    argString = argString + value + "; ";
                }
                argString = argString + "]";
            } else if (arg instanceof int[]) {
                argString = "[";
                for (int value : (int[]) arg) {
                    argString = argString + value + "; ";
                }
                argString = argString + "]";
            } else if (arg instanceof double[]) {
                argString = "[";
                for (double value : (double[]) arg) {
                    argString += value + "; ";
                }
                argString = argString + "]";
            } else if (arg instanceof Object[]) {
                argString = "[";
                for (Object value : (Object[]) arg) {
                    argString = argString + (value == null ? "NULL" : value.toString()) + "; ";
                }
                argString = argString + "]";
            } else if (arg != null) {
                argString = arg.toString();
            }

            logString = logString + (separator ? "" : " ") + argString;
            separator = false;
        }
        Log.i(tag, logString);
    }



    /**
     * Recursive method for collecting all strings of a string array in the res xml resources.
     *
     * @param arrayResId
     *     The id of the string array that will be parsed.
     * @param destList
     *     The ArrayList<String> in which all strings will be collected.
     */
    public static void collectResourceStrings(int arrayResId, ArrayList<String> destList) {
        // Each item is either a plain string or a reference to another array. getResourceId
        // returns the given fallback id for plain strings, so that value marks a leaf. Nested
        // arrays are expanded depth-first in place, so {"a", @array/x, "d"} with x = {"b", "c"}
        // yields a, b, c, d.
        TypedArray arrayStack =
                AppContext.getResources().obtainTypedArray(arrayResId);
        for (int i = 0, length = arrayStack.length(); i < length; i += 1) {
            int arrayIdStrings = arrayStack.getResourceId(
                    i,
                    R.array.imgly_empty_array
            );
            if (arrayIdStrings == R.array.imgly_empty_array) {
                destList.add(arrayStack.getString(i));
            } else {
                collectResourceStrings(arrayIdStrings, destList);
            }
        }
        // Recycled only after the loop because the TypedArray is read on every iteration; each
        // recursive call recycles its own array.
        arrayStack.recycle();
    }
    /**
     * Opens the URI for read-write, sets date, device make and model, orientation, flash and GPS
     * tags, then saves them. On Android N and above, ExifInterface uses the open descriptor; below
     * that it treats uri.getPath() as a file path. The descriptor is closed in finally even when
     * writing fails.
     */
    public static void writeExifAttributes(Uri uri, Date date, int imageOrientation, Boolean fl, Location location) throws IOException {
        Intrinsics.checkNotNullParameter(uri, "uri");
        ExifInterface ei = null;
        Context appContext = AppContext.getContext();
        Intrinsics.checkNotNullExpressionValue(appContext, "IMGLY.getAppContext()");
        android.os.ParcelFileDescriptor openFileDescriptor = appContext.getContentResolver().openFileDescriptor(uri, "rw");
        try {
        FileDescriptor fd = null;
        if(openFileDescriptor != null) {
            fd = openFileDescriptor.getFileDescriptor();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
             ei = new ExifInterface(fd);
        }
        else  {
            ei = new ExifInterface(uri.getPath());
        }
        if (date != null) {
            // Locale.ENGLISH keeps the digits and separators in ASCII form whatever the device
            // locale is.
            ei.setAttribute(ExifInterface.TAG_DATETIME, new SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.ENGLISH).format(date));
        }
        ei.setAttribute(ExifInterface.TAG_MAKE, Build.MANUFACTURER);
        ei.setAttribute(ExifInterface.TAG_MODEL, Build.MODEL);
        ei.setAttribute(ExifInterface.TAG_ORIENTATION, imageOrientation + "");
        if (fl != null) {
            // A null flash flag leaves the tag unset; true writes 1 and false writes 0.
            ei.setAttribute(ExifInterface.TAG_FLASH, String.valueOf(fl ? 1 : 0));
        }
        if (location != null) {
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();
            // These references are provisional: the sign checks below overwrite them.
            // formatGpsCoordinate drops the sign, so the reference alone carries the hemisphere.
            ei.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, "N");
            ei.setAttribute(ExifInterface.TAG_GPS_LATITUDE, TimeUtils2.formatGpsCoordinate(latitude));
            ei.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, "E");
            ei.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, TimeUtils2.formatGpsCoordinate(longitude));
            // Zero is not positive, so a latitude or longitude of exactly 0.0 is tagged S or W.
            if (latitude > 0.0) {
                    ei.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, "N");
            } else {
                ei.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, "S");
            }
            if (longitude > 0.0) {
                ei.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, "E");
            } else {
                ei.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, "W");
            }
            if(date != null) {
                // The GPS datestamp reuses the capture date without its time part and is skipped
                // when no date is given.
                ei.setAttribute(ExifInterface.TAG_GPS_DATESTAMP, new SimpleDateFormat("yyyy:MM:dd", Locale.ENGLISH).format(date));
            }
        }
        // The setAttribute calls only stage values; nothing reaches the file until this call.
        ei.saveAttributes();
        } finally {
            if (openFileDescriptor != null) {
                openFileDescriptor.close();
            }
        }
    }

    /**
     * Treats rect as a segment from (rect[0], rect[1]) to (rect[2], rect[3]) and returns the x on
     * its line at height y. Example: {0, 0, 10, 20} with y 10 gives 10 / 20 * 10 + 0 = 5. A
     * horizontal segment divides by zero, which gives Infinity or NaN in float arithmetic rather
     * than an exception.
     */
    public static float interpolateX(float[] rect, float y) {
        float sx = rect[0];
        float sy = rect[1];
        float ex = rect[2];
        return (y - sy) / (rect[3] - sy) * (ex - sx) + sx;
    }

    /**
     * The mirror of interpolateX: returns the y at horizontal position x, and a vertical segment
     * yields Infinity or NaN.
     */
    public static float interpolateY(float[] rect, float x) {
        float sx = rect[0];
        float sy = rect[1];
        float ex = rect[2];
        return (x - sx) / (ex - sx) * (rect[3] - sy) + sy;
    }

     public static String getCallerLocation() {
         // Passes level 1, so the frame read is at index 5 of the current stack.
         return getStackLocation(1);
    }

    /**
     * Reads the frame at index 4 + level of the current thread's stack and formats it as
     * class.method followed by " Line:" and its line number. Returns null when the stack has no
     * frame at that depth. Because the offset is fixed, adding a wrapper method between the caller
     * and this one shifts which frame is reported.
     */
    public static String getStackLocation(int level) {
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        StackTraceElement elem = stackTrace.length > 4 + level ? stackTrace[4 + level] : null;
        return elem != null ? elem.getClassName() + "." + elem.getMethodName() + " Line:" + elem.getLineNumber() : null;
    }

    public static final int clamp(int $this$clamp, int min, int max) {
        // Example: clamp(15, 0, 10) gives 10 and clamp(-3, 0, 10) gives 0.
        return $this$clamp < min ? min : ($this$clamp > max ? max : $this$clamp);
    }

    public static final long convertIntDuration(int $this$convertTo, TimeUnit from, TimeUnit to) {
        Intrinsics.checkNotNullParameter(from, "from");
        Intrinsics.checkNotNullParameter(to, "to");
        // TimeUnit.convert truncates toward zero and saturates at the long range, so 1500
        // milliseconds converted to seconds gives 1.
        return to.convert((long) $this$convertTo, from);
    }

    public static final long convertLongDuration(long $this$convertTo, TimeUnit from, TimeUnit to) {
        Intrinsics.checkNotNullParameter(from, "from");
        Intrinsics.checkNotNullParameter(to, "to");
        return to.convert($this$convertTo, from);
    }

    // Formats a coordinate as the EXIF rational triple "degrees/1,minutes/1,seconds/1000".
    public static String formatGpsCoordinate(double coordinate) {
        // Makes the value non-negative because the GPS reference tags carry the sign; 0.0 becomes
        // -0.0, which still casts to 0.
        if (!(coordinate > 0.0)) {
            coordinate = -coordinate;
        }
        String degrees = Integer.toString((int) coordinate) + "/1,";
        // Example: 37.7749 gives 37 degrees, then minutes 0.7749 * 60 = 46.494, truncated to 46,
        // then 0.494 * 60000 = 29640, producing "37/1,46/1,29640/1000". Each part is truncated,
        // not rounded.
        double minutes = coordinate % 1.0 * 60.0;
        return new StringBuilder(degrees).append(Integer.toString((int) minutes)).append("/1,")
                .append(Integer.toString((int) (minutes % 1.0 * 60000.0))).append("/1000").toString();
    }

    public static ColorMatrix brightnessMatrix(float brightness) {
        // Brightness is a fraction of the 0 to 255 channel range added to red, green and blue; 0.2
        // adds 51, and alpha is left unchanged.
        float tmpBritness = brightness * 255.0f;
        return new ColorMatrix(new float[]{1.0f, 0.0f, 0.0f, 0.0f, tmpBritness, 0.0f, 1.0f, 0.0f, 0.0f, tmpBritness, 0.0f, 0.0f, 1.0f, 0.0f, tmpBritness, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f});
    }

    public static ColorMatrix contrastMatrix(float contrast) {
        float tmpContrast = contrast + 1.0f;
        // Contrast 0 gives scale 1 and offset 0, the identity. The offset keeps mid-grey 127.5
        // fixed: contrast 0.5 scales by 1.5 with offset -63.75, and 1.5 * 127.5 - 63.75 = 127.5.
        float tmpOffset = (-0.5f * tmpContrast + 0.5f) * 255.0f;
        return new ColorMatrix(new float[]{tmpContrast, 0.0f, 0.0f, 0.0f, tmpOffset, 0.0f, tmpContrast, 0.0f, 0.0f, tmpOffset, 0.0f, 0.0f, tmpContrast, 0.0f, tmpOffset, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f});
    }

    public static ColorMatrix alphaMatrix(float alpha) {
        // Only the alpha row scales by alpha; the colour rows keep their channels and add a
        // constant offset of 1.
        return new ColorMatrix(new float[]{1.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, alpha, 0.0f});
    }

    public static ColorMatrix saturationMatrix(float saturation) {
        ColorMatrix saturationMatrix = new ColorMatrix();
        // The argument is shifted by 1, so 0 leaves colours unchanged and -1 reaches
        // setSaturation(0), which is greyscale.
        saturationMatrix.setSaturation(saturation + 1.0f);
        return saturationMatrix;
    }

    /**
     * Only the three pure rotation constants map to degrees; every other value, including the
     * flipped or transposed orientations, returns 0.
     */
    public static int exifOrientationToDegrees(int exifOrientation) {
        if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_90) {
            return 90;
        }
        if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_180) {
            return 180;
        }
        if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_270) {
            return 270;
        }
        return 0;
    }
    public static boolean isMediaStoreUri(Uri $this$isMediaStoreUri) {
        // Both conditions must hold, so below Android Q this is false even for the media
        // authority. A URI with no authority throws a NullPointerException here.
        return $this$isMediaStoreUri.getAuthority().equals("media") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }
    public static final Integer getIntQueryParameter(Uri $this$paramInt, String name) {
        Intrinsics.checkNotNullParameter($this$paramInt, "$this$paramInt");
        Intrinsics.checkNotNullParameter(name, "name");
        String it = $this$paramInt.getQueryParameter(name);
        // A missing parameter gives null, while a present but non-numeric value throws
        // NumberFormatException.
        return it != null ? Integer.valueOf(Integer.parseInt(it)) : null;
    }

    /**
     * Returns, in resource order, the classes named in the resource array that are assignable to
     * T. Names that cannot be found are logged and skipped, and found classes of another type are
     * dropped without a log.
     */
    public static <T> Class<? extends T>[] loadModuleClasses(int arrayResId, Class<? extends T> T) {

        /*
         * First collect all strings of the string array from the *.xml resource
         *  and add it in the array list.
         */
        ArrayList<String> arrayList = new ArrayList<String>();
        TimeUtils2.collectResourceStrings(arrayResId, arrayList);


        /*
         * We try to load all class names from the list.
         */
        ArrayList<Class<? extends T>> loadedClassList = new ArrayList<Class<? extends T>>();
        for (String classNameString : arrayList) {
            try {
                // Class.forName also initializes the class, so static blocks run here; a class
                // like TrimToolRegistration would register its panel as soon as its name is
                // loaded.
                Class<?> aClass = Class.forName(classNameString);

                if (T.isAssignableFrom(aClass)) {

                    @SuppressWarnings("unchecked")
                    Class<? extends T> MBiggerTypeClass = (Class<? extends T>) aClass;
                    loadedClassList.add(MBiggerTypeClass);

                }
            } catch (ClassNotFoundException e) {
                Log.i("PESDK", "Info: \"" + classNameString + "\" not found. This is just an info, if you don't have integrated the specific module.");
            }
        }

        // A correctly sized array lets toArray fill it directly instead of allocating another.
        int mSize = loadedClassList.size();

        //noinspection unchecked
        return loadedClassList.toArray(new Class[mSize]);
    }
    public static String getStackTraceString() {
        StringBuilder trace = new StringBuilder();
        int level = 1;
        String location;
        // Walks outward from level 1 until getStackLocation returns null at the end of the stack,
        // writing one frame per line.
        while ((location = getStackLocation(level++)) != null) {
            trace.append(location);
            trace.append('\n');
        }
        return trace.toString();
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable is thrown as
        // is and checked exceptions escape without a throws clause. The RuntimeException return
        // type lets callers write throw sneakyThrow(...), which satisfies the compiler's need for
        // a return or a throw.
        throw (T) thrown;
    }
}
