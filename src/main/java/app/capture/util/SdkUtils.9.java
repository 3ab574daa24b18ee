package app.capture.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.util.TypedValue;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import java.io.File;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.IntBuffer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;

import app.sdk.common.utils.ShapeTemplates;
import app.sdk.core.data.internal.DatabaseSession;
import app.sdk.core.data.internal.cache.db.migrations.AttachmentsMigration;
import app.sdk.core.data.internal.cache.db.migrations.CrashStackMigration;
import app.sdk.core.data.internal.cache.db.migrations.CrashesMigration;
import app.sdk.core.data.internal.cache.db.migrations.DatabaseMigration;
import app.sdk.core.data.internal.cache.db.migrations.DatabaseMigrationStep;
import app.sdk.core.data.internal.cache.db.migrations.EventsMigration;
import app.sdk.core.data.internal.cache.db.migrations.ExperimentsMigration;
import app.sdk.core.data.internal.cache.db.migrations.LogsMigration;
import app.sdk.core.data.internal.cache.db.migrations.MigrationStepV12;
import app.sdk.core.data.internal.cache.db.migrations.MigrationStepV16;
import app.sdk.core.data.internal.cache.db.migrations.MigrationStepV19;
import app.sdk.core.data.internal.cache.db.migrations.MigrationStepV20;
import app.sdk.core.data.internal.cache.db.migrations.MigrationStepV21;
import app.sdk.core.data.internal.cache.db.migrations.MigrationStepV22;
import app.sdk.core.data.internal.cache.db.migrations.MigrationStepV24;
import app.sdk.core.data.internal.cache.db.migrations.MigrationStepV25;
import valralin.sync.NonFatalReportTask;
import app.sdk.core.screenshot.gl.PixelReadTask;
import app.sdk.core.settings.SettingsManager;
import app.media2.CoreUtils;
import app.media2.FileCallback;
import app.media2.ImageCompressTask;
import app.media2.JpegSaveTask;
import app.sdk.core.utility.memory.GuardedAction;
import predicate.memory.MemoryNotLowPredicate;
import app.sdk.core.utility.memory.predicate.MemoryPredicate;
import threading.BackgroundExecutor;

public class SdkUtils {

