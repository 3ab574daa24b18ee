package app.capture.util;

import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.net.Uri;
import android.os.Build;
import android.view.TextureView;

import com.instabug.library.Feature;
import com.instabug.library.model.Attachment;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import app.helpers.common.AppHelpers;
import app.sdk.library.core.FeatureFlags;
import valralin.sync.NotifyListenerTask;
import app.cache.model.CacheRecord;
import app.sdk.library.valralin.sync.provider.ValraLinProvider;
import app.sdk.library.persistence.database.DatabaseSession;
import app.sdk.library.persistence.database.storage.AttachmentStore;
import app.sdk.library.persistence.database.storage.migration.steps.AttachmentsMigration;
import app.sdk.library.persistence.database.storage.migration.steps.CrashStackMigration;
import app.sdk.library.persistence.database.storage.migration.steps.CrashesMigration;
import app.sdk.library.persistence.database.storage.migration.steps.DatabaseMigration;
import app.sdk.library.persistence.database.storage.migration.steps.DefaultMigration;
import app.sdk.library.persistence.database.storage.migration.steps.EventsMigration;
import app.sdk.library.persistence.database.storage.migration.steps.ExperimentsMigration;
import app.sdk.library.persistence.database.storage.migration.steps.LogsMigration;
import app.sdk.library.persistence.database.storage.migration.steps.MigrationStepV12;
import app.sdk.library.persistence.database.storage.migration.steps.MigrationStepV16;
import app.sdk.library.persistence.database.storage.migration.steps.MigrationStepV19;
import app.sdk.library.persistence.database.storage.migration.steps.MigrationStepV20;
import app.sdk.library.persistence.database.storage.migration.steps.MigrationStepV21;
import app.sdk.library.persistence.database.storage.migration.steps.MigrationStepV22;
import app.sdk.library.persistence.database.storage.migration.steps.MigrationStepV24;
import app.sdk.library.persistence.database.storage.migration.steps.MigrationStepV25;
import app.sdk.library.persistence.database.storage.migration.steps.MigrationStepV26;
import app.sdk.library.persistence.database.storage.migration.steps.MigrationStepV27;
import app.media2.CoreUtils;
import app.media2.FileUtils;

/**
 * Static helpers for non-fatal reporting, database upgrades by old version, root checks, bitmap
 * sampling, attachment decryption and TextureView drawing.
 */
public class SdkUtils {

    public static Intent pendingIntent;
    public static int pendingRequestCode;

    public static void submitNonFatal(Throwable throwable, StackTraceElement stackTraceElement, String message, int level) {
        // Any failure while building the report is logged here and not rethrown. A null throwable
        // ends up here through the NullPointerException from getClass.
        try {
            CoreUtils.logVerbose("IBG-Core", "parsing nonfatal: " + throwable.getClass().getCanonicalName());
            CacheRecord record = buildNonFatalReport(throwable, stackTraceElement, message, level);
            // Delivery runs on the non-fatals executor, so this method returns before listeners
            // are notified.
            ValraLinProvider.getExecutor().execute(new NotifyListenerTask(record));
        } catch (Exception exception) {
            CoreUtils.logErrorWithThrowable("IBG-Core", "parsing nonfatal error ", exception);
        }
    }

    /**
     * Applies the migrations needed for the older known versions.
     *
     * @param oldVersion the old database version.
     * @param newVersion the new database version.
     */
    public static void applyOlderMigrations(SQLiteDatabase database, int oldVersion, int newVersion) {
        DatabaseMigration[] migrations;
        // Only 12 and 14 run steps. Version 15 returns without running anything, and every other
        // version is migrated destructively.
        if (oldVersion != 12) {
            if (oldVersion != 14) {
                if (oldVersion != 15) {
                    migrateDestructively(database, oldVersion, newVersion);
                }
                return;
            }
            migrations = new DatabaseMigration[]{new AttachmentsMigration(), new EventsMigration()};
        } else {
            migrations = new DatabaseMigration[]{new MigrationStepV12(), new AttachmentsMigration(), new EventsMigration()};
        }
        // no steps to run: fall back to the default migration
        if (migrations.length == 0) {
            new DefaultMigration().apply(database);
            return;
        }
        for (DatabaseMigration migration : migrations) {
            migration.apply(database);
        }
    }

