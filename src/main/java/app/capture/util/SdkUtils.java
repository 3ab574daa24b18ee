/*
 * Groups static helpers whose call chains meet in a few paths. reportNonFatal and
 * reportNonFatalError first require an SDK frame found by findSdkStackElement. From
 * reportNonFatal, submitNonFatal then builds a record through buildNonFatalReport and queues it on
 * the ValraLin executor. runLatestMigrations picks a suffix of one fixed, ordered chain of schema
 * steps by the stored version and sends unknown versions to migrateDestructively.
 * copyAttachmentFile writes copies under getAttachmentsDir and enforces a 5 MB limit through the
 * size helpers, while the bitmap loaders report to a BitmapUtils.OnBitmapReady listener, sometimes
 * from a background thread. dispatchTouchEvent feeds each touch to a floating-button host and to
 * the GestureTracker singleton, whose down and up fields carry state from one call to the next.
 */
package app.capture.util;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import app.annotation.ColumnName;
import app.cache.model.CacheRecord;
import app.core.FeatureFlags;
import app.core.internal.storage.assets.AssetDownloader;
import app.media2.AssetBitmapCallback;
import app.sdk.core.diagnostics.cache.locator.ValraLinProvider;
import app.core.ContextProvider2;
import app.core.StateManager;
import app.core.events.FloatingButtonConfigHolder;
import app.core.storage.cache.manager.CacheEntry;
import app.core.storage.cache.manager.CacheManager;
import app.core.storage.cache.manager.InMemoryCache;
import app.floatingbutton.FloatingButtonHost;
import app.media2.CoreUtils;
import app.media2.DrawTask;
import app.sdk.common.utils.ShapeTemplates;
import app.sdk.core.TouchPointer;
import app.sdk.core.capture.CaptureSettings;
import app.sdk.core.data.internal.DatabaseSession;
import app.sdk.core.invocation.invoker.DestinationRadiusProperty;
import app.sdk.core.model.UserAttribute;
import app.core.settings.SettingsManager;
import app.sdk.core.storage.db.sqlite.migration.steps.AttachmentsMigration;
import app.sdk.core.storage.db.sqlite.migration.steps.CrashStackMigration;
import app.sdk.core.storage.db.sqlite.migration.steps.CrashesMigration;
import app.sdk.core.storage.db.sqlite.migration.steps.DatabaseMigration;
import app.sdk.core.storage.db.sqlite.migration.steps.DatabaseMigration2;
import app.sdk.core.storage.db.sqlite.migration.steps.EventsMigration;
import app.sdk.core.storage.db.sqlite.migration.steps.ExperimentsMigration;
import app.sdk.core.storage.db.sqlite.migration.steps.LogsMigration;
import app.sdk.core.storage.db.sqlite.migration.steps.MigrationStepV12;
import app.sdk.core.storage.db.sqlite.migration.steps.MigrationStepV16;
import app.sdk.core.storage.db.sqlite.migration.steps.MigrationStepV19;
import app.sdk.core.storage.db.sqlite.migration.steps.MigrationStepV20;
import app.sdk.core.storage.db.sqlite.migration.steps.MigrationStepV21;
import app.sdk.core.storage.db.sqlite.migration.steps.MigrationStepV22;
import app.sdk.core.storage.db.sqlite.migration.steps.MigrationStepV24;
import app.sdk.core.storage.db.sqlite.migration.steps.MigrationStepV25;
import app.sdk.core.storage.db.sqlite.migration.steps.MigrationStepV26;
import app.sdk.core.storage.db.sqlite.migration.steps.MigrationStepV27;
import app.sdk.core.storage.db.sqlite.migration.steps.MigrationStepV28;
import app.sdk.core.storage.db.sqlite.migration.steps.MigrationStepV29;
import app.db.DatabaseManager;
import app.db.SqlDatabase;
import app.sdk.core.storage.internal.persistence.user.UserRepository;
import app.tracking.steps.activity.ActivityTracker;
import app.session.model.UserRecord;
import app.session.sync.config.SyncConfig;
import app.tasks.MethodCallTask;
import app.tasks.TaskManager;
import app.tasks.UserAttributeTask;
import app.tracking.steps.TrackerHolder;
import com.instabug.library.Feature;
import com.instabug.library.InstabugState;
import com.instabug.library.invocation.InstabugInvocationEvent;
import com.instabug.library.model.AssetEntity;
import com.instabug.library.model.UserAttributes;
import com.instabug.library.util.BitmapUtils;
import common.text.StringOutlines;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import org.json.JSONObject;
import com.instabug.library.gesture.GestureTracker;
import com.instabug.library.user.DeviceInfo;
import threading.BackgroundExecutor;
import valralin.sync.NonFatalReportTask;
import valralin.sync.NotifyListenerTask;
import valralin.sync.PrefsEditor;
import valralin.sync.SyncListener;

/**
 * Static helpers of the bug-report SDK: error reporting, bitmaps and attachments, view capture,
 * app and device info, user attributes, and the database schema migration chain.
 */
public class SdkUtils {

    /** The screen-capture permission result that screen recording starts with. */
    public static Intent pendingIntent;

    /**
     * Returns the platform versionCode of the host app, or -1 when no context is available yet or
     * the lookup throws, so callers must treat -1 as unknown.
     */
    public static Integer getVersionCode() {
        Integer valueOf = -1;
        try {
            Context context = ContextProvider2.getContext();
            if (context != null) {
                valueOf = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            }
        } catch (Exception e) {
            // Any exception, not only NameNotFoundException, is logged with its simple class name
            // as the message and leaves the -1 default in place.
            CoreUtils.logErrorWithThrowable("IBG-Core", e.getClass().getSimpleName(), e);
        }
        return valueOf;
    }