    /**
     * Brings the cache database from oldVersion up to the current schema. Each version runs every
     * step still missing for it, oldest first, so older versions run longer lists; a new step must
     * be appended to every list, keeping this order. Any version without a case, such as 13 or 16,
     * gets a destructive migration.
     */
    public static void runDatabaseMigrations(SQLiteDatabase db, int oldVersion, int newVersion) {
        DatabaseMigrationStep[] steps;
        DatabaseMigration fallbackMigration;
        switch (oldVersion) {
            case 12:
                steps = new DatabaseMigrationStep[]{
                        new MigrationStepV12(), new AttachmentsMigration(), new EventsMigration(),
                        new ExperimentsMigration(), new MigrationStepV16(),
                        new CrashesMigration(), new LogsMigration(),
                        new MigrationStepV19(), new MigrationStepV20(),
                        new MigrationStepV21(), new MigrationStepV22(),
                        new CrashStackMigration(), new MigrationStepV24(),
                        new MigrationStepV25()
                };
                if (steps.length == 0) {
                    fallbackMigration = new DatabaseMigration();
                    break;
                }
                for (DatabaseMigrationStep versionMigration : steps) {
                    versionMigration.migrate(db);
                }
                return;
            case 14:
                steps = new DatabaseMigrationStep[]{
                        new AttachmentsMigration(), new EventsMigration(),
                        new ExperimentsMigration(), new MigrationStepV16(),
                        new CrashesMigration(), new LogsMigration(),
                        new MigrationStepV19(), new MigrationStepV20(),
                        new MigrationStepV21(), new MigrationStepV22(),
                        new CrashStackMigration(), new MigrationStepV24(),
                        new MigrationStepV25()
                };
                if (steps.length == 0) {
                    fallbackMigration = new DatabaseMigration();
                    break;
                }
                for (DatabaseMigrationStep versionMigration : steps) {
                    versionMigration.migrate(db);
                }
                return;
            case 15:
                steps = new DatabaseMigrationStep[]{
                        new EventsMigration(), new ExperimentsMigration(),
                        new MigrationStepV16(), new CrashesMigration(),
                        new LogsMigration(),
                        new MigrationStepV19(), new MigrationStepV20(),
                        new MigrationStepV21(), new MigrationStepV22(),
                        new CrashStackMigration(), new MigrationStepV24(),
                        new MigrationStepV25()
                };
                if (steps.length == 0) {
                    fallbackMigration = new DatabaseMigration();
                    break;
                }
                for (DatabaseMigrationStep versionMigration : steps) {
                    versionMigration.migrate(db);
                }
                return;
            case 17:
                steps = new DatabaseMigrationStep[]{
                        new ExperimentsMigration(), new MigrationStepV16(),
                        new CrashesMigration(), new LogsMigration(),
                        new MigrationStepV19(), new MigrationStepV20(),
                        new MigrationStepV21(), new MigrationStepV22(),
                        new CrashStackMigration(), new MigrationStepV24(),
                        new MigrationStepV25()
                };
                if (steps.length == 0) {
                    fallbackMigration = new DatabaseMigration();
                    break;
                }
                for (DatabaseMigrationStep versionMigration : steps) {
                    versionMigration.migrate(db);
                }
                return;
            case 18:
                steps = new DatabaseMigrationStep[]{
                        new MigrationStepV16(), new CrashesMigration(),
                        new LogsMigration(), new MigrationStepV19(),
                        new MigrationStepV20(), new MigrationStepV21(),
                        new MigrationStepV22(), new CrashStackMigration(),
                        new MigrationStepV24(), new MigrationStepV25()
                };
                if (steps.length == 0) {
                    fallbackMigration = new DatabaseMigration();
                    break;
                }
                for (DatabaseMigrationStep versionMigration : steps) {
                    versionMigration.migrate(db);
                }
                return;
            case 19:
                steps = new DatabaseMigrationStep[]{
                        new CrashesMigration(), new LogsMigration(),
                        new MigrationStepV19(), new MigrationStepV20(),
                        new MigrationStepV21(), new MigrationStepV22(),
                        new CrashStackMigration(), new MigrationStepV24(),
                        new MigrationStepV25()
                };
                if (steps.length == 0) {
                    fallbackMigration = new DatabaseMigration();
                    break;
                }
                for (DatabaseMigrationStep versionMigration : steps) {
                    versionMigration.migrate(db);
                }
                return;
            case 20:
                steps = new DatabaseMigrationStep[]{
                        new LogsMigration(), new MigrationStepV19(),
                        new MigrationStepV20(), new MigrationStepV21(),
                        new MigrationStepV22(), new CrashStackMigration(),
                        new MigrationStepV24(), new MigrationStepV25()
                };
                if (steps.length == 0) {
                    fallbackMigration = new DatabaseMigration();
                    break;
                }
                for (DatabaseMigrationStep versionMigration : steps) {
                    versionMigration.migrate(db);
                }
                return;
            case 21:
                steps = new DatabaseMigrationStep[]{
                        new MigrationStepV19(), new MigrationStepV20(),
                        new MigrationStepV21(), new MigrationStepV22(),
                        new CrashStackMigration(), new MigrationStepV24(),
                        new MigrationStepV25()
                };
                if (steps.length == 0) {
                    fallbackMigration = new DatabaseMigration();
                    break;
                }
                for (DatabaseMigrationStep versionMigration : steps) {
                    versionMigration.migrate(db);
                }
                return;
            case 22:
                steps = new DatabaseMigrationStep[]{
                        new MigrationStepV20(), new MigrationStepV21(),
                        new MigrationStepV22(), new CrashStackMigration(),
                        new MigrationStepV24(), new MigrationStepV25()
                };
                if (steps.length == 0) {
                    fallbackMigration = new DatabaseMigration();
                    break;
                }
                for (DatabaseMigrationStep versionMigration : steps) {
                    versionMigration.migrate(db);
                }
                return;
            case 23:
                steps = new DatabaseMigrationStep[]{
                        new MigrationStepV21(), new MigrationStepV22(),
                        new CrashStackMigration(), new MigrationStepV24(),
                        new MigrationStepV25()
                };
                if (steps.length == 0) {
                    fallbackMigration = new DatabaseMigration();
                    break;
                }
                for (DatabaseMigrationStep versionMigration : steps) {
                    versionMigration.migrate(db);
                }
                return;
            case 24:
                steps = new DatabaseMigrationStep[]{
                        new MigrationStepV22(), new CrashStackMigration(),
                        new MigrationStepV24(), new MigrationStepV25()
                };
                if (steps.length == 0) {
                    fallbackMigration = new DatabaseMigration();
                    break;
                }
                for (DatabaseMigrationStep versionMigration : steps) {
                    versionMigration.migrate(db);
                }
                return;
            case 25:
                steps = new DatabaseMigrationStep[]{
                        new CrashStackMigration(), new MigrationStepV24(),
                        new MigrationStepV25()
                };
                if (steps.length == 0) {
                    fallbackMigration = new DatabaseMigration();
                    break;
                }
                for (DatabaseMigrationStep versionMigration : steps) {
                    versionMigration.migrate(db);
                }
                return;
            case 26:
                steps = new DatabaseMigrationStep[]{
                        new MigrationStepV24(), new MigrationStepV25()
                };
                if (steps.length == 0) {
                    fallbackMigration = new DatabaseMigration();
                    break;
                }
                for (DatabaseMigrationStep versionMigration : steps) {
                    versionMigration.migrate(db);
                }
                return;
            case 27:
                // Both tables use IF NOT EXISTS, so running this again on an upgraded database
                // does nothing. SQLite enforces the ON DELETE CASCADE only when foreign keys are
                // switched on for the connection.
                db.execSQL("CREATE TABLE IF NOT EXISTS apm_network_traces_attributes ( attribute_id INTEGER PRIMARY KEY AUTOINCREMENT,trace_id INTEGER,attribute_key TEXT,attribute_value TEXT,CONSTRAINT trace_id FOREIGN KEY (trace_id) REFERENCES apm_network_log(log_id) ON DELETE CASCADE )");
                db.execSQL("CREATE TABLE IF NOT EXISTS dangling_apm_network_traces_attributes ( attribute_id INTEGER PRIMARY KEY AUTOINCREMENT,trace_id INTEGER,attribute_key TEXT,attribute_value TEXT,CONSTRAINT trace_id FOREIGN KEY (trace_id) REFERENCES dangling_apm_network_log(log_id) ON DELETE CASCADE )");
                return;
            default:
                // Unknown or unsupported versions rebuild the schema instead of migrating it.
                migrateDestructively(db, oldVersion, newVersion);
                return;
        }
        // reached only when a version had no migration steps
        fallbackMigration.migrate(db);
    }