    /**
     * Applies the migrations needed to upgrade the database from {@code oldVersion}.
     *
     * @param oldVersion the old database version.
     * @param newVersion the new database version.
     */
    public static void applyMigrationsFrom12(SQLiteDatabase database, int oldVersion, int newVersion) {
        DatabaseMigration[] migrations;
        // Each case is the list for version 12 with its leading steps cut off. A new step must be
        // appended to every case so the relative order stays the same. Versions 13, 16 and
        // anything not listed fall to the destructive default.
        switch (oldVersion) {
            case 12:
                migrations = new DatabaseMigration[]{new MigrationStepV12(), new AttachmentsMigration(), new EventsMigration(), new ExperimentsMigration(), new MigrationStepV16(), new CrashesMigration(), new LogsMigration(), new MigrationStepV19(), new MigrationStepV20(), new MigrationStepV21(), new MigrationStepV22(), new CrashStackMigration(), new MigrationStepV24(), new MigrationStepV25(), new MigrationStepV26(), new MigrationStepV27()};
                break;
            case 14:
                migrations = new DatabaseMigration[]{new AttachmentsMigration(), new EventsMigration(), new ExperimentsMigration(), new MigrationStepV16(), new CrashesMigration(), new LogsMigration(), new MigrationStepV19(), new MigrationStepV20(), new MigrationStepV21(), new MigrationStepV22(), new CrashStackMigration(), new MigrationStepV24(), new MigrationStepV25(), new MigrationStepV26(), new MigrationStepV27()};
                break;
            case 15:
                migrations = new DatabaseMigration[]{new EventsMigration(), new ExperimentsMigration(), new MigrationStepV16(), new CrashesMigration(), new LogsMigration(), new MigrationStepV19(), new MigrationStepV20(), new MigrationStepV21(), new MigrationStepV22(), new CrashStackMigration(), new MigrationStepV24(), new MigrationStepV25(), new MigrationStepV26(), new MigrationStepV27()};
                break;
            case 17:
                migrations = new DatabaseMigration[]{new ExperimentsMigration(), new MigrationStepV16(), new CrashesMigration(), new LogsMigration(), new MigrationStepV19(), new MigrationStepV20(), new MigrationStepV21(), new MigrationStepV22(), new CrashStackMigration(), new MigrationStepV24(), new MigrationStepV25(), new MigrationStepV26(), new MigrationStepV27()};
                break;
            case 18:
                migrations = new DatabaseMigration[]{new MigrationStepV16(), new CrashesMigration(), new LogsMigration(), new MigrationStepV19(), new MigrationStepV20(), new MigrationStepV21(), new MigrationStepV22(), new CrashStackMigration(), new MigrationStepV24(), new MigrationStepV25(), new MigrationStepV26(), new MigrationStepV27()};
                break;
            case 19:
                migrations = new DatabaseMigration[]{new CrashesMigration(), new LogsMigration(), new MigrationStepV19(), new MigrationStepV20(), new MigrationStepV21(), new MigrationStepV22(), new CrashStackMigration(), new MigrationStepV24(), new MigrationStepV25(), new MigrationStepV26(), new MigrationStepV27()};
                break;
            case 20:
                migrations = new DatabaseMigration[]{new LogsMigration(), new MigrationStepV19(), new MigrationStepV20(), new MigrationStepV21(), new MigrationStepV22(), new CrashStackMigration(), new MigrationStepV24(), new MigrationStepV25(), new MigrationStepV26(), new MigrationStepV27()};
                break;
            case 21:
                migrations = new DatabaseMigration[]{new MigrationStepV19(), new MigrationStepV20(), new MigrationStepV21(), new MigrationStepV22(), new CrashStackMigration(), new MigrationStepV24(), new MigrationStepV25(), new MigrationStepV26(), new MigrationStepV27()};
                break;
            case 22:
                migrations = new DatabaseMigration[]{new MigrationStepV20(), new MigrationStepV21(), new MigrationStepV22(), new CrashStackMigration(), new MigrationStepV24(), new MigrationStepV25(), new MigrationStepV26(), new MigrationStepV27()};
                break;
            case 23:
                migrations = new DatabaseMigration[]{new MigrationStepV21(), new MigrationStepV22(), new CrashStackMigration(), new MigrationStepV24(), new MigrationStepV25(), new MigrationStepV26(), new MigrationStepV27()};
                break;
            case 24:
                migrations = new DatabaseMigration[]{new MigrationStepV22(), new CrashStackMigration(), new MigrationStepV24(), new MigrationStepV25(), new MigrationStepV26(), new MigrationStepV27()};
                break;
            case 25:
                migrations = new DatabaseMigration[]{new CrashStackMigration(), new MigrationStepV24(), new MigrationStepV25(), new MigrationStepV26(), new MigrationStepV27()};
                break;
            case 26:
                migrations = new DatabaseMigration[]{new MigrationStepV24(), new MigrationStepV25(), new MigrationStepV26(), new MigrationStepV27()};
                break;
            case 27:
                migrations = new DatabaseMigration[]{new MigrationStepV25(), new MigrationStepV26(), new MigrationStepV27()};
                break;
            case 28:
                migrations = new DatabaseMigration[]{new MigrationStepV26(), new MigrationStepV27()};
                break;
            case 29:
                // Drops must run before the creates: with CREATE TABLE IF NOT EXISTS, a table that
                // still existed would keep its old schema. Rows in all four tables are lost, and
                // no migration step runs for version 29.
                AppHelpers.execSqlStatements(database, "DROP TABLE IF EXISTS crashes_table", "DROP TABLE IF EXISTS anrs_table", "DROP TABLE IF EXISTS bugs_table", "DROP TABLE IF EXISTS ndk_crashes_table");
                AppHelpers.execSqlStatements(database, "CREATE TABLE IF NOT EXISTS bugs_table ( id TEXT,temporary_server_token TEXT,type TEXT,message TEXT,state TEXT,bug_state TEXT,view_hierarchy TEXT,categories_list TEXT )", "CREATE TABLE IF NOT EXISTS crashes_table ( crash_id TEXT, temporary_server_token TEXT, crash_message TEXT, crash_state TEXT, state TEXT, handled INTEGER, retry_count INTEGER,threads_details TEXT,fingerprint TEXT DEFAULT NULL,level INTEGER DEFAULT NULL)", "CREATE TABLE IF NOT EXISTS anrs_table ( anr_id TEXT, anr_main_thread_data TEXT, anr_rest_of_threads_data TEXT, anr_upload_state INTEGER, temporary_server_token TEXT, state TEXT, long_message TEXT DEFAULT \"\")", "CREATE TABLE IF NOT EXISTS ndk_crashes_table ( session_id TEXT PRIMARY KEY,crash_stack_trace TEXT,temp_server_token TEXT,sync_state INTEGER default 0,state_file TEXT)");
                DatabaseSession.removeColumn("crash_state");
                return;
            default:
                migrateDestructively(database, oldVersion, newVersion);
                return;
        }
        // no steps to run: fall back to the default migration
        if (migrations.length == 0) {
            new DefaultMigration().apply(database);
            return;
        }
        for (DatabaseMigration migration : migrations) {
            migration.apply(database);
        }
    }