    // Runs every step from oldVersion onwards; an empty step list falls back to the base migration.
    public static void runLatestMigrations(SQLiteDatabase db, int oldVersion, int newVersion) {
        DatabaseMigration fallbackMigration;
        // The switch key is the version found on disk. Each case runs the remaining tail of the
        // same ordered chain, so a database at version 27 runs the five steps MigrationStepV25
        // through MigrationStepV29 in that order. The arrays differ only in how many leading steps
        // they drop, so adding a step means appending it to every array and adding a case for the
        // version it starts from.
        switch (oldVersion) {
            // Version 12 is the oldest start handled step by step and runs all eighteen steps,
            // beginning with MigrationStepV12.
            case 12:
                {
                    DatabaseMigration2[] migrations = {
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
                        new MigrationStepV24(),
                        new MigrationStepV25(),
                        new MigrationStepV26(),
                        new MigrationStepV27(),
                        new MigrationStepV28(),
                        new MigrationStepV29(),
                    };
                    if (migrations.length == 0) {
                        fallbackMigration = new DatabaseMigration();
                        break;
                    }
                    // Steps run synchronously on the caller's database handle in array order; an
                    // exception from a step propagates out of this method and the later steps do
                    // not run.
                    for (DatabaseMigration2 migration : migrations) {
                        migration.migrate(db);
                    }
                    return;
                }
            // There is no case for 13 or 16, so those versions go to the default branch and are
            // migrated destructively instead of step by step.
            case 14:
                {
                    DatabaseMigration2[] migrations = {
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
                        new MigrationStepV24(),
                        new MigrationStepV25(),
                        new MigrationStepV26(),
                        new MigrationStepV27(),
                        new MigrationStepV28(),
                        new MigrationStepV29(),
                    };
                    if (migrations.length == 0) {
                        fallbackMigration = new DatabaseMigration();
                        break;
                    }
                    for (DatabaseMigration2 migration : migrations) {
                        migration.migrate(db);
                    }
                    return;
                }
            case 15:
                {
                    DatabaseMigration2[] migrations = {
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
                        new MigrationStepV24(),
                        new MigrationStepV25(),
                        new MigrationStepV26(),
                        new MigrationStepV27(),
                        new MigrationStepV28(),
                        new MigrationStepV29(),
                    };
                    if (migrations.length == 0) {
                        fallbackMigration = new DatabaseMigration();
                        break;
                    }
                    for (DatabaseMigration2 migration : migrations) {
                        migration.migrate(db);
                    }
                    return;
                }
            case 17:
                {
                    DatabaseMigration2[] migrations = {
                        new ExperimentsMigration(),
                        new MigrationStepV16(),
                        new CrashesMigration(),
                        new LogsMigration(),
                        new MigrationStepV19(),
                        new MigrationStepV20(),
                        new MigrationStepV21(),
                        new MigrationStepV22(),
                        new CrashStackMigration(),
                        new MigrationStepV24(),
                        new MigrationStepV25(),
                        new MigrationStepV26(),
                        new MigrationStepV27(),
                        new MigrationStepV28(),
                        new MigrationStepV29(),
                    };
                    if (migrations.length == 0) {
                        fallbackMigration = new DatabaseMigration();
                        break;
                    }
                    for (DatabaseMigration2 migration : migrations) {
                        migration.migrate(db);
                    }
                    return;
                }
            case 18:
                {
                    DatabaseMigration2[] migrations = {
                        new MigrationStepV16(),
                        new CrashesMigration(),
                        new LogsMigration(),
                        new MigrationStepV19(),
                        new MigrationStepV20(),
                        new MigrationStepV21(),
                        new MigrationStepV22(),
                        new CrashStackMigration(),
                        new MigrationStepV24(),
                        new MigrationStepV25(),
                        new MigrationStepV26(),
                        new MigrationStepV27(),
                        new MigrationStepV28(),
                        new MigrationStepV29(),
                    };
                    if (migrations.length == 0) {
                        fallbackMigration = new DatabaseMigration();
                        break;
                    }
                    for (DatabaseMigration2 migration : migrations) {
                        migration.migrate(db);
                    }
                    return;
                }
            case 19:
                {
                    DatabaseMigration2[] migrations = {
                        new CrashesMigration(),
                        new LogsMigration(),
                        new MigrationStepV19(),
                        new MigrationStepV20(),
                        new MigrationStepV21(),
                        new MigrationStepV22(),
                        new CrashStackMigration(),
                        new MigrationStepV24(),
                        new MigrationStepV25(),
                        new MigrationStepV26(),
                        new MigrationStepV27(),
                        new MigrationStepV28(),
                        new MigrationStepV29(),
                    };
                    if (migrations.length == 0) {
                        fallbackMigration = new DatabaseMigration();
                        break;
                    }
                    for (DatabaseMigration2 migration : migrations) {
                        migration.migrate(db);
                    }
                    return;
                }
            case 20:
                {
                    DatabaseMigration2[] migrations = {
                        new LogsMigration(),
                        new MigrationStepV19(),
                        new MigrationStepV20(),
                        new MigrationStepV21(),
                        new MigrationStepV22(),
                        new CrashStackMigration(),
                        new MigrationStepV24(),
                        new MigrationStepV25(),
                        new MigrationStepV26(),
                        new MigrationStepV27(),
                        new MigrationStepV28(),
                        new MigrationStepV29(),
                    };
                    if (migrations.length == 0) {
                        fallbackMigration = new DatabaseMigration();
                        break;
                    }
                    for (DatabaseMigration2 migration : migrations) {
                        migration.migrate(db);
                    }
                    return;
                }
            case 21:
                {
                    DatabaseMigration2[] migrations = {
                        new MigrationStepV19(),
                        new MigrationStepV20(),
                        new MigrationStepV21(),
                        new MigrationStepV22(),
                        new CrashStackMigration(),
                        new MigrationStepV24(),
                        new MigrationStepV25(),
                        new MigrationStepV26(),
                        new MigrationStepV27(),
                        new MigrationStepV28(),
                        new MigrationStepV29(),
                    };
                    if (migrations.length == 0) {
                        fallbackMigration = new DatabaseMigration();
                        break;
                    }
                    for (DatabaseMigration2 migration : migrations) {
                        migration.migrate(db);
                    }
                    return;
                }
            case 22:
                {
                    DatabaseMigration2[] migrations = {
                        new MigrationStepV20(),
                        new MigrationStepV21(),
                        new MigrationStepV22(),
                        new CrashStackMigration(),
                        new MigrationStepV24(),
                        new MigrationStepV25(),
                        new MigrationStepV26(),
                        new MigrationStepV27(),
                        new MigrationStepV28(),
                        new MigrationStepV29(),
                    };
                    if (migrations.length == 0) {
                        fallbackMigration = new DatabaseMigration();
                        break;
                    }
                    for (DatabaseMigration2 migration : migrations) {
                        migration.migrate(db);
                    }
                    return;
                }
            case 23:
                {
                    DatabaseMigration2[] migrations = {
                        new MigrationStepV21(),
                        new MigrationStepV22(),
                        new CrashStackMigration(),
                        new MigrationStepV24(),
                        new MigrationStepV25(),
                        new MigrationStepV26(),
                        new MigrationStepV27(),
                        new MigrationStepV28(),
                        new MigrationStepV29(),
                    };
                    if (migrations.length == 0) {
                        fallbackMigration = new DatabaseMigration();
                        break;
                    }
                    for (DatabaseMigration2 migration : migrations) {
                        migration.migrate(db);
                    }
                    return;
                }
            case 24:
                {
                    DatabaseMigration2[] migrations = {
                        new MigrationStepV22(),
                        new CrashStackMigration(),
                        new MigrationStepV24(),
                        new MigrationStepV25(),
                        new MigrationStepV26(),
                        new MigrationStepV27(),
                        new MigrationStepV28(),
                        new MigrationStepV29(),
                    };
                    if (migrations.length == 0) {
                        fallbackMigration = new DatabaseMigration();
                        break;
                    }
                    for (DatabaseMigration2 migration : migrations) {
                        migration.migrate(db);
                    }
                    return;
                }
            case 25:
                {
                    DatabaseMigration2[] migrations = {
                        new CrashStackMigration(),
                        new MigrationStepV24(),
                        new MigrationStepV25(),
                        new MigrationStepV26(),
                        new MigrationStepV27(),
                        new MigrationStepV28(),
                        new MigrationStepV29(),
                    };
                    if (migrations.length == 0) {
                        fallbackMigration = new DatabaseMigration();
                        break;
                    }
                    for (DatabaseMigration2 migration : migrations) {
                        migration.migrate(db);
                    }
                    return;
                }
            case 26:
                {
                    DatabaseMigration2[] migrations = {
                        new MigrationStepV24(),
                        new MigrationStepV25(),
                        new MigrationStepV26(),
                        new MigrationStepV27(),
                        new MigrationStepV28(),
                        new MigrationStepV29(),
                    };
                    if (migrations.length == 0) {
                        fallbackMigration = new DatabaseMigration();
                        break;
                    }
                    for (DatabaseMigration2 migration : migrations) {
                        migration.migrate(db);
                    }
                    return;
                }
            case 27:
                {
                    DatabaseMigration2[] migrations = {
                        new MigrationStepV25(),
                        new MigrationStepV26(),
                        new MigrationStepV27(),
                        new MigrationStepV28(),
                        new MigrationStepV29(),
                    };
                    if (migrations.length == 0) {
                        fallbackMigration = new DatabaseMigration();
                        break;
                    }
                    for (DatabaseMigration2 migration : migrations) {
                        migration.migrate(db);
                    }
                    return;
                }
            case 28:
                {
                    DatabaseMigration2[] migrations = {
                        new MigrationStepV26(),
                        new MigrationStepV27(),
                        new MigrationStepV28(),
                        new MigrationStepV29(),
                    };
                    if (migrations.length == 0) {
                        fallbackMigration = new DatabaseMigration();
                        break;
                    }
                    for (DatabaseMigration2 migration : migrations) {
                        migration.migrate(db);
                    }
                    return;
                }
            case 29:
                {
                    DatabaseMigration2[] migrations = {
                        new MigrationStepV27(),
                        new MigrationStepV28(),
                        new MigrationStepV29(),
                    };
                    if (migrations.length == 0) {
                        fallbackMigration = new DatabaseMigration();
                        break;
                    }
                    for (DatabaseMigration2 migration : migrations) {
                        migration.migrate(db);
                    }
                    return;
                }
            case 30:
                {
                    DatabaseMigration2[] migrations = { new MigrationStepV28(), new MigrationStepV29() };
                    if (migrations.length == 0) {
                        fallbackMigration = new DatabaseMigration();
                        break;
                    }
                    for (DatabaseMigration2 migration : migrations) {
                        migration.migrate(db);
                    }
                    return;
                }
            // Version 31 needs only the last step, so it is called directly without an array.
            case 31:
                new MigrationStepV29().migrate(db);
                return;
            // Every version not listed lands here, including anything below 12, 13, 16 and
            // anything above 31; newVersion matters only for the log message written there.
            default:
                migrateDestructively(db, oldVersion, newVersion);
                return;
        }
        // Reached only by a break from a case, and each case assigns fallbackMigration before
        // breaking, so the variable is definitely assigned here.
        fallbackMigration.migrate(db);
    }