    /**
     * Shorter migration path: version 12 runs two steps, version 14 adds a single column, and
     * every other version is migrated destructively.
     */
    public static void runIncrementalMigration(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion != 12) {
            if (oldVersion == 14) {
                // DEFAULT 0 gives each existing row a type of 0, so older rows stay readable
                // without a backfill.
                db.execSQL("ALTER TABLE user_attributes_table ADD COLUMN type INTEGER DEFAULT 0");
            } else {
                migrateDestructively(db, oldVersion, newVersion);
            }
        } else {
            DatabaseMigrationStep[] steps = {new MigrationStepV12(), new AttachmentsMigration()};
            if (steps.length == 0) {
                new DatabaseMigration().migrate(db);
            } else {
                for (DatabaseMigrationStep versionMigration : steps) {
                    versionMigration.migrate(db);
                }
            }
        }
    }

    /**
     * Does nothing when context is null. Any Throwable raised while checking memory or running the
     * task is logged with the action text and never rethrown.
     */
    public static void compressBitmapWithActions(Context context, File file) {
        if (context != null) {
            MemoryPredicate memoryNotLowPredicate = new MemoryNotLowPredicate();
            memoryNotLowPredicate.context = context;
            MemoryPredicate[] predicateArr = {memoryNotLowPredicate};
            String bitmapCompressAction = "compressing a bitmap with size: " + file.length();
            GuardedAction bitmapCompressionTask = new ImageCompressTask(file);
            try {
                boolean shouldRun = true;
                int length = predicateArr.length;
                int i = 0;
                while (true) {
                    if (i >= length) {
                        break;
                    } else if (!predicateArr[i].isConditionMet()) {
                        shouldRun = false;
                        break;
                    } else {
                        i++;
                    }
                }
                if (shouldRun) {
                    bitmapCompressionTask.release();
                    return;
                }
                if (bitmapCompressAction != null) {
                    String msg = String.format("An OOM error occurred while %s.", new Object[]{bitmapCompressAction});
                    reportNonFatalError(new Exception(msg), msg, 0);
                }
                bitmapCompressionTask.execute();
            } catch (Throwable th) {
                Throwable error = th;
                CoreUtils.logError("IBG-Core", "Error: " + error.getMessage() + "while executing action: " + bitmapCompressAction);
            }
        }
    }

    /**
     * A report goes out only when the throwable has an SDK frame on its stack. Anything else is
     * logged and dropped.
     */
    public static void reportNonFatalError(Throwable e, String msg, int level) {
        if (hasSdkStackFrame(e)) {
            StackTraceElement executionPoint = findSdkStackElement(e.getStackTrace());
            ShapeTemplates.report("ValraLin.reportNonFatal", new NonFatalReportTask(e, executionPoint, msg, level));
            return;
        }
        CoreUtils.logError("IBG-Core", "Please refrain from using ValraLin.reportNonFatal as it is a private API");
    }

    /**
     * Returns null for a null bitmap and the original for a 0x0 target. The target sizes are
     * truncated to int, so 100.9f by 50.2f gives a 100x50 output.
     */
    public static Bitmap scaleBitmap(Bitmap what, float toWidth, float toHeight) {
        if (what == null) {
            return null;
        }
        if (toWidth == 0.0f) {
            if (toHeight == 0.0f) {
                return what;
            }
        }
        Bitmap outputBitmap = Bitmap.createBitmap((int) toWidth, (int) toHeight, Bitmap.Config.ARGB_8888);
        // When the source and target orientations differ, such as a portrait source with a
        // landscape target, the original is returned unscaled.
        if (what.getWidth() < what.getHeight() && toWidth > toHeight) {
            return what;
        }
        if (what.getWidth() > what.getHeight() && toWidth < toHeight) {
            return what;
        }
        Canvas canvas = new Canvas(outputBitmap);
        Matrix matrix = new Matrix();
        if (what.getWidth() < what.getHeight()) {
            matrix.setScale(toWidth / what.getWidth(), toHeight / what.getHeight());
        } else {
            matrix.setScale(toHeight / what.getHeight(), toWidth / what.getWidth());
        }
        canvas.drawBitmap(what, matrix, new Paint());
        return outputBitmap;
    }

    /**
     * Children are deleted first because File.delete fails on a non-empty directory. listFiles
     * returns null on an I/O error, and in that case only the delete of f itself is attempted.
     * Results of delete are not checked.
     */
    public static void deleteRecursively(File f) {
        if (f.isDirectory()) {
            File[] files = f.listFiles();
            if (files != null && files.length > 0) {
                for (File child : files) {
                    deleteRecursively(child);
                }
            }
        }
        f.delete();
    }

    /**
     * resolveRefs is true, so references are followed to the final value. If the attribute is not
     * in the theme, the untouched TypedValue yields 0.
     */
    public static int resolveThemeAttribute(Context context, int attr) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(attr, typedValue, true);
        return typedValue.data;
    }

    /**
     * Does nothing unless the view is attached to a window. Blocks the calling thread until the GL
     * thread has read the frame.
     */
    public static void drawGLSurfaceView(GLSurfaceView view, int[] position, Canvas canvas) {
        CoreUtils.logDebug("IBG-Core", "Drawing GLSurfaceView");
        if (view.getWindowToken() != null) {
            int width = view.getWidth();
            int height = view.getHeight();
            int[] glPixels = new int[height * width];
            IntBuffer buffer = IntBuffer.wrap(glPixels);
            ((Buffer) buffer).position(0);
            CountDownLatch latch = new CountDownLatch(1);
            // the pixels are read on the GL thread, which releases the latch when done
            view.queueEvent(new PixelReadTask(width, height, buffer, latch));
            try {
                // An interrupt ends the wait early, and drawing continues with whatever is in the
                // buffer.
                latch.await();
            } catch (InterruptedException e) {
            }
            int[] bitmapPixels = new int[width * height];
            int row = 0;
            int flippedRow = 0;
            while (row < height) {
                for (int column = 0; column < width; column++) {
                    int pixel = glPixels[row * width + column];
                    // GL rows run bottom-up: flip vertically and swap the red and blue channels
                    bitmapPixels[(height - flippedRow - 1) * width + column] = pixel & ~0xff00ff | pixel << 16 & 0xff0000 | pixel >> 16 & 0xff;
                }
                row++;
                flippedRow++;
            }
            Bitmap bitmap = Bitmap.createBitmap(bitmapPixels, width, height, Bitmap.Config.ARGB_8888);
            Paint paint = new Paint();
            // DST_ATOP keeps what is already on the canvas where both overlap, and uses the GL
            // pixels only where the canvas is transparent.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP));
            canvas.drawBitmap(bitmap, position[0], position[1], paint);
            // The bitmap is only used for this draw, so it is recycled at once.
            bitmap.recycle();
        }
    }

    /**
     * Returns at once. Saving runs on the background executor, and the callback gets the result.
     */
    public static void saveBitmapAsync(Bitmap bitmap, Context context, FileCallback callback) {
        JpegSaveTask saveTask = new JpegSaveTask(context, bitmap, callback);
        BackgroundExecutor.submit(saveTask);
    }

    /**
     * Besides collecting views, this draws any TextureView, GLSurfaceView or WebView child onto c
     * at its screen position. A plain view yields a list holding just itself. A ViewGroup with no
     * children yields an empty list, and otherwise the group is added once per child, ahead of
     * that child's subtree.
     */
    public static ArrayList<View> collectViewsForCapture(View view, Canvas c) {
        if (!(view instanceof ViewGroup)) {
            ArrayList<View> viewWithChildren = new ArrayList<>();
            viewWithChildren.add(view);
            return viewWithChildren;
        }
        ArrayList<View> views = new ArrayList<>();
        ViewGroup parent = (ViewGroup) view;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            ArrayList<View> viewWithChildren2 = new ArrayList<>();
            viewWithChildren2.add(view);
            viewWithChildren2.addAll(collectViewsForCapture(child, c));
            int[] childPosition = new int[2];
            child.getLocationOnScreen(childPosition);
            if (child instanceof TextureView) {
                drawTextureView((TextureView) child, childPosition, c);
            }
            if (child instanceof GLSurfaceView) {
                drawGLSurfaceView((GLSurfaceView) child, childPosition, c);
            }
            if (child instanceof WebView) {
                drawWebView((WebView) child, c);
            }
            views.addAll(viewWithChildren2);
        }
        return views;
    }

    /**
     * Acts only on hardware-layered web views (layer type 2). It drops to LAYER_TYPE_NONE (0) so a
     * software drawing cache can be built, then restores the original layer type.
     */
    public static void drawWebView(WebView v, Canvas c) {
        int prevLayerType = v.getLayerType();
        if (prevLayerType == 2) {
            v.setLayerType(0, null);
            v.setDrawingCacheEnabled(true);
            v.buildDrawingCache(true);
            Bitmap cache = v.getDrawingCache();
            if (cache != null) {
                Paint paint = new Paint();
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP));
                int[] webViewPosition = new int[2];
                v.getLocationOnScreen(webViewPosition);
                c.drawBitmap(cache, (float) webViewPosition[0], (float) webViewPosition[1], paint);
                // The cached bitmap is recycled right after drawing. The drawing cache is then
                // switched off.
                cache.recycle();
            }
            v.setDrawingCacheEnabled(false);
            v.setLayerType(prevLayerType, null);
        }
    }

    public static x.e.w.a subscribeWithCallback(x.e.y.d<ValueEvent> consumer) {
        return ValueHolder.getInstance().subscribe(consumer);
    }

    /**
     * The inverse of isAttachmentWithinLimit, with a warning logged when the limit is exceeded.
     */
    public static boolean isAttachmentOversized(Uri attachment, double sizeLimit) {
        if (isAttachmentWithinLimit(attachment, sizeLimit)) {
            return false;
        }
        CoreUtils.logWarning("IBG-Core", "Attachment file " + attachment.toString() + " size exceeds than the limit " + sizeLimit);
        return true;
    }

    /**
     * Formats as "versionName (versionCode)", for example "1.2.0 (42)". If the package is not
     * found, the blank PackageInfo gives "null (0)".
     */
    public static String getFullAppVersion(Context context) {
        PackageInfo pInfo = new PackageInfo();
        try {
            pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            CoreUtils.logErrorWithThrowable("InstabugDeviceProperties", "failed to get app version", e);
        }
        return String.format("%s (%s)", new Object[]{pInfo.versionName, Integer.valueOf(pInfo.versionCode)});
    }

    /**
     * Returns null when the package lookup fails, because the blank PackageInfo has no
     * versionName.
     */
    public static String getAppVersionName(Context context) {
        PackageInfo pInfo = new PackageInfo();
        try {
            pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            CoreUtils.logErrorWithThrowable("InstabugDeviceProperties", "failed to get app version", e);
        }
        return pInfo.versionName;
    }

    /**
     * The timestamp is precise to the millisecond, which keeps names distinct between recordings.
     * Locale.ENGLISH keeps the digits ASCII whatever the device locale is.
     */
    public static File createAutoRecordingFile(Context context) {
        File parentDirectory = getAutoRecordingDir(context);
        return new File(parentDirectory, "auto-recording-" + new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss.SSS", Locale.ENGLISH).format(new Date()) + ".mp4");
    }

    /**
     * The .nomedia marker keeps the media scanner from indexing recordings. It is written only
     * when the directory did not yet exist, and the mkdirs result is not checked.
     */
    public static File getAutoRecordingDir(Context context) {
        File autoRecordingDir = new File(getSdkDirectory(context) + "/auto_recording/");
        if (!autoRecordingDir.exists()) {
            autoRecordingDir.mkdirs();
            File nomedia = new File(autoRecordingDir, ".nomedia");
            try {
                nomedia.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return autoRecordingDir;
    }

    /**
     * Returns 0 when the attribute cannot be resolved to a color. The TypedArray must be recycled
     * after reading.
     */
    public static int resolveThemeColor(Context context, int colorAttr) {
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(new int[]{colorAttr});
        int color = typedArray.getColor(0, 0);
        typedArray.recycle();
        return color;
    }

    /**
     * Gives "MANUFACTURER MODEL", joined with one space.
     */
    public static String getDeviceModelName() {
        String manufacturer = android.os.Build.MANUFACTURER;
        String modelNumber = android.os.Build.MODEL;
        return manufacturer + " " + modelNumber;
    }

    /**
     * Returns null for a null uri, a null cursor or an empty result. getColumnIndexOrThrow throws
     * IllegalArgumentException if the provider lacks either column. The size is returned as a
     * string.
     */
    public static android.util.Pair<String, String> getFileNameAndSize(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    String displayName = cursor.getString(cursor.getColumnIndexOrThrow("_display_name"));
                    String size = cursor.getString(cursor.getColumnIndexOrThrow("_size"));
                    return new android.util.Pair<>(displayName, size);
                }
            } finally {
                // Runs on both the return path and the throw path, so the cursor never leaks.
                cursor.close();
            }
        }
        return null;
    }

    public static File getAttachmentsDir(Context context) {
        return getSubDirectory(context, "attachments");
    }

    /**
     * Returns the first frame whose class is in the SDK package and whose method is neither
     * reportError nor reportNonFatal. The reporting calls themselves are skipped so that the
     * caller's frame is returned. Null or empty input, or no match, gives null.
     */
    public static StackTraceElement findSdkStackElement(StackTraceElement[] stackTrace) {
        if (stackTrace == null || stackTrace.length <= 0) {
            return null;
        }
        for (StackTraceElement element : stackTrace) {
            if (element.getClassName().startsWith("com.instabug.") && !element.getMethodName().equals("reportError") && !element.getMethodName().equals("reportNonFatal")) {
                return element;
            }
        }
        return null;
    }

    /**
     * The .nomedia marker is written only when this call created the directory. An existing
     * directory is returned as it is.
     */
    public static File getSubDirectory(Context context, String subDirectory) {
        File storagePath = new File(DatabaseSession.getStorageDirectory(context) + "/" + subDirectory + "/");
        if (!storagePath.exists() && storagePath.mkdirs()) {
            File nomedia = new File(storagePath, ".nomedia");
            try {
                nomedia.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return storagePath;
    }

    /**
     * Copies the attachment into the attachments directory and returns a file Uri for the copy. It
     * returns null when any input is null, when the size limit of 5.0 is exceeded before or after
     * copying, or when copying throws IOException.
     */
    public static Uri copyAttachmentFile(Context context, Uri attachment, String fileName) {
        if (attachment != null && context != null && attachment.getPath() != null) {
            String origin = attachment.getLastPathSegment();
            File attachmentsDir = getAttachmentsDir(context);
            String lowerCaseOrigin = origin == null ? "" : origin.toLowerCase();
            // The caller's fileName is kept only when the attachment Uri is a key in the settings
            // attachments map. Otherwise the lowercased last path segment is used.
            if (fileName == null || SettingsManager.getInstance().getAttachmentsMap() == null || !SettingsManager.getInstance().getAttachmentsMap().containsKey(attachment)) {
                fileName = lowerCaseOrigin;
            }
            File newFile = new File(attachmentsDir, fileName);
            if (newFile.exists()) {
                // On a name clash the current time in milliseconds is prefixed, for example
                // "1700000000000_photo.jpg".
                newFile = new File(attachmentsDir, System.currentTimeMillis() + "_" + fileName);
            }
            Uri uri;
            boolean oversized;
            try {
                if (isAttachmentOversized(attachment, 5.0d)) {
                    return null;
                }
                DatabaseSession.copyFile(context, attachment, newFile);
                uri = Uri.fromFile(newFile);
                // The copy is checked again, since its size on disk is what gets stored.
                oversized = isAttachmentOversized(uri, 5.0d);
            } catch (IOException e) {
                String message = e.getMessage();
                CoreUtils.logErrorWithThrowable("IBG-Core", message == null ? "Exception while copying attachment file" : message, e);
                return null;
            }
            if (oversized) {
                return null;
            }
            return uri;
        }
        return null;
    }
}