    /**
     * Applies the early migrations for {@code oldVersion}.
     *
     * @param database   the database to apply the migrations on.
     * @param oldVersion the old database version.
     * @param newVersion the new database version.
     */
    public static void applyEarlyMigrations(SQLiteDatabase database, int oldVersion, int newVersion) {
        DatabaseMigration[] databaseMigrations;
        if (oldVersion != 12) {
            // Version 17 runs only ExperimentsMigration. Versions 12, 14 and 15 run lists of the
            // same chain that all end with ExperimentsMigration.
            switch (oldVersion) {
                case 17:
                    new ExperimentsMigration().apply(database);
                    return;
                case 14:
                    databaseMigrations = new DatabaseMigration[]{
                            new AttachmentsMigration(),
                            new EventsMigration(),
                            new ExperimentsMigration()
                    };
                    break;
                case 15:
                    databaseMigrations = new DatabaseMigration[]{
                            new EventsMigration(),
                            new ExperimentsMigration()
                    };
                    break;
                default:
                    migrateDestructively(database, oldVersion, newVersion);
                    return;
            }
        } else {
            databaseMigrations = new DatabaseMigration[]{
                    new MigrationStepV12(),
                    new AttachmentsMigration(),
                    new EventsMigration(),
                    new ExperimentsMigration()
            };
        }
        // no steps to run: fall back to the default migration
        if (databaseMigrations.length == 0) {
            new DefaultMigration().apply(database);
            return;
        }
        for (DatabaseMigration databaseMigration : databaseMigrations) {
            databaseMigration.apply(database);
        }
    }