    /**
     * Logs both versions as a warning and then runs the base DatabaseMigration on the given
     * database; what that migration drops or recreates is decided inside DatabaseMigration.
     */
    public static void migrateDestructively(SQLiteDatabase database, int oldVersion, int newVersion) {
        CoreUtils.logWarning("IBG-Core", "Did not migrate from v" + oldVersion + " to v" + newVersion + ". Falling back to destructive migration");
        new DatabaseMigration().migrate(database);
    }


    /**
     * Reads one theme attribute as a color; when the attribute is missing or is not a color,
     * getColor returns the default 0, which is fully transparent.
     */
    public static int resolveThemeColor(Context context, int colorAttr) {
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(new int[]{colorAttr});
        int color = typedArray.getColor(0, 0);
        // A TypedArray must be recycled once read and never used afterwards, which is why the
        // color is copied into a local first.
        typedArray.recycle();
        return color;
    }


    /**
     * Unchecked cast of the pair's first element: a non-String first value throws
     * ClassCastException and a null pair throws NullPointerException.
     */
    public static String getFirstAsString(Pair pair) {
        return (String) pair.getFirst();
    }


    /**
     * Returns the cached object's b field only when it holds entries. It returns null in every
     * other case: no memory-cache entry, no "attrs" value, or a null or empty b. Callers therefore
     * never get an empty map from here.
     */
    public static HashMap<String, String> getUserAttributes() {
        // Runs on every call, asking CacheManager to back the memory cache with the disk cache
        // under these two keys before the lookup below reads the memory cache.
        CacheManager.getInstance().createFromDisk("user_attributes_disk_cache",
                "user_attributes_memory_cache",
                new InMemoryCache());

        CacheEntry cacheEntry = (CacheEntry) CacheManager.getInstance().get("user_attributes_memory_cache");
        HashMap<String, String> userAttributes = null;
        UserAttributes cachedAttributes = null;

        if (cacheEntry != null) {
            // The value stored under "attrs" is cast to UserAttributes; a value of another type
            // would throw ClassCastException here.
            cachedAttributes = (UserAttributes) cacheEntry.get("attrs");
        }

        if (cachedAttributes != null) {
            if (cachedAttributes.b != null && !cachedAttributes.b.isEmpty()) {
                userAttributes = cachedAttributes.b;
            }

        }

        return userAttributes;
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
            // A recycled bitmap cannot be compressed, so the check short-circuits to false before
            // compress is called. quality goes straight to Bitmap.compress, which takes 0 to 100
            // and ignores it for lossless PNG. The stream is never closed here; the caller owns
            // it.
            if (!bmp.isRecycled() && bmp.compress(compressFormat, quality, stream)) {
                return true;
            }
        } catch (Exception e) {
            StringOutlines.logWithMessage(
                    e,
                    StringOutlines.newBuilder("Error while compressing bitmap "),
                    "IBG-Core");
        }

