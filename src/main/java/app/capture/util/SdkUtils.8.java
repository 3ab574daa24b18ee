package app.capture.util;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import app.core.ContextProvider2;
import app.cache.model.CacheRecord;
import app.db.migration.AttachmentsMigration;
import app.db.migration.CrashStackMigration;
import app.db.migration.CrashesMigration;
import app.db.migration.DatabaseMigration2;
import app.db.migration.EventsMigration;
import app.db.migration.ExperimentsMigration;
import app.db.migration.FallbackMigration;
import app.db.migration.LogsMigration;
import app.db.migration.MigrationStepV12;
import app.db.migration.MigrationStepV16;
import app.db.migration.MigrationStepV19;
import app.db.migration.MigrationStepV20;
import app.db.migration.MigrationStepV21;
import app.db.migration.MigrationStepV22;
import app.db.migration.MigrationStepV24;
import app.db.statement.DecodingCursor;
import app.media2.BitmapReadyListener;
import app.media2.CoreUtils;
import app.media2.DrawTask;
import threading.BackgroundExecutor;
import app.screenshot.ActivityEntry;
import app.screenshot.RootViewFinder;
import app.session.events.SessionExperiments;
import app.session.events.StringListConverter;
import app.session.sync.config.SyncConfig;
import app.settings.SettingsManager;
import com.instabug.library.model.AssetEntity;
import com.instabug.library.util.BitmapUtils;
import common.text.StringOutlines;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import kotlin.Pair;
import org.json.JSONObject;

/**
 * Static helpers for request cache matching, bitmap loading and compression, database upgrades,
 * throttle config parsing and screenshot masking.
 */
public class SdkUtils {