    public static boolean isDeviceRooted() {

        // True as soon as any one check matches. The checks run in this order, and the shell check
        // runs only when both cheaper ones are false.
        return hasTestKeys() || hasSuperuserApk() || hasSuBinary();
    }

    private static boolean hasTestKeys() {
        String buildTags = Build.TAGS;
        // Build.TAGS may be null, which counts as no test keys.
        return buildTags != null && buildTags.contains("test-keys");
    }

    private static boolean hasSuperuserApk() {
        try {
            File file = new File("/system/app/Superuser.apk");
            return file.exists();
        } catch (Exception e) {
            return false;
        }
    }

    private static boolean hasSuBinary() {
        List<String> response = new ArrayList<>();
        Process p;
        try {
            // If the which binary is missing or cannot start, exec throws and the device is
            // treated as not rooted.
            p = Runtime.getRuntime().exec(new String[]{"/system/xbin/which", "su"});
        } catch (Exception e) {
            return false;
        }
        BufferedReader buf = new BufferedReader(
                new InputStreamReader(p.getInputStream(), Charset.forName("UTF-8")));
        try {
            String line;
            // Output is read to end of stream before the process is destroyed, so the whole answer
            // is collected.
            while ((line = buf.readLine()) != null) {
                CoreUtils.logVerbose("IBG-Core", "SHELL --> Line received: " + line);
                response.add(line);
            }
        } catch (Exception e) {
            // keep whatever was read before the failure
        } finally {
            // The process is destroyed and the reader closed even if reading failed. Lines read
            // before the failure still count.
            p.destroy();
            try {
                buf.close();
            } catch (IOException e) {
                // ignore
            }
        }
        CoreUtils.logVerbose("IBG-Core", "SHELL --> Full response was: " + response);
        // Any output line at all means which found su.
        return response.size() != 0;
    }