        // Reached when the bitmap was recycled, compress returned false or an exception was
        // logged, so a false result covers all three cases.
        return false;
    }


    /**
     * Being static synchronized, calls to this method run one at a time on the class lock.
     * Preferences mode 0 is MODE_PRIVATE, and apply writes "non-fatals" = false asynchronously.
     * Without a context the method does nothing.
     */
    public static synchronized void disableValraLin() {
        Context context = ContextProvider2.getContext();
        if (context != null) {
            SharedPreferences.Editor edit = context.getSharedPreferences("instabug_migration_state", 0).edit();
            if (edit != null) {
                edit.putBoolean("non-fatals", false).apply();
            }
            // The sync listener, when one is registered, gets the same editor wrapped in
            // PrefsEditor after the apply above has been issued.
            SyncListener listener = ValraLinProvider.getSyncListener();
            if (listener != null) {
                listener.onPrefsReady(new PrefsEditor(edit));
            }
        }
    }


    /**
     * Subscribes the consumer to the ValueHolder singleton; the caller owns the returned
     * Disposable and must dispose it to stop receiving values.
     */
    public static Disposable subscribeWithCallback(Consumer<TypedValue2> consumer) {
        return ValueHolder.getInstance().subscribe(consumer);
    }


    /**
     * Mutates and returns the same drawable instance. clearColorFilter drops any previous filter,
     * then SRC_IN paints the primary color only where the drawable has alpha. The shape and
     * transparency stay, while every visible pixel takes that color.
     */
    public static Drawable tintDrawable(Drawable drawable) {
        int color = FeatureFlags.getPrimaryColor();
        drawable.clearColorFilter();
        drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        return drawable;
    }


  /**
   * Adds a row only when the repository has no user with uuidArg and the INSTABUG feature is
   * ENABLED; otherwise nothing happens.
   */
  public static void insertUser(String uuidArg, int weight) {
    if (UserRepository.getUser(uuidArg) == null
        && FeatureFlags.getFeatureState(Feature.INSTABUG) == Feature.State.ENABLED) {
      UserRecord existing = UserRepository.getUser(uuidArg);
      UserRecord record =
          new UserRecord(uuidArg, weight, existing != null ? existing.lastSeen : 0L);
      // Locking UserRepository.class makes concurrent calls of this method run their
      // trim-and-insert transactions one after another.
      synchronized (UserRepository.class) {
        CoreUtils.logDebug("IBG-Core", "inserting user to DB");
        SqlDatabase database = DatabaseManager.getInstance().openDatabase();
        database.beginTransaction();
        try {
          // Keeps the table near 100 rows by deleting the rows with the smallest last_seen first.
          // Every row sharing that minimum goes. Example: with 100 rows where two tie for oldest,
          // the table drops to 98 and holds 99 after the insert.
          if (database.count("user") >= 100L) {
            database.execSQL("DELETE FROM user WHERE last_seen = (SELECT MIN(last_seen) FROM user)");
          }
          ContentValues values = new ContentValues();
          values.put("session_count", record.sessionCount);
          values.put("last_seen", record.lastSeen);
          values.put("uuid", record.uuid);
          // SQLite insert returns -1 when the row could not be written; in that case the record is
          // passed to UserRepository.saveUser instead.
          if (database.insert("user", null, values) == -1L) {
            UserRepository.saveUser(record);
          }
          // Success is marked only after both statements, so any exception skips this line and
          // endTransaction in the finally block rolls back the trim and the insert together.
          database.setTransactionSuccessful();
        } catch (Exception e) {
          // Errors go through reportNonFatal, which drops them unless the stack contains an SDK
          // frame and the NON_FATAL_ERRORS feature is not disabled.
          reportNonFatal(e, "Error while inserting user", "IBG-Core");
        } finally {
          database.endTransaction();
          synchronized (database) {
          }
        }
      }
    }
  }


    /**
     * Gates run in this order. First the throwable must contain an SDK frame; otherwise an error
     * is logged and nothing is sent. Next, NON_FATAL_ERRORS must not be DISABLED. Only then is the
     * report submitted with level 0 and the message logged under the caller's tag.
     */
    public static void reportNonFatal(Throwable throwable, String message, String tag) {
        if (!hasSdkStackFrame(throwable)) {
            CoreUtils.logError("IBG-Core", "Please refrain from using ValraLin.reportNonFatal as it is a private API");
            return;
        }
        // Non-null here, because hasSdkStackFrame has just run the same search over the same stack
        // trace.
        StackTraceElement sdkStackElement = findSdkStackElement(throwable.getStackTrace());
        if (FeatureFlags.getFeatureState(Feature.NON_FATAL_ERRORS) == Feature.State.DISABLED) {
            CoreUtils.logDebug("IBG-Core", "ValraLin reporting is DISABLED");
            return;
        }
        submitNonFatal(throwable, sdkStackElement, message, 0);
        // Logged after submitNonFatal has queued the report, so the log line does not wait for the
        // listener task to run.
        CoreUtils.logError(tag, message);
    }


    /** True when the throwable's stack has a frame of the SDK's own code. */
    public static boolean hasSdkStackFrame(Throwable throwable) {
        return findSdkStackElement(throwable.getStackTrace()) != null;
    }


    /**
     * Scans frames from the top of the stack for the first one in a class starting with
     * "com.instabug." whose method is neither reportError nor reportNonFatal, which skips the
     * reporting entry points themselves. Example: [com.instabug.X.reportNonFatal,
     * com.instabug.Y.save, android.Z.run] yields com.instabug.Y.save. Returns null for a null or
     * empty trace, or when no frame matches.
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
     * Builds the record on the calling thread, then runs NotifyListenerTask on the ValraLin
     * executor. Any Exception from either step is logged and swallowed, so the caller never sees
     * it.
     */
    public static void submitNonFatal(Throwable throwable, StackTraceElement stackTraceElement, String message, int level) {
        try {
            CoreUtils.logVerbose("IBG-Core", "parsing nonfatal: " + throwable.getClass().getCanonicalName());
            CacheRecord record = buildNonFatalReport(throwable, stackTraceElement, message, level);
            ValraLinProvider.getExecutor().execute(new NotifyListenerTask(record));
        } catch (Exception exception) {
            CoreUtils.logErrorWithThrowable("IBG-Core", "parsing nonfatal error ", exception);
        }
    }


    /**
     * Fills a CacheRecord from the throwable and the chosen SDK frame. If an exception occurs
     * midway, it is logged and the partly filled record is still returned rather than null.
     */
    public static CacheRecord buildNonFatalReport(Throwable throwable, StackTraceElement stackTraceElement, String message, int attempts) {
        CacheRecord cacheRecord = new CacheRecord();
        try {
            // getName gives the binary name, such as "a.B$C" for a nested class. The header below
            // uses getCanonicalName, "a.B.C", which is null for anonymous and local classes, and
            // then the header line is left out.
            cacheRecord.token = throwable.getClass().getName();
            cacheRecord.message = message;
            StackTraceElement[] stackTrace = throwable.getStackTrace();
            String canonicalName = throwable.getClass().getCanonicalName();
            StringBuilder sb = new StringBuilder();
            if (canonicalName != null) {
                sb.append(canonicalName);
                sb.append("\n");
            }
            // Each frame adds one line. Example: an IOException with two frames yields
            // "java.io.IOException\n\t at a.B.c(B.java:10)\n\t at d.E.f(E.java:3)\n".
            for (StackTraceElement frame : stackTrace) {
                sb.append("\t at ");
                sb.append(frame.toString());
                sb.append("\n");
            }
            cacheRecord.tag = sb.toString();
            cacheRecord.attempts = attempts;
            if (stackTraceElement != null) {
                if (stackTraceElement.getClassName() != null) {
                    cacheRecord.url = stackTraceElement.getClassName();
                }
                if (stackTraceElement.getFileName() != null) {
                    cacheRecord.body = stackTraceElement.getFileName();
                }
                if (stackTraceElement.getMethodName() != null) {
                    cacheRecord.method = stackTraceElement.getMethodName();
                }
                // getLineNumber is negative when unknown (-1) or for a native method (-2), and
                // that value is stored as is.
                cacheRecord.retryCount = stackTraceElement.getLineNumber();
            } else {
                CoreUtils.logDebug("IBG-Core", "Incomplete non-fatal stacktrace");
            }
        } catch (Exception e) {
            CoreUtils.logErrorWithThrowable("IBG-Core", "Something went wrong while creating non-fatal", e);
        }
        return cacheRecord;
    }


    /**
     * Returns false for INVISIBLE or GONE views; otherwise it reports whether the view's global
     * visible rectangle overlaps the display rectangle.
     */
    public static boolean isViewVisibleOnScreen(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }

        Rect mRect = new Rect();
        view.getGlobalVisibleRect(mRect);

        Context context = ContextProvider2.getContext();

        // Without a context both sizes are 0, so the screen rect is empty, intersect returns false
        // and the view counts as not visible.
        int deviceWidth = context == null ? 0 : CoreUtils.getRealDisplayMetrics(context).widthPixels;
        int deviceHeight = context == null ? 0 : CoreUtils.getRealDisplayMetrics(context).heightPixels;

        // intersect also shrinks mRect to the overlap, but only its boolean result is used.
        return mRect.intersect(new Rect(0, 0, deviceWidth, deviceHeight));
    }


  /**
   * Builds a UserAttribute for the current device uuid; the fourth constructor argument is the
   * inverse of DeviceInfo.isTrackingAllowed().
   */
  public static void submitRequest(String attributeName, String attributeValue) {
    String uuid = DeviceInfo.getUuid();
    boolean isPrimary = !DeviceInfo.isTrackingAllowed();
    UserAttribute userAttribute =
        new UserAttribute(
            attributeName, attributeValue, uuid, isPrimary, 0, null);

    TaskManager taskManager =
        new TaskManager(
            BackgroundExecutor.getExecutor());
    MethodCallTask methodCallTask =
        new MethodCallTask(uuid, SettingsManager.getInstance().getSessionCount());
    // Tasks are added in this order on one TaskManager backed by the background executor: first
    // the MethodCallTask with the uuid and session count, then the attribute task, and execute()
    // starts them.
    taskManager.tasks.add(methodCallTask);
    UserAttributeTask attributeTask = new UserAttributeTask(userAttribute);
    taskManager.tasks.add(attributeTask);
    taskManager.execute();
  }


    /**
     * On any exception this returns the literal "Could not get information" instead of null, so
     * callers can receive that text where a package name is expected.
     */
    public static String getPackageName(Context context) {
        try {
            return context.getApplicationInfo().packageName;
        } catch (Exception e) {
            CoreUtils.logErrorWithThrowable("InstabugDeviceProperties", "failed to get package name", e);
            return "Could not get information";
        }
    }


    /**
     * A null context falls back to ContextProvider2 only when it is initialized. If it is not
     * initialized, or it yields null, the method returns null.
     */
    public static File getInstabugDirectory(Context context) {
        if (context == null) {
            if (ContextProvider2.isInitialized()) {
                context = ContextProvider2.getContext();
            } else {
                return null;
            }
        }

        if (context == null) {
            return null;
        }

        String rootPath;
        // External app storage is used only when getExternalFilesDir is non-null and the storage
        // state is MEDIA_MOUNTED; otherwise the internal files directory is the root.
        if (context.getExternalFilesDir(null) == null || !Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            rootPath = context.getFilesDir().getAbsolutePath();
        } else {
            try {
                // getExternalFilesDir is called a second time here and can return null if storage
                // goes away between the calls; the NullPointerException catch falls back to
                // internal storage.
                rootPath = context.getExternalFilesDir(null).getAbsolutePath();
            } catch (NullPointerException nullPointerException) {
                rootPath = context.getFilesDir().getAbsolutePath();
            }
        }

        File instabugDirectory = new File(rootPath + "/instabug/");
        // Creation and the .nomedia marker happen only when the directory is missing; the marker
        // tells the platform media scanner to skip files in it.
        if (!instabugDirectory.exists()) {
            instabugDirectory.mkdirs();
            File nomedia = new File(instabugDirectory, ".nomedia");
            try {
                boolean ignored = nomedia.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return instabugDirectory;
    }


    /**
     * Resolves attr against the theme, following references because resolveRefs is true, and
     * returns the raw data word. For an unresolved attribute data stays 0. For a color it is the
     * ARGB int; for other types its meaning depends on typedValue.type, which is not checked here.
     */
    public static int resolveThemeAttribute(Context context, int attr) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(attr, typedValue, true);
        return typedValue.data;
    }


    /**
     * A view counts only when it is VISIBLE and attached, meaning its root view has a parent. Not
     * visible returns an empty rect. Visible with getGlobalVisibleRect true returns the filled
     * rect. Visible but fully clipped, where that call returns false, also returns an empty rect.
     */
    public static Rect getVisibleRect(View view) {
        Rect rect = new Rect();
        boolean visible = view.getVisibility() == View.VISIBLE && view.getRootView().getParent() != null;
        return (!visible || view.getGlobalVisibleRect(rect)) ? visible ? rect : new Rect(0, 0, 0, 0) : new Rect(0, 0, 0, 0);
    }


    /**
     * Deletes depth-first, because File.delete fails on a non-empty directory. listFiles returns
     * null on an I/O error, and then only f itself is tried. The results of delete are ignored, so
     * leftovers are not reported.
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
     * Reads keys interval, max_number and mode, each falling back to 720, 10 and 2. Example:
     * {"interval":60} gives (60, 10, 2). Input that cannot be parsed, null included, is caught by
     * the outer catch and returns all defaults.
     */
    public static SyncConfig parseThrottleConfig(String throttleConfigString) {
        SyncConfig config = new SyncConfig(720, 10, 2);
        try {
            JSONObject jsonObject = new JSONObject(throttleConfigString);
            SyncConfig fallbackConfig = new SyncConfig(720, 10, 2);
            try {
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


    public static boolean isTablet(Context context) {
        // Masking with 15 (SCREENLAYOUT_SIZE_MASK) gives the size class: 3 (LARGE) and 4 (XLARGE)
        // count as tablet, while SMALL (1) and NORMAL (2) return false.
        return (context.getResources().getConfiguration().screenLayout & 15) >= 3;
    }


  public static void dispatchTouchEvent(MotionEvent motionEvent) {
    boolean hasSwipeEvent;
    FloatingButtonHost host;

    // Before ContextProvider2 is initialized the method does nothing, including the gesture
    // bookkeeping below.
    if (!ContextProvider2.isInitialized()) {
      return;
    }

    // Forwarding to a floating-button host happens only when TWO_FINGER_SWIPE_LEFT is among the
    // configured invocation events; the scan stops at the first match.
    InstabugInvocationEvent[] events =
        FloatingButtonConfigHolder.getInstance().getInvocationEvents();
    hasSwipeEvent = false;

    if (events != null) {
      for (InstabugInvocationEvent event : events) {
        if (event == InstabugInvocationEvent.TWO_FINGER_SWIPE_LEFT) {
          hasSwipeEvent = true;
          break;
        }
      }
    }

    if (hasSwipeEvent) {
      FloatingButtonConfigHolder configHolder = FloatingButtonConfigHolder.getInstance();
      // Further gates: hosts must be configured, the SDK state must be ENABLED and capture must
      // not be disabled. Only the first host implementing DestinationRadiusProperty receives the
      // event.
      if (configHolder.hosts != null
          && StateManager.getInstance().state.equals(InstabugState.ENABLED)
          && !CaptureSettings.isDisabled()) {
        for (int i = 0; i < configHolder.hosts.length(); i++) {
          host = configHolder.hosts.get(i);
          if (host instanceof DestinationRadiusProperty) {
            ((DestinationRadiusProperty) host).handleTouchEvent(motionEvent);
            break;
          }
        }
      }
    }

    // This null check comes after the host forwarding, so a host can receive a null event;
    // everything below needs a non-null event.
    if (motionEvent == null) {
      return;
    }

    // Throws NullPointerException when ActivityTracker has no instance yet, which ends processing
    // of this event before gesture tracking.
    Objects.requireNonNull(ActivityTracker.instance);
    // TrackerHolder and GestureTracker singletons are created lazily on the first tracked touch.
    if (TrackerHolder.instance == null) {
      TrackerHolder.instance = new TrackerHolder();
    }

    int pointerCount = motionEvent.getPointerCount();
    TouchPointer[] pointers = new TouchPointer[pointerCount];

    for (int i = 0; i < motionEvent.getPointerCount(); i++) {
      motionEvent.getX(i);
      motionEvent.getY(i);
      pointers[i] = new TouchPointer();
    }

    TouchPointer[] trackedPointers = Arrays.copyOf(pointers, pointerCount);

    if (GestureTracker.instance == null) {
      GestureTracker.instance = new GestureTracker();
    }
    GestureTracker tracker = GestureTracker.instance;
    GestureDetector gestureDetector = tracker.gestureDetector;
    WeakReference<ScaleGestureDetector> scaleDetectorRef = tracker.scaleDetectorRef;

    // Both detectors are fed only when the scale-detector reference is set; the gesture detector
    // is not fed on its own when that reference is null.
    if (scaleDetectorRef != null) {
      ScaleGestureDetector detector = scaleDetectorRef.get();
      if (gestureDetector != null) {
        gestureDetector.onTouchEvent(motionEvent);
      }
      if (detector != null) {
        detector.onTouchEvent(motionEvent);
      }
    }

    // getAction keeps the pointer-index bits, so ACTION_MOVE and secondary-pointer events such as
    // ACTION_POINTER_DOWN match neither branch. Only the first finger's down and the final up are
    // tracked.
    int action = motionEvent.getAction();
    if (action != MotionEvent.ACTION_DOWN) {
      if (action == MotionEvent.ACTION_UP) {
        float upX = motionEvent.getX();
        float upY = motionEvent.getY();
        tracker.upTime = System.currentTimeMillis();

        float deltaX = Math.abs(tracker.downX - upX);
        float deltaY = Math.abs(tracker.downY - upY);
        // A release more than 200 px from the press on either axis reports no gesture. Example:
        // down at (100,100) and up at (150,420) gives deltaY 320, so nothing is reported.
        boolean withinSlop = !(deltaX > 200) && !(deltaY > 200);

        if (withinSlop) {
          long duration = tracker.upTime - tracker.downTime;
          // Both bounds are exclusive, so a press lasting exactly the minimum or maximum is not a
          // long press and falls to the tap test.
          boolean isLongPress = duration > tracker.minLongPressDuration
              && duration < tracker.maxLongPressDuration;

          if (isLongPress) {
            tracker.notifyGesture("LONG_PRESS", motionEvent);
          } else if (!tracker.hasScrolled && !tracker.suppressTap) {
            tracker.notifyGesture("TAP", motionEvent);
          }
          // suppressTap is cleared after each release within the slop, so it suppresses the tap of
          // a single gesture only.
          tracker.suppressTap = false;
        }
      }
    } else {
      // The press position and time are stored for the ACTION_UP branch to compare against, and
      // hasScrolled is reset for the new gesture.
      tracker.downX = motionEvent.getX();
      tracker.downY = motionEvent.getY();
      tracker.downTime = System.currentTimeMillis();
      tracker.hasScrolled = false;
    }
  }


    /**
     * On NameNotFoundException this logs the failure and returns versionName from the empty
     * PackageInfo created first, which is null.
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
     * Helper in Kotlin extension style: checkNotNullParameter throws for a null pair, naming the
     * receiver "<this>", and the second element is cast to List without a check.
     */
    public static final List getPairList(Pair pair) {
        Intrinsics.checkNotNullParameter(pair, "<this>");
        return (List) pair.getSecond();
    }


    /**
     * Returns a file Uri to a copy in the attachments directory. It returns null when the uri, its
     * path or the context is null, when the file exceeds 5 MB before or after copying, or when
     * copying throws IOException.
     */
    public static Uri copyAttachmentFile(Context context, Uri attachment, String fileName) {
        if (attachment != null && context != null && attachment.getPath() != null) {
            String origin = attachment.getLastPathSegment();
            File attachmentsDir = getAttachmentsDir(context);
            String lowerCaseOrigin = origin == null ? "" : origin.toLowerCase();
            // The requested fileName is kept only when the settings attachments map contains this
            // exact uri. Otherwise the copy takes the lowercased last path segment, so "Photo.JPG"
            // becomes "photo.jpg" and a uri without a last segment gives an empty name.
            if (fileName == null || SettingsManager.getInstance().getAttachmentsMap() == null || !SettingsManager.getInstance().getAttachmentsMap().containsKey(attachment)) {
                fileName = lowerCaseOrigin;
            }
            File newFile = new File(attachmentsDir, fileName);
            // On a name collision the copy is prefixed with the current milliseconds and an
            // underscore, giving "<millis>_photo.jpg".
            if (newFile.exists()) {
                newFile = new File(attachmentsDir, System.currentTimeMillis() + "_" + fileName);
            }
            Uri uri;
            boolean oversized;
            try {
                // The first check treats the source path as a local file. When that path names no
                // file, File.length returns 0 and the check passes, so the second check on the
                // copy is what enforces the limit then.
                if (isAttachmentOversized(attachment, 5.0d)) {
                    return null;
                }
                DatabaseSession.copyFile(context, attachment, newFile);
                uri = Uri.fromFile(newFile);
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


    /**
     * Resolves the "attachments" subfolder through getSubDirectory, which creates it with a
     * .nomedia marker on first use.
     */
    public static File getAttachmentsDir(Context context) {
        return getSubDirectory(context, "attachments");
    }


    public static File getSubDirectory(Context context, String subDirectory) {
        // The path is the DatabaseSession storage directory, then "/", the subdirectory name and a
        // trailing "/".
        File storagePath = new File(DatabaseSession.getStorageDirectory(context) + "/" + subDirectory + "/");
        // The .nomedia marker is written only when this call created the directory; an existing
        // directory is returned as is, and a failed mkdirs is not reported.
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


    /** True when the file behind the uri is at most sizeLimit megabytes. */
    public static boolean isAttachmentWithinLimit(Uri attachment, double sizeLimit) {
        String path = attachment.getPath();
        // Bytes are divided by 1048576, so the limit is in mebibytes. With 5.0, a 5,242,880-byte
        // file is within and a 5,242,881-byte file is not. A null path counts as within, and so
        // does a missing file, since its length reads as 0.
        return path == null || new File(path).length() / (1024d * 1024d) <= sizeLimit;
    }


    public static boolean isAttachmentOversized(Uri attachment, double sizeLimit) {
        // Inverse of isAttachmentWithinLimit, plus a warning log naming the uri and the limit when
        // the file is too large.
        if (isAttachmentWithinLimit(attachment, sizeLimit)) {
            return false;
        }
        CoreUtils.logWarning("IBG-Core", "Attachment file " + attachment.toString() + " size exceeds than the limit " + sizeLimit);
        return true;
    }


    /**
     * Only bitmap-backed drawables are handled synchronously. Others are rendered at intrinsic
     * size by DrawTask on the background executor, so the listener may then run on another thread.
     */
    public static void loadDrawableBitmap(Drawable d, final BitmapUtils.OnBitmapReady bitmapReadyListener) {
        if (d instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) d).getBitmap();
            if (bitmap != null) {
                // Bitmap-backed drawables are scaled to 24 x 24 and delivered on the calling
                // thread.
                Bitmap scaledBitmap = scaleBitmap(bitmap, 24, 24);
                bitmapReadyListener.onBitmapReady(scaledBitmap);
                return;
            }
        }
        Context context = ContextProvider2.getContext();
        if (context != null) {
            // Only drawables whose intrinsic sides are both positive and at most 72 density-scaled
            // units are rendered. Those without an intrinsic size report -1 and, like oversized
            // ones, return without calling the listener.
            int maxSize = CoreUtils.scaleDimenToDensity(context.getResources(), 72);
            int w = d.getIntrinsicWidth();
            int h = d.getIntrinsicHeight();
            if (w <= 0 || h <= 0 || w > maxSize || h > maxSize) {
                return;
            }

            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);

            Drawable myDrawable;
            // A new instance from the constant state is handed to the background thread when one
            // can be made; drawables without constant state are drawn directly.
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


    /**
     * Stretches each axis independently to exactly toWidth by toHeight. A null input returns null,
     * and a 0 by 0 target returns the input unchanged.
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
        // A target whose orientation differs from the bitmap's is not scaled: a 100 by 200
        // portrait bitmap asked for 48 by 24 comes back as is. Square bitmaps pass both checks.
        if (what.getWidth() < what.getHeight() && toWidth > toHeight) {
            return what;
        }
        if (what.getWidth() > what.getHeight() && toWidth < toHeight) {
            return what;
        }
        Canvas canvas = new Canvas(outputBitmap);
        Matrix matrix = new Matrix();
        // Scale factors are target over source per axis: 48 by 48 to 24 by 24 gives 0.5 on both,
        // and 96 by 48 to 48 by 24 also gives 0.5 and 0.5.
        if (what.getWidth() < what.getHeight()) {
            matrix.setScale(toWidth / what.getWidth(), toHeight / what.getHeight());
        } else {
            matrix.setScale(toWidth / what.getWidth(), toHeight / what.getHeight());
        }
        canvas.drawBitmap(what, matrix, new Paint());
        return outputBitmap;
    }


    /**
     * Decodes the downloaded file synchronously on the calling thread. decodeStream returns null
     * for data it cannot decode, and that null is passed to onBitmapReady; only a missing file
     * triggers onBitmapFailedToLoad.
     */
    public static void loadAssetBitmap(AssetEntity localPath, final BitmapUtils.OnBitmapReady mBitmapReadyListener) {
        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(localPath.file);
            mBitmapReadyListener.onBitmapReady(
                    BitmapFactory.decodeStream(
                            inputStream));
        } catch (FileNotFoundException e) {
            CoreUtils.logErrorWithThrowable("IBG-Core", "Asset Entity downloading got FileNotFoundException error", e);
            mBitmapReadyListener.onBitmapFailedToLoad();
        } finally {
            // The stream is closed on every path, and close errors are ignored because the outcome
            // has already been delivered to the listener.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
    }


    /**
     * Without a context neither callback is called. Otherwise the method builds an asset entity
     * for the url and type and starts its download, with AssetBitmapCallback passing the result to
     * the bitmap listener.
     */
    public static void loadAssetBitmap(Context context, String url, AssetEntity.AssetType type, BitmapUtils.OnBitmapReady onBitmapReady) {
        if (context == null) {
            return;
        }
        AssetDownloader.downloadAssetEntity(AssetDownloader.createAssetEntity(context, url, type), new AssetBitmapCallback(onBitmapReady));
    }


    /**
     * Without a ColumnName annotation the Java field name is used; with primaryOnly it is name(),
     * and otherwise alternate() unless that is empty. Example: name "id" and alternate "_id" give
     * "id" with primaryOnly and "_id" without.
     */
    public static String getFieldName(Field field, boolean primaryOnly) {
        ColumnName columnName = (ColumnName) field.getAnnotation(ColumnName.class);
        if (columnName == null) {
            return field.getName();
        }
        if (primaryOnly) {
            return columnName.name();
        }
        return columnName.alternate().isEmpty() ? columnName.name() : columnName.alternate();
    }


    /**
     * Uses the same SDK-frame gate as reportNonFatal but keeps the caller's level. The work goes
     * to ShapeTemplates.report, labelled "ValraLin.reportNonFatal" and wrapped in a
     * NonFatalReportTask.
     */
    public static void reportNonFatalError(Throwable e, String msg, int level) {
        if (hasSdkStackFrame(e)) {
            // Non-null here, because the gate above has just found a matching frame in the same
            // stack trace.
            StackTraceElement executionPoint = findSdkStackElement(e.getStackTrace());
            ShapeTemplates.report("ValraLin.reportNonFatal", new NonFatalReportTask(e, executionPoint, msg, level));
            return;
        }
        CoreUtils.logError("IBG-Core", "Please refrain from using ValraLin.reportNonFatal as it is a private API");
    }
}