    /**
     * Returns false for a null record, a null set or an empty set, and stops at the first stored
     * record that matches.
     */
    public static boolean containsMatchingRecord(CacheRecord cacheRecord, Set<CacheRecord> cacheRecordSet) {
        if (cacheRecord != null && cacheRecordSet != null) {
            for (CacheRecord record : cacheRecordSet) {
                String tempUrl = record.url;
                String tempToken = record.token;
                String tempBody = record.body;
                String tempMethod = record.method;

                boolean isTokenMatching = tempToken == null || tempToken.equals(cacheRecord.token);
                boolean isUrlMatching = tempUrl == null || tempUrl.equals(cacheRecord.url);
                boolean isBodyMatching = tempBody == null || tempBody.equals(cacheRecord.body);
                // A null token, url or body in a stored record acts as a wildcard, but the method
                // must be non-null and equal. A stored record with url, token and body all null
                // and method "GET" matches every GET record.
                boolean isMethodMatching = tempMethod != null && tempMethod.equals(cacheRecord.method);

                boolean isMatching = isTokenMatching && isUrlMatching && isBodyMatching && isMethodMatching;
                if (isMatching) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Compresses a bitmap to an output stream and handles exceptions that occur
     * during compressing process
     */
    public static boolean compressBitmap(
            Bitmap bmp,
            Bitmap.CompressFormat compressFormat,
            int quality,
            OutputStream stream) {
        try {
            // A recycled bitmap returns false without calling compress, which would throw on it.
            // Any exception, including one from a null bitmap, is logged here and also returns
            // false.
            if (!bmp.isRecycled() && bmp.compress(compressFormat, quality, stream)) {
                return true;
            }
        } catch (Exception e) {
            StringOutlines.logWithMessage(
                    e,
                    StringOutlines.newBuilder("Error while compressing bitmap "),
                    "IBG-Core");
        }

        return false;
    }

    /**
     * A view counts as on screen only when it is VISIBLE itself and its global visible rect
     * overlaps the full display size.
     */
    public static boolean isViewVisibleOnScreen(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }

        Rect mRect = new Rect();
        view.getGlobalVisibleRect(mRect);

        Context context = ContextProvider2.getContext();

        // Without a context both sizes are 0, so the screen rect is empty.
        int deviceWidth = context == null ? 0 : CoreUtils.getRealDisplayMetrics(context).widthPixels;
        int deviceHeight = context == null ? 0 : CoreUtils.getRealDisplayMetrics(context).heightPixels;

        return mRect.intersect(new Rect(0, 0, deviceWidth, deviceHeight));
    }

    public static void loadDrawableBitmap(Drawable d, final BitmapUtils.OnBitmapReady bitmapReadyListener) {
        if (d instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) d).getBitmap();
            if (bitmap != null) {
                // Bitmap-backed drawables are scaled to 24 x 24 and delivered on the calling
                // thread. On this path the listener must also be a BitmapReadyListener, or the
                // cast throws ClassCastException.
                Bitmap scaledBitmap = scaleBitmap(bitmap, 24, 24);
                ((BitmapReadyListener) bitmapReadyListener).onBitmapReady(scaledBitmap);
                return;
            }
        }
        Context context = ContextProvider2.getContext();
        if (context != null) {
            // Other drawables are rendered only when both intrinsic sides are within this
            // density-scaled 72 limit. A larger drawable, or a missing context, returns without
            // ever calling the listener, so callers cannot wait on a callback.
            int maxSize = CoreUtils.scaleDimenToDensity(context.getResources(), 72);
            int w = d.getIntrinsicWidth();
            int h = d.getIntrinsicHeight();
            if (w > maxSize || h > maxSize) {
                return;
            }

            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);

            Drawable myDrawable;
            // A drawable from the constant state gives the background task its own instance
            // instead of one the caller may still be using. Without a constant state the original
            // is shared.
            if (d.getConstantState() != null) {
                myDrawable = d.getConstantState().newDrawable();
            } else {
                myDrawable = d;
            }
            BackgroundExecutor.execute(
                    new DrawTask(
                            myDrawable,
                            canvas, w, h,
                            bitmapReadyListener,
                            bitmap));
        }
    }

    public static void loadAssetBitmap(AssetEntity localPath, final BitmapUtils.OnBitmapReady mBitmapReadyListener) {
        try {
            // decodeStream returns null for data it cannot decode, and that null still goes to
            // onBitmapReady. Only a missing file reaches onBitmapFailedToLoad.
            mBitmapReadyListener.onBitmapReady(
                    BitmapFactory.decodeStream(
                            new FileInputStream(localPath.c)));
        } catch (FileNotFoundException e) {
            CoreUtils.logErrorWithThrowable("IBG-Core", "Asset Entity downloading got FileNotFoundException error", e);
            mBitmapReadyListener.onBitmapFailedToLoad();
        }
    }

    /**
     * Upgrades a database from oldVersion by running the steps for that version in array order.
     */
    public static void applyLegacyMigrations2(SQLiteDatabase database, int oldVersion, int newVersion) {
        DatabaseMigration2[] steps;
        // This is the same ladder as applyMigrations2, but it ends at CrashStackMigration, with no
        // MigrationStepV24 and no version 26 case. Unlisted versions go to the destructive path,
        // the only place newVersion is used.
        switch (oldVersion) {
            case 12:
                steps = new DatabaseMigration2[]{
                        new MigrationStepV12(),
                        new AttachmentsMigration(),
                        new EventsMigration(),
                        new ExperimentsMigration(),
                        new MigrationStepV16(),
                        new CrashesMigration(),
                        new LogsMigration(),
                        new MigrationStepV19(),
                        new MigrationStepV20(),
                        new MigrationStepV21(),
                        new MigrationStepV22(),
                        new CrashStackMigration()
                };
                break;
            case 14:
                steps = new DatabaseMigration2[]{
                        new AttachmentsMigration(),
                        new EventsMigration(),
                        new ExperimentsMigration(),
                        new MigrationStepV16(),
                        new CrashesMigration(),
                        new LogsMigration(),
                        new MigrationStepV19(),
                        new MigrationStepV20(),
                        new MigrationStepV21(),
                        new MigrationStepV22(),
                        new CrashStackMigration()
                };
                break;
            case 15:
                steps = new DatabaseMigration2[]{
                        new EventsMigration(),
                        new ExperimentsMigration(),
                        new MigrationStepV16(),
                        new CrashesMigration(),
                        new LogsMigration(),
                        new MigrationStepV19(),
                        new MigrationStepV20(),
                        new MigrationStepV21(),
                        new MigrationStepV22(),
                        new CrashStackMigration()
                };
                break;
            case 17:
                steps = new DatabaseMigration2[]{
                        new ExperimentsMigration(),
                        new MigrationStepV16(),
                        new CrashesMigration(),
                        new LogsMigration(),
                        new MigrationStepV19(),
                        new MigrationStepV20(),
                        new MigrationStepV21(),
                        new MigrationStepV22(),
                        new CrashStackMigration()
                };
                break;
            case 18:
                steps = new DatabaseMigration2[]{
                        new MigrationStepV16(),
                        new CrashesMigration(),
                        new LogsMigration(),
                        new MigrationStepV19(),
                        new MigrationStepV20(),
                        new MigrationStepV21(),
                        new MigrationStepV22(),
                        new CrashStackMigration()
                };
                break;
            case 19:
                steps = new DatabaseMigration2[]{
                        new CrashesMigration(),
                        new LogsMigration(),
                        new MigrationStepV19(),
                        new MigrationStepV20(),
                        new MigrationStepV21(),
                        new MigrationStepV22(),
                        new CrashStackMigration()
                };
                break;

            case 20:
                steps = new DatabaseMigration2[]{
                        new LogsMigration(),
                        new MigrationStepV19(),
                        new MigrationStepV20(),
                        new MigrationStepV21(),
                        new MigrationStepV22(),
                        new CrashStackMigration()
                };
                break;
            case 21:
                steps = new DatabaseMigration2[]{
                        new MigrationStepV19(),
                        new MigrationStepV20(),
                        new MigrationStepV21(),
                        new MigrationStepV22(),
                        new CrashStackMigration()
                };
                break;
            case 22:
                steps = new DatabaseMigration2[]{
                        new MigrationStepV20(),
                        new MigrationStepV21(),
                        new MigrationStepV22(),
                        new CrashStackMigration()
                };
                break;
            case 23:
                steps = new DatabaseMigration2[]{
                        new MigrationStepV21(),
                        new MigrationStepV22(),
                        new CrashStackMigration()
                };
                break;
            case 24:
                steps = new DatabaseMigration2[]{
                        new MigrationStepV22(),
                        new CrashStackMigration()
                };
                break;
            case 25:
                // IF NOT EXISTS lets this run on a database that already has the table without
                // throwing.
                database.execSQL("CREATE TABLE IF NOT EXISTS ndk_crashes_table ( session_id TEXT PRIMARY KEY,crash_stack_trace TEXT,temp_server_token TEXT,sync_state INTEGER default 0,state_file TEXT)");
                return;
            default:
                SdkUtils.migrateDestructively3(database, oldVersion, newVersion);
                return;
        }
        // Without any steps the fallback migration runs instead
        if (steps.length == 0) {
            new FallbackMigration().apply(database);
            return;
        }
        for (DatabaseMigration2 step : steps) {
            step.migrate(database);
        }
    }

    /**
     * Builds one row's experiments. The experiment string is read as non-null before splitting.
     * getColumnIndexOrThrow throws IllegalArgumentException when experiments_dropped_count is not
     * in the cursor.
     */
    public static SessionExperiments readSessionFromCursor(DecodingCursor cursor) {
        String key = "session_serial";
        long serial = CoreUtils.getLongFromCursor(cursor, key);

        key = "experiment_array";
        String experimentsString = CoreUtils.getNonNullStringFromCursor(cursor, key);
        List<String> experiments = StringListConverter.INSTANCE.splitList(experimentsString);

        return new SessionExperiments(
                serial,
                experiments,
                cursor.getInt(cursor.delegate.getColumnIndexOrThrow("experiments_dropped_count"))
        );
    }

    public static String getFirstAsString(Pair pair) {
        return (String) pair.a_4;
    }

    /**
     * Upgrades a database from oldVersion by running the steps for that version in array order.
     * Each step runs against the same database handle, so a later step sees the changes of the
     * earlier ones.
     */
    public static void applyMigrations2(SQLiteDatabase database, int oldVersion, int newVersion) {
        DatabaseMigration2[] steps;
        // Each case lists every step from that stored version up to the newest, in the order they
        // must run, so each list is the tail of the one above it. A new step has to be appended to
        // every case. Stored versions with no case, such as 13 or 16, fall to the destructive
        // path. Step names do not follow version numbers: an upgrade from 18 starts with
        // MigrationStepV16.
        switch (oldVersion) {
            case 12:
                steps = new DatabaseMigration2[]{
                        new MigrationStepV12(),
                        new AttachmentsMigration(),
                        new EventsMigration(),
                        new ExperimentsMigration(),
                        new MigrationStepV16(),
                        new CrashesMigration(),
                        new LogsMigration(),
                        new MigrationStepV19(),
                        new MigrationStepV20(),
                        new MigrationStepV21(),
                        new MigrationStepV22(),
                        new CrashStackMigration(),
                        new MigrationStepV24()
                };
                break;
            case 14:
                steps = new DatabaseMigration2[]{
                        new AttachmentsMigration(),
                        new EventsMigration(),
                        new ExperimentsMigration(),
                        new MigrationStepV16(),
                        new CrashesMigration(),
                        new LogsMigration(),
                        new MigrationStepV19(),
                        new MigrationStepV20(),
                        new MigrationStepV21(),
                        new MigrationStepV22(),
                        new CrashStackMigration(),
                        new MigrationStepV24()
                };
                break;
            case 15:
                steps = new DatabaseMigration2[]{
                        new EventsMigration(),
                        new ExperimentsMigration(),
                        new MigrationStepV16(),
                        new CrashesMigration(),
                        new LogsMigration(),
                        new MigrationStepV19(),
                        new MigrationStepV20(),
                        new MigrationStepV21(),
                        new MigrationStepV22(),
                        new CrashStackMigration(),
                        new MigrationStepV24()
                };
                break;
            case 17:
                steps = new DatabaseMigration2[]{
                        new ExperimentsMigration(),
                        new MigrationStepV16(),
                        new CrashesMigration(),
                        new LogsMigration(),
                        new MigrationStepV19(),
                        new MigrationStepV20(),
                        new MigrationStepV21(),
                        new MigrationStepV22(),
                        new CrashStackMigration(),
                        new MigrationStepV24()
                };
                break;
            case 18:
                steps = new DatabaseMigration2[]{
                        new MigrationStepV16(),
                        new CrashesMigration(),
                        new LogsMigration(),
                        new MigrationStepV19(),
                        new MigrationStepV20(),
                        new MigrationStepV21(),
                        new MigrationStepV22(),
                        new CrashStackMigration(),
                        new MigrationStepV24()
                };
                break;
            case 19:
                steps = new DatabaseMigration2[]{
                        new CrashesMigration(),
                        new LogsMigration(),
                        new MigrationStepV19(),
                        new MigrationStepV20(),
                        new MigrationStepV21(),
                        new MigrationStepV22(),
                        new CrashStackMigration(),
                        new MigrationStepV24()
                };
                break;
            case 20:
                steps = new DatabaseMigration2[]{
                        new LogsMigration(),
                        new MigrationStepV19(),
                        new MigrationStepV20(),
                        new MigrationStepV21(),
                        new MigrationStepV22(),
                        new CrashStackMigration(),
                        new MigrationStepV24()
                };
                break;
            case 21:
                steps = new DatabaseMigration2[]{
                        new MigrationStepV19(),
                        new MigrationStepV20(),
                        new MigrationStepV21(),
                        new MigrationStepV22(),
                        new CrashStackMigration(),
                        new MigrationStepV24()
                };
                break;

            case 22:
                steps = new DatabaseMigration2[]{
                        new MigrationStepV20(),
                        new MigrationStepV21(),
                        new MigrationStepV22(),
                        new CrashStackMigration(),
                        new MigrationStepV24()
                };
                break;
            case 23:
                steps = new DatabaseMigration2[]{
                        new MigrationStepV21(),
                        new MigrationStepV22(),
                        new CrashStackMigration(),
                        new MigrationStepV24()
                };
                break;
            case 24:
                steps = new DatabaseMigration2[]{
                        new MigrationStepV22(),
                        new CrashStackMigration(),
                        new MigrationStepV24()
                };
                break;

            // Unlike applyLegacyMigrations2, version 25 here runs the crash-stack step and
            // MigrationStepV24 and does not create ndk_crashes_table.
            case 25:
                steps = new DatabaseMigration2[]{
                        new CrashStackMigration(),
                        new MigrationStepV24()
                };
                break;
            // Version 26 only adds the threads_details column and returns, so none of the step
            // lists run. A failing ALTER, for example when the column already exists, is logged
            // and skipped and does not abort the upgrade.
            case 26: {
                try {
                    database.execSQL("ALTER TABLE " + "crashes_table"
                            + " ADD COLUMN " + "threads_details"
                            + " TEXT");
                } catch (Exception e) {
                    CoreUtils.logErrorWithThrowable("IBG-Core", "Error in DB migration v 26 to 27", e);
                }
                return;
            }
            default:
                SdkUtils.migrateDestructively3(database, oldVersion, newVersion);
                return;
        }
        // Without any steps the fallback migration runs instead
        if (steps.length == 0) {
            new FallbackMigration().apply(database);
            return;
        }
        for (DatabaseMigration2 step : steps) {
            step.migrate(database);
        }
    }

    public static SyncConfig parseThrottleConfig(String throttleConfigString) {
        // Input that does not parse as a JSON object keeps these defaults: interval 720,
        // max_number 10, mode 2.
        SyncConfig config = new SyncConfig(720, 10, 2);
        try {
            JSONObject jsonObject = new JSONObject(throttleConfigString);
            SyncConfig fallbackConfig = new SyncConfig(720, 10, 2);
            try {
                // Each key falls back to its own default, so {"interval":60} yields interval 60,
                // max_number 10 and mode 2.
                int interval = jsonObject.optInt("interval", 720);
                int maxNumber = jsonObject.optInt("max_number", 10);
                int mode = jsonObject.optInt("mode", 2);
                config = new SyncConfig(interval, maxNumber, mode);
            } catch (Exception e) {
                CoreUtils.logErrorWithThrowable("IBG-Core", e.getClass().getSimpleName(), e);
                config = fallbackConfig;
            }
        } catch (Exception e) {
            CoreUtils.logErrorWithThrowable("IBG-Core", e.getClass().getSimpleName(), e);
        }
        return config;

    }


    /**
     * Paints a filled rect with a default Paint, solid black, over every tracked view that is on
     * screen. It does this first against the activity's own views, then against each root returned
     * by RootViewFinder. A null activity is a no-op. A supplied canvas is drawn on as given;
     * otherwise a new canvas wraps bitmap, which must then be mutable.
     */
    public static void maskSensitiveViews(Activity targetActivity, Bitmap bitmap, SettingsManager sdkCoreSettingsService, Canvas c) {
        if (targetActivity == null) {
            return;
        }

        try {
            if (c == null) {
                c = new Canvas(bitmap);
            }

            Collection<View> trackedViews = sdkCoreSettingsService.getTrackedViews();
            for (View maskedView : trackedViews) {
                if (maskedView == null) {
                    continue;
                }
                // Matching is by id only. A tracked view without an id is never found, and another
                // view with the same id in this hierarchy also passes the check, while the rect
                // drawn is still the tracked view's.
                if (targetActivity.findViewById(maskedView.getId()) != null
                        && SdkUtils.isViewVisibleOnScreen(maskedView)) {
                    int[] location = new int[2];
                    maskedView.getLocationOnScreen(location);
                    Rect frame = SdkUtils.getVisibleRect(maskedView);
                    c.drawRect(frame, new Paint());
                }
            }
            ArrayList<ActivityEntry> activityList =
                    (ArrayList<ActivityEntry>) RootViewFinder.findActivityEntries(targetActivity, null);
            if (activityList.size() > 0) {
                for (ActivityEntry activityEntry : activityList) {
                    for (View maskedView : trackedViews) {
                        if (maskedView == null) {
                            continue;
                        }
                        if (activityEntry.rootView.findViewById(maskedView.getId()) != null
                                && SdkUtils.isViewVisibleOnScreen(maskedView)) {

                            // Shift the frame by the root view's vertical position on screen
                            Rect frame = SdkUtils.getVisibleRect(maskedView);
                            int[] location = new int[2];
                            activityEntry.rootView.getLocationOnScreen(location);
                            frame.top += location[1];
                            frame.bottom += location[1];
                            c.drawRect(frame, new Paint());
                        }
                    }
                }
            }
        } catch (Throwable e) {
            // Any failure, including a canvas over an immutable bitmap, is logged and reported
            // here instead of propagating. Rects already drawn stay on the bitmap.
            CoreUtils.logErrorWithThrowable("IBG-Core", "couldn't mask Bitmap for screen shot ", e);
            SdkUtils.reportNonFatalError(e, "couldn't mask Bitmap for screen shot ", 0);
        }
    }

}