    public static Bitmap decodeSampledBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int height = options.outHeight;
        int width = options.outWidth;
        int sampleSize = 1;
        // Worked example: 2000x1500 gives halves 1000x750. The loop doubles once to 2, then 750/2
        // = 375 < 500 stops it, so the image decodes at 1000x750. The size stays a power of two,
        // and the smaller side stays at least 500. Only one side has to pass 500: 2000x400 stays
        // at sample size 1.
        if (height > 500 || width > 500) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            while (halfHeight / sampleSize >= 500 && halfWidth / sampleSize >= 500) {
                sampleSize *= 2;
            }
        }
        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;
        // An undecodable file leaves the dimensions non-positive, so no sampling happens and this
        // decode returns null.
        return BitmapFactory.decodeFile(path, options);
    }

    public static void reportNonFatal(Throwable throwable, String message, String tag) {
        // Throwables that fail hasSdkStackFrame are refused before the feature flag is read, so
        // the misuse error is logged even when reporting is disabled.
        if (!hasSdkStackFrame(throwable)) {
            CoreUtils.logError("IBG-Core", "Please refrain from using ValraLin.reportNonFatal as it is a private API");
            return;
        }
        StackTraceElement sdkStackElement = findSdkStackElement(throwable.getStackTrace());
        if (FeatureFlags.getState(Feature.NON_FATAL_ERRORS) == Feature.State.DISABLED) {
            CoreUtils.logDebug("IBG-Core", "ValraLin reporting is DISABLED");
            return;
        }
        // Level 0 is always used on this path. The caller's message is logged under its tag only
        // after the report is queued.
        submitNonFatal(throwable, sdkStackElement, message, 0);
        CoreUtils.logError(tag, message);
    }

    public static boolean decryptAttachment(Attachment attachment) {
        CoreUtils.logVerbose("IBG-Core", "decryptAttachmentAndUpdateDb");
        // Returns true without touching the store when i is false or c is null. Otherwise it
        // returns whether the file was encrypted.
        if (!attachment.i) {
            return true;
        }
        String localPath = attachment.c;
        if (localPath == null) {
            return true;
        }
        boolean isEncrypted = FeatureFlags.isEncrypted(localPath);
        // i becomes the inverse of the encryption check, and that value is what gets written to
        // the "encrypted" column below.
        attachment.i = !isEncrypted;
        ContentValues contentValues = new ContentValues();
        if (isEncrypted) {
            String decryptFile = FileUtils.decryptFile(attachment.c);
            contentValues.put("local_path", decryptFile);
            attachment.c = decryptFile;
            String lastPathSegment = Uri.parse(decryptFile).getLastPathSegment();
            // The name in b is replaced only when the decrypted path has a last segment.
            if (lastPathSegment != null) {
                attachment.b = lastPathSegment;
            }
        }
        contentValues.put("encrypted", Boolean.valueOf(attachment.i));
        // The row is updated even when the file was not encrypted, so the stored flag always
        // matches i.
        AttachmentStore.update(attachment.a_4, contentValues);
        return isEncrypted;
    }

    /**
     * Applies the late migrations for {@code oldVersion}.
     *
     * @param oldVersion the old database version.
     * @param newVersion the new database version.
     */
    public static void applyLateMigrations(SQLiteDatabase database, int oldVersion, int newVersion) {
        DatabaseMigration[] migrations;
        // Versions 12 to 17 run steps that end with MigrationStepV16. Version 18 instead rebuilds
        // session_table by copy and rename.
        switch (oldVersion) {
            case 12:
                migrations = new DatabaseMigration[]{new MigrationStepV12(), new AttachmentsMigration(), new EventsMigration(), new ExperimentsMigration(), new MigrationStepV16()};
                break;
            case 14:
                migrations = new DatabaseMigration[]{new AttachmentsMigration(), new EventsMigration(), new ExperimentsMigration(), new MigrationStepV16()};
                break;
            case 15:
                migrations = new DatabaseMigration[]{new EventsMigration(), new ExperimentsMigration(), new MigrationStepV16()};
                break;
            case 17:
                migrations = new DatabaseMigration[]{new ExperimentsMigration(), new MigrationStepV16()};
                break;
            case 18:
                database.execSQL("CREATE TABLE IF NOT EXISTS session_table_temp ( session_id TEXT,started_at INTEGER,duration INTEGER,user_events TEXT,user_attributes TEXT,user_events_keys TEXT,user_attributes_keys TEXT,user_email TEXT,uuid TEXT,user_name TEXT,os TEXT,app_token TEXT,device TEXT,sdk_version TEXT,app_version TEXT,crash_reporting_enabled INTEGER,users_page_enabled INTEGER,sync_status INTEGER )");
                // This INSERT has no column list, so the SELECT columns must stay in the same
                // order as in the CREATE above. Only these 18 columns survive the rebuild.
                database.execSQL("INSERT INTO session_table_temp SELECT session_id,started_at,duration,user_events,user_attributes,user_events_keys,user_attributes_keys,user_email,uuid,user_name,os,app_token,device,sdk_version,app_version,crash_reporting_enabled,users_page_enabled,sync_status FROM session_table");
                // The old table is dropped before the rename because the rename target name must
                // be free.
                database.execSQL("DROP TABLE IF EXISTS session_table");
                database.execSQL("ALTER TABLE session_table_temp RENAME TO session_table");
                return;
            default:
                migrateDestructively(database, oldVersion, newVersion);
                return;
        }
        // no steps to run: fall back to the default migration
        if (migrations.length == 0) {
            new DefaultMigration().apply(database);
            return;
        }
        for (DatabaseMigration migration : migrations) {
            migration.apply(database);
        }
    }

    public static void drawTextureView(final TextureView textureView, final int[] array, final Canvas canvas) {
        CoreUtils.logVerbose("IBG-Core", "Drawing TextureView");
        try {
            final Bitmap bitmap = textureView.getBitmap();
            if (bitmap != null) {
                final Paint paint = new Paint();
                // DST_ATOP keeps the pixels already on the canvas and lets the texture show only
                // where the canvas is transparent within the bitmap's area.
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP));
                // array must hold at least two values: x at index 0 and y at index 1.
                canvas.drawBitmap(bitmap, array[0], array[1], paint);
                // getBitmap returns a new bitmap each call, so it is recycled as soon as it has
                // been drawn.
                bitmap.recycle();
            }
        } catch (OutOfMemoryError error) {
            reportNonFatalError(error, "Drawing textureView failed due to an OOM: " + error.getMessage(), 0);
            CoreUtils.logErrorWithThrowable("IBG-Core", "OOM while taking screenshot", error);
        }
    }

}
