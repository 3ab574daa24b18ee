package app.capture.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import app.capture.sdk.SdkContext;
import valralin.sync.PrefsEditor;
import valralin.sync.SyncListener;
import app.capture.sdk.valralin.sync.provider.ValraLinProvider;
import app.annotation.ColumnName;
import app.capture.sdk.persistence.cache.disk.AssetDownloader;
import app.capture.sdk.persistence.cache.disk.db.migrations.DatabaseMigration;
import app.capture.sdk.persistence.cache.disk.db.migrations.PostMigration;
import app.capture.sdk.util.BitmapReadyCallback;
import app.capture.sdk.util.SdkLogger;
import com.instabug.library.model.AssetEntity;
import com.instabug.library.util.BitmapUtils;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.zip.GZIPOutputStream;
import stdlib.collections.CollectionsUtils;

public class SdkUtils {
    public static boolean isAppInForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
        if (activityManager != null) {
            for (ActivityManager.RunningServiceInfo info : activityManager.getRunningServices(Integer.MAX_VALUE)) {
                // One running service marked foreground is enough to return true.
                if (info.foreground) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean hasInstabugStackFrame(Throwable throwable) {
        StackTraceElement[] stackTrace;
        // Only this throwable's own frames are checked, not its causes; a null throwable or an
        // empty trace gives false.
        if (throwable == null || (stackTrace = throwable.getStackTrace()) == null || stackTrace.length <= 0) {
            return false;
        }
        for (StackTraceElement stackTraceElement : stackTrace) {
            // Frames from "diagnostics" classes do not count, even when the name also contains
            // "instabug".
            if (stackTraceElement.getClassName().contains("instabug") && !stackTraceElement.getClassName().contains("diagnostics")) {
                return true;
            }
        }
        return false;
    }

    public static void dispatchEvent(TypedValue2 typedValue2) {
        ValueHolder.getInstance().dispatch(typedValue2);
    }

    public static <T> Object[] toObjectArray(AtomicReferenceArray<T> atomicReferenceArray, Class<T> cls) {
        if (atomicReferenceArray == null) {
            return null;
        }
        // Array.newInstance gives the array a runtime type of cls, so callers can cast it to an
        // array of T.
        Object[] result = (Object[]) Array.newInstance((Class<?>) cls, atomicReferenceArray.length());
        for (int i = 0; i < atomicReferenceArray.length(); i++) {
            result[i] = atomicReferenceArray.get(i);
        }
        return result;
    }

    public static String getPackageName(Context context) {
        try {
            return context.getApplicationInfo().packageName;
        } catch (Exception e) {
            SdkLogger.logError("InstabugDeviceProperties", "failed to get package name", e);
            // A fixed text is returned instead of null, so callers always get a non-null string.
            return "Could not get information";
        }
    }

    public static boolean isInstabugUrl(String url) {
        // Plain substring matching, so any URL that contains one of these texts matches; a null
        // url throws.
        return url.contains("https://api.instabug.com/api/sdk/v3") || url.contains("https://api-apm.instabug.com/api/sdk/v3") || url.contains("monitoring.instabug.com");
    }

    public static String getFieldName(Field field, boolean primaryOnly) {
        ColumnName columnName = (ColumnName) field.getAnnotation(ColumnName.class);
        if (columnName == null) {
            return field.getName();
        }
        if (primaryOnly) {
            return columnName.name();
        }
        // An empty alternate falls back to the primary column name; without the annotation the
        // Java field name is used.
        return columnName.alternate().isEmpty() ? columnName.name() : columnName.alternate();
    }

    public static void loadAssetBitmap(Context context, String url, AssetEntity.AssetType type, BitmapUtils.OnBitmapReady onBitmapReady) {
        if (context == null) {
            return;
        }
        AssetDownloader.execute(AssetDownloader.createDownloadTask(context, url, type), new BitmapReadyCallback(onBitmapReady));
    }

    /**
     * Versions 12 to 34 run the incremental steps and then the final step, version 35 only
     * the final step; any other version drops the data.
     */
    public static void migrate(SQLiteDatabase database, int oldVersion, int newVersion) {
        if (oldVersion < 12 || oldVersion > 34) {
            if (oldVersion != 35) {
                migrateDestructively(database, oldVersion, newVersion);
                return;
            } else {
                new PostMigration().migrate(database);
                return;
            }
        }
        // The incremental steps run first, and the final step always runs after them.
        migrateDatabase(database, oldVersion, newVersion);
        new PostMigration().migrate(database);
    }

    public static boolean isTablet(Context context) {
        // The low four bits hold the screen size class, and 3 or more means large or xlarge.
        return (context.getResources().getConfiguration().screenLayout & 15) >= 3;
    }

    public static synchronized void disableValraLin() {
        Context context = SdkContext.getApplicationContext();
        if (context != null) {
            // The flag is written with apply(), and the same editor is then passed to the
            // listener; nothing happens without an application context.
            SharedPreferences.Editor edit = context.getSharedPreferences("instabug_migration_state", 0).edit();
            if (edit != null) {
                edit.putBoolean("non-fatals", false).apply();
            }
            SyncListener listener = ValraLinProvider.getSyncListener();
            if (listener != null) {
                listener.onPrefsReady(new PrefsEditor(edit));
            }
        }
    }

    public static String md5Hash(String text) throws UnsupportedEncodingException, OutOfMemoryError {
        // A null input gives null, and so does a missing MD5 algorithm.
        if (text == null) {
            return null;
        }
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(text.getBytes("UTF-8"), 0, text.length());
            byte[] digest = messageDigest.digest();
            StringBuilder sb = new StringBuilder();
            for (byte value : digest) {
                Object[] args = new Object[1];
                // Masking with 255 turns a signed byte into 0 to 255, so -1 formats as "ff" and
                // the 16-byte digest gives 32 hex characters.
                args[0] = Integer.valueOf(value & 255);
                sb.append(String.format("%02x", args));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            if (e.getMessage() != null) {
                SdkLogger.logError("IBG-Core", "Couldn't hash data", e);
            }
            return null;
        }
    }

    public static byte[] gzipCompress(String text) throws IOException, OutOfMemoryError {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(text.length());
        GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(byteArrayOutputStream);
        gZIPOutputStream.write(text.getBytes("UTF-8"));
        // The GZIP stream must be closed before toByteArray so the trailer is written; reading
        // earlier would give truncated output.
        gZIPOutputStream.close();
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        byteArrayOutputStream.close();
        return byteArray;
    }

    public static void migrateDestructively(SQLiteDatabase database, int oldVersion, int newVersion) {
        SdkLogger.log("IBG-Core", "Did not migrate from v" + oldVersion + " to v" + newVersion + ". Falling back to destructive migration");
        new DatabaseMigration().migrate(database);
    }

    public static final String joinWithParentheses(List list) {
        return CollectionsUtils.joinToString(list, null, "(", ")", 0, null, com.instabug.library.internal.storage.cache.dbv2.b.a, 25);
    }

    public static boolean isEmulator() {
        // Any single match is enough to report an emulator.
        return Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.startsWith("unknown") || Build.MODEL.contains("google_sdk") || Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for x86") || Build.BOARD.equals("QC_Reference_Phone") || Build.MANUFACTURER.contains("Genymotion") || Build.MANUFACTURER.contains("unknown") || Build.HOST.startsWith("Build") || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")) || "google_sdk".equals(Build.PRODUCT);
    }

    public static Rect getVisibleRect(View view) {
        Rect rect = new Rect();
        boolean z2 = view.getVisibility() == 0 && view.getRootView().getParent() != null;
        // An empty rect comes back when the view is not VISIBLE, its root is not attached to a
        // parent, or no part of it is on screen; otherwise the rect is in global coordinates.
        return (!z2 || view.getGlobalVisibleRect(rect)) ? z2 ? rect : new Rect(0, 0, 0, 0) : new Rect(0, 0, 0, 0);
    }
}
