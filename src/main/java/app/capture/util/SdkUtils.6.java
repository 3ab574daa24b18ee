package app.capture.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import app.core.ContextProvider2;
import app.session.events.SessionExperiments;
import app.session.events.StringListConverter;
import app.cache.model.CacheRecord;
import app.db.statement.ContentValuesBuilder;
import app.db.statement.DecodingCursor;
import app.db.statement.SqliteStore;
import app.db.statement.QueryArg;
import app.db.Callback;
import t.r.i.uuid.DeviceInfo;
import t.r.i.uuid.UuidSyncCallbackTask;
import app.capture.FeatureFlags;
import app.ui.ActivityEntry;
import app.db.migration.DatabaseMigration;
import app.db.migration.DatabaseMigration2;
import app.db.migration.MigrationStepV12;
import app.db.migration.AttachmentsMigration;
import app.db.migration.EventsMigration;
import app.db.migration.ExperimentsMigration;
import app.db.migration.MigrationStepV16;
import app.db.migration.CrashesMigration;
import app.db.migration.LogsMigration;
import app.db.migration.MigrationStepV19;
import app.db.migration.MigrationStepV20;
import app.db.migration.MigrationStepV21;
import app.db.migration.MigrationStepV22;
import app.db.migration.CrashStackMigration;
import app.db.migration.MigrationStepV24;
import app.db.migration.MigrationStepV25;
import app.db.migration.MigrationStepV26;
import app.db.migration.MigrationStepV27;
import app.db.migration.MigrationStepV28;
import app.db.migration.IxneNorState;
import app.db.migration.IxneNorViewEvent;
import app.db.migration.FragmentViewTracker;
import app.util.SdkLogger;
import threading.BackgroundExecutor;

import lib.collections.LazyUtils;

public class SdkUtils {

    /**
     * Builds a record for a non-fatal throwable. It never returns null: if anything fails,
     * including a null throwable, the error is logged and the partly filled record is returned.
     */
    public static CacheRecord buildNonFatalReport(Throwable throwable, StackTraceElement stackTraceElement, String message, int attempts) {
        CacheRecord cacheRecord = new CacheRecord();
        try {
            // getName keeps the binary form, such as Outer$Inner for a nested class, while the
            // text header below uses the canonical name.
            cacheRecord.token = throwable.getClass().getName();
            cacheRecord.message = message;
            StackTraceElement[] stackTrace = throwable.getStackTrace();
            String canonicalName = throwable.getClass().getCanonicalName();
            StringBuilder sb = new StringBuilder();
            // Anonymous and local classes have no canonical name, so the header line is skipped
            // and the text starts with the first frame.
            if (canonicalName != null) {
                sb.append(canonicalName);
                sb.append("\n");
            }
            // Each frame becomes one line. For an IllegalStateException thrown in a.B.c at line 10
            // the text reads "java.lang.IllegalStateException\n\t at a.B.c(B.java:10)\n".
            for (StackTraceElement frame : stackTrace) {
                sb.append("\t at ");
                sb.append(frame.toString());
                sb.append("\n");
            }
            cacheRecord.tag = sb.toString();
            cacheRecord.attempts = attempts;
            // The location fields come only from the given frame, not from the throwable's own
            // stack; without a frame they stay unset and a message is logged.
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
                // The line number is stored as is, so it can be negative when the frame has none,
                // for example -2 for a native method.
                cacheRecord.retryCount = stackTraceElement.getLineNumber();
            } else {
                SdkLogger.logMessage("IBG-Core", "Incomplete non-fatal stacktrace");
            }
        } catch (Exception e) {
            SdkLogger.logError("IBG-Core", "Something went wrong while creating non-fatal", e);
        }
        return cacheRecord;
    }

    /**
     * Maps one session's experiments into column values; the experiment list is stored as a single
     * string joined by StringListConverter.
     */
    public static final ContentValuesBuilder toSessionRecord(SessionExperiments sessionExperiments) {
        Intrinsics.checkNotNullParameter(sessionExperiments, "<this>");
        ContentValuesBuilder contentValuesBuilder = new ContentValuesBuilder();
        contentValuesBuilder.putLong("session_serial", sessionExperiments.sessionSerial, true);
        List list = sessionExperiments.experiments;
        contentValuesBuilder.putString("experiment_array", StringListConverter.INSTANCE.joinList(list), false);
        contentValuesBuilder.putInteger("experiments_dropped_count", sessionExperiments.droppedCount, false);
        return contentValuesBuilder;
    }

    /**
     * Bits of mask reset the matching argument to null before use: 2 columns, 4 groupBy, 8 having,
     * 16 orderBy, 32 limit, 64 pair. For example mask 98 (2 + 32 + 64) passes null columns, no
     * limit and no selection.
     */
    public static DecodingCursor queryTable(SqliteStore sqliteStore, String table, String[] requestedColumns, String groupBy, String having, String orderBy, String limit, Pair pair, int mask) {
        if ((mask & 2) != 0) {
            requestedColumns = null;
        }
        String[] columns = requestedColumns;
        if ((mask & 4) != 0) {
            groupBy = null;
        }
        if ((mask & 8) != 0) {
            having = null;
        }
        if ((mask & 16) != 0) {
            orderBy = null;
        }
        if ((mask & 32) != 0) {
            limit = null;
        }
        if ((mask & 64) != 0) {
            pair = null;
        }
        // Defaults are applied before these checks, so the store and table must be non-null
        // whatever mask holds; no bit resets table.
        Intrinsics.checkNotNullParameter(sqliteStore, "<this>");
        Intrinsics.checkNotNullParameter(table, "table");
        // The pair's first value, via getFirstAsString, becomes the selection and its second the
        // list of selection arguments; a null pair sends neither.
        return sqliteStore.query(table, columns, pair == null ? null : SdkUtils.getFirstAsString(pair), pair == null ? null : SdkUtils.getPairList(pair), null, null, orderBy, limit);
    }

    /**
     * Changes and returns the same drawable; no copy is made. SRC_IN keeps the drawable's shape
     * and alpha and fills it with the tint color from FeatureFlags.
     */
    public static Drawable tintDrawable(Drawable drawable) {
        int color = FeatureFlags.getTintColor();
        // Any earlier filter is removed first, so only the tint applies.
        drawable.clearColorFilter();
        drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        return drawable;
    }

    /**
     * With a cached value the callback runs at once on the calling thread. Otherwise the value is
     * fetched on the calling thread and stored before the callback is handed to
     * UuidSyncCallbackTask on BackgroundExecutor.
     */
    public static void fetchCachedValue(Callback<String> callback) {
        if (DeviceInfo.cachedValue != null) {
            callback.onResult(DeviceInfo.cachedValue);
        } else {
            // If fetchValue gives null, the cache stays empty and the next call fetches again.
            DeviceInfo.cachedValue = DeviceInfo.fetchValue();
            BackgroundExecutor.execute(new UuidSyncCallbackTask(callback));
        }
    }

    /**
     * Wraps each string in a QueryArg with the same isString flag, keeping the order; bit 1 of
     * mask forces isString to true. An empty list gives an empty list.
     */
    public static List wrapStrings(List list, boolean isString, int mask) {
        if ((mask & 1) != 0) {
            isString = true;
        }
        Intrinsics.checkNotNullParameter(list, "<this>");
        ArrayList arrayList = new ArrayList<>(LazyUtils.sizeOrDefault(list, 10));
        // Every element must be a String; anything else fails here with ClassCastException.
        for (String value : (List<String>) list) {
            arrayList.add(new QueryArg(value, isString));
        }
        return arrayList;
    }

    /**
     * Returns the app's version code, or -1 when there is no context or the package lookup fails;
     * a failure is logged, not thrown.
     */
    public static Integer getVersionCode() {
        int fallback = -1;
        Integer valueOf = -1;
        try {
            Context context = ContextProvider2.getContext();
            Integer versionCode = context != null
                    ? context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode : fallback;
            if (versionCode != null) {
                valueOf = versionCode;
            }
        } catch (Exception e) {
            SdkLogger.logError("IBG-Core", e.getClass().getSimpleName(), e);
        }
        return valueOf;
    }

    /**
     * The pair's second value must be a List, or the cast throws ClassCastException.
     */
    public static final List getPairList(Pair pair) {
        Intrinsics.checkNotNullParameter(pair, "<this>");
        return (List) pair.getSecond();
    }

    /**
     * Upgrades the schema from oldVersion by running a fixed chain of steps on the given database;
     * newVersion is only used by the default branch.
     */
    public static void runMigrations(SQLiteDatabase database, int oldVersion, int newVersion) {
        try {
            // Each starting version applies every later migration step in order;
            // the fallback migration only runs when a step list is empty.
            DatabaseMigration2 fallbackMigration;
            // Each case's list is the previous case's list without its first step, so a new step
            // must be appended at the end of every list, in the same order. Case numbers and step
            // class names don't line up, for example version 21 starts at MigrationStepV19; the
            // lists alone decide what runs.
            switch (oldVersion) {
                case 12:
                    {
                        DatabaseMigration[] migrationSteps = {new MigrationStepV12(), new AttachmentsMigration(), new EventsMigration(), new ExperimentsMigration(), new MigrationStepV16(), new CrashesMigration(), new LogsMigration(), new MigrationStepV19(), new MigrationStepV20(), new MigrationStepV21(), new MigrationStepV22(), new CrashStackMigration(), new MigrationStepV24(), new MigrationStepV25(), new MigrationStepV26(), new MigrationStepV27(), new MigrationStepV28(), new IxneNorState(), new IxneNorViewEvent(), new FragmentViewTracker()};
                        if (migrationSteps.length == 0) {
                            fallbackMigration = new DatabaseMigration2();
                            break;
                        }
                        // Steps run in array order on the same database. A step that throws ends
                        // the loop, so later steps never run and the error leaves through the
                        // outer catch.
                        for (DatabaseMigration step : migrationSteps) {
                            step.apply(database);
                        }
                        return;
                    }
                case 14:
                    {
                        DatabaseMigration[] migrationSteps = {new AttachmentsMigration(), new EventsMigration(), new ExperimentsMigration(), new MigrationStepV16(), new CrashesMigration(), new LogsMigration(), new MigrationStepV19(), new MigrationStepV20(), new MigrationStepV21(), new MigrationStepV22(), new CrashStackMigration(), new MigrationStepV24(), new MigrationStepV25(), new MigrationStepV26(), new MigrationStepV27(), new MigrationStepV28(), new IxneNorState(), new IxneNorViewEvent(), new FragmentViewTracker()};
                        if (migrationSteps.length == 0) {
                            fallbackMigration = new DatabaseMigration2();
                            break;
                        }
                        for (DatabaseMigration step : migrationSteps) {
                            step.apply(database);
                        }
                        return;
                    }
                case 15:
                    {
                        DatabaseMigration[] migrationSteps = {new EventsMigration(), new ExperimentsMigration(), new MigrationStepV16(), new CrashesMigration(), new LogsMigration(), new MigrationStepV19(), new MigrationStepV20(), new MigrationStepV21(), new MigrationStepV22(), new CrashStackMigration(), new MigrationStepV24(), new MigrationStepV25(), new MigrationStepV26(), new MigrationStepV27(), new MigrationStepV28(), new IxneNorState(), new IxneNorViewEvent(), new FragmentViewTracker()};
                        if (migrationSteps.length == 0) {
                            fallbackMigration = new DatabaseMigration2();
                            break;
                        }
                        for (DatabaseMigration step : migrationSteps) {
                            step.apply(database);
                        }
                        return;
                    }
                case 17:
                    {
                        DatabaseMigration[] migrationSteps = {new ExperimentsMigration(), new MigrationStepV16(), new CrashesMigration(), new LogsMigration(), new MigrationStepV19(), new MigrationStepV20(), new MigrationStepV21(), new MigrationStepV22(), new CrashStackMigration(), new MigrationStepV24(), new MigrationStepV25(), new MigrationStepV26(), new MigrationStepV27(), new MigrationStepV28(), new IxneNorState(), new IxneNorViewEvent(), new FragmentViewTracker()};
                        if (migrationSteps.length == 0) {
                            fallbackMigration = new DatabaseMigration2();
                            break;
                        }
                        for (DatabaseMigration step : migrationSteps) {
                            step.apply(database);
                        }
                        return;
                    }
                case 18:
                    {
                        DatabaseMigration[] migrationSteps = {new MigrationStepV16(), new CrashesMigration(), new LogsMigration(), new MigrationStepV19(), new MigrationStepV20(), new MigrationStepV21(), new MigrationStepV22(), new CrashStackMigration(), new MigrationStepV24(), new MigrationStepV25(), new MigrationStepV26(), new MigrationStepV27(), new MigrationStepV28(), new IxneNorState(), new IxneNorViewEvent(), new FragmentViewTracker()};
                        if (migrationSteps.length == 0) {
                            fallbackMigration = new DatabaseMigration2();
                            break;
                        }
                        for (DatabaseMigration step : migrationSteps) {
                            step.apply(database);
                        }
                        return;
                    }
                case 19:
                    {
                        DatabaseMigration[] migrationSteps = {new CrashesMigration(), new LogsMigration(), new MigrationStepV19(), new MigrationStepV20(), new MigrationStepV21(), new MigrationStepV22(), new CrashStackMigration(), new MigrationStepV24(), new MigrationStepV25(), new MigrationStepV26(), new MigrationStepV27(), new MigrationStepV28(), new IxneNorState(), new IxneNorViewEvent(), new FragmentViewTracker()};
                        if (migrationSteps.length == 0) {
                            fallbackMigration = new DatabaseMigration2();
                            break;
                        }
                        for (DatabaseMigration step : migrationSteps) {
                            step.apply(database);
                        }
                        return;
                    }
                case 20:
                    {
                        DatabaseMigration[] migrationSteps = {new LogsMigration(), new MigrationStepV19(), new MigrationStepV20(), new MigrationStepV21(), new MigrationStepV22(), new CrashStackMigration(), new MigrationStepV24(), new MigrationStepV25(), new MigrationStepV26(), new MigrationStepV27(), new MigrationStepV28(), new IxneNorState(), new IxneNorViewEvent(), new FragmentViewTracker()};
                        if (migrationSteps.length == 0) {
                            fallbackMigration = new DatabaseMigration2();
                            break;
                        }
                        for (DatabaseMigration step : migrationSteps) {
                            step.apply(database);
                        }
                        return;
                    }
                case 21:
                    {
                        DatabaseMigration[] migrationSteps = {new MigrationStepV19(), new MigrationStepV20(), new MigrationStepV21(), new MigrationStepV22(), new CrashStackMigration(), new MigrationStepV24(), new MigrationStepV25(), new MigrationStepV26(), new MigrationStepV27(), new MigrationStepV28(), new IxneNorState(), new IxneNorViewEvent(), new FragmentViewTracker()};
                        if (migrationSteps.length == 0) {
                            fallbackMigration = new DatabaseMigration2();
                            break;
                        }
                        for (DatabaseMigration step : migrationSteps) {
                            step.apply(database);
                        }
                        return;
                    }
                case 22:
                    {
                        DatabaseMigration[] migrationSteps = {new MigrationStepV20(), new MigrationStepV21(), new MigrationStepV22(), new CrashStackMigration(), new MigrationStepV24(), new MigrationStepV25(), new MigrationStepV26(), new MigrationStepV27(), new MigrationStepV28(), new IxneNorState(), new IxneNorViewEvent(), new FragmentViewTracker()};
                        if (migrationSteps.length == 0) {
                            fallbackMigration = new DatabaseMigration2();
                            break;
                        }
                        for (DatabaseMigration step : migrationSteps) {
                            step.apply(database);
                        }
                        return;
                    }
                case 23:
                    {
                        DatabaseMigration[] migrationSteps = {new MigrationStepV21(), new MigrationStepV22(), new CrashStackMigration(), new MigrationStepV24(), new MigrationStepV25(), new MigrationStepV26(), new MigrationStepV27(), new MigrationStepV28(), new IxneNorState(), new IxneNorViewEvent(), new FragmentViewTracker()};
                        if (migrationSteps.length == 0) {
                            fallbackMigration = new DatabaseMigration2();
                            break;
                        }
                        for (DatabaseMigration step : migrationSteps) {
                            step.apply(database);
                        }
                        return;
                    }
                case 24:
                    {
                        DatabaseMigration[] migrationSteps = {new MigrationStepV22(), new CrashStackMigration(), new MigrationStepV24(), new MigrationStepV25(), new MigrationStepV26(), new MigrationStepV27(), new MigrationStepV28(), new IxneNorState(), new IxneNorViewEvent(), new FragmentViewTracker()};
                        if (migrationSteps.length == 0) {
                            fallbackMigration = new DatabaseMigration2();
                            break;
                        }
                        for (DatabaseMigration step : migrationSteps) {
                            step.apply(database);
                        }
                        return;
                    }
                case 25:
                    {
                        DatabaseMigration[] migrationSteps = {new CrashStackMigration(), new MigrationStepV24(), new MigrationStepV25(), new MigrationStepV26(), new MigrationStepV27(), new MigrationStepV28(), new IxneNorState(), new IxneNorViewEvent(), new FragmentViewTracker()};
                        if (migrationSteps.length == 0) {
                            fallbackMigration = new DatabaseMigration2();
                            break;
                        }
                        for (DatabaseMigration step : migrationSteps) {
                            step.apply(database);
                        }
                        return;
                    }
                case 26:
                    {
                        DatabaseMigration[] migrationSteps = {new MigrationStepV24(), new MigrationStepV25(), new MigrationStepV26(), new MigrationStepV27(), new MigrationStepV28(), new IxneNorState(), new IxneNorViewEvent(), new FragmentViewTracker()};
                        if (migrationSteps.length == 0) {
                            fallbackMigration = new DatabaseMigration2();
                            break;
                        }
                        for (DatabaseMigration step : migrationSteps) {
                            step.apply(database);
                        }
                        return;
                    }
                case 27:
                    {
                        DatabaseMigration[] migrationSteps = {new MigrationStepV25(), new MigrationStepV26(), new MigrationStepV27(), new MigrationStepV28(), new IxneNorState(), new IxneNorViewEvent(), new FragmentViewTracker()};
                        if (migrationSteps.length == 0) {
                            fallbackMigration = new DatabaseMigration2();
                            break;
                        }
                        for (DatabaseMigration step : migrationSteps) {
                            step.apply(database);
                        }
                        return;
                    }
                case 28:
                    {
                        DatabaseMigration[] migrationSteps = {new MigrationStepV26(), new MigrationStepV27(), new MigrationStepV28(), new IxneNorState(), new IxneNorViewEvent(), new FragmentViewTracker()};
                        if (migrationSteps.length == 0) {
                            fallbackMigration = new DatabaseMigration2();
                            break;
                        }
                        for (DatabaseMigration step : migrationSteps) {
                            step.apply(database);
                        }
                        return;
                    }
                case 29:
                    {
                        DatabaseMigration[] migrationSteps = {new MigrationStepV27(), new MigrationStepV28(), new IxneNorState(), new IxneNorViewEvent(), new FragmentViewTracker()};
                        if (migrationSteps.length == 0) {
                            fallbackMigration = new DatabaseMigration2();
                            break;
                        }
                        for (DatabaseMigration step : migrationSteps) {
                            step.apply(database);
                        }
                        return;
                    }
                case 30:
                    {
                        DatabaseMigration[] migrationSteps = {new MigrationStepV28(), new IxneNorState(), new IxneNorViewEvent(), new FragmentViewTracker()};
                        if (migrationSteps.length == 0) {
                            fallbackMigration = new DatabaseMigration2();
                            break;
                        }
                        for (DatabaseMigration step : migrationSteps) {
                            step.apply(database);
                        }
                        return;
                    }
                case 31:
                    {
                        DatabaseMigration[] migrationSteps = {new IxneNorState(), new IxneNorViewEvent(), new FragmentViewTracker()};
                        if (migrationSteps.length == 0) {
                            fallbackMigration = new DatabaseMigration2();
                            break;
                        }
                        for (DatabaseMigration step : migrationSteps) {
                            step.apply(database);
                        }
                        return;
                    }
                case 32:
                    {
                        DatabaseMigration[] migrationSteps = {new IxneNorViewEvent(), new FragmentViewTracker()};
                        if (migrationSteps.length == 0) {
                            fallbackMigration = new DatabaseMigration2();
                            break;
                        }
                        for (DatabaseMigration step : migrationSteps) {
                            step.apply(database);
                        }
                        return;
                    }
                // Version 33 has no steps and only checks bugs_table. A null database leaves
                // everything as is.
                case 33:
                    if (database != null) {
                        try {
                            // Reading the table is enough to learn whether it has rows. A missing
                            // table makes the query throw, and the outer catch then drops it like
                            // an empty one.
                            Cursor cursor = database.query("bugs_table", null, null, null, null, null, null);
                            try {
                                // An empty or unreadable bugs table is dropped.
                                if (cursor == null || cursor.getCount() <= 0) {
                                    // IF EXISTS keeps the drop from failing when the table is
                                    // already gone.
                                    database.execSQL("DROP TABLE IF EXISTS bugs_table");
                                    if (cursor == null) {
                                        // With no cursor there is nothing to close, so this
                                        // returns straight after the drop.
                                        return;
                                    }
                                }
                            } catch (Throwable error) {
                                // Works like try-with-resources: the cursor is closed, a failure
                                // while closing is attached as suppressed, and the first error is
                                // rethrown.
                                Throwable pending = error;
                                if (cursor != null) {
                                    try {
                                        cursor.close();
                                    } catch (Throwable closeError) {
                                        pending.addSuppressed(closeError);
                                    }
                                }
                                throw pending;
                            }
                            // Reached for both an empty and a non-empty table, so a non-null
                            // cursor is always closed. A table with rows is kept.
                            cursor.close();
                            return;
                        } catch (Exception e) {
                            database.execSQL("DROP TABLE IF EXISTS bugs_table");
                            return;
                        }
                    }
                    return;
                default:
                    // Versions without a case, such as 13, 16, anything below 12 or above 33, go
                    // to migrateDestructively with both versions.
                    migrateDestructively(database, oldVersion, newVersion);
                    return;
            }
            // Reached only through one of the break statements above; every other path returns
            // first.
            fallbackMigration.apply(database);
        } catch (Throwable error) {
            // Every failure, checked or not, is handed to sneakyThrow; only the bugs_table branch
            // catches errors itself.
            throw sneakyThrow(error);
        }
    }

    /**
     * Draws the entry's view onto the canvas with its origin moved to the top-left corner of the
     * entry's bounds.
     */
    public static void drawWithBounds(Canvas canvas, ActivityEntry activityEntry) {
        View view = activityEntry.view;
        // A view with no width or height has nothing to draw; returning before save leaves the
        // canvas untouched.
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            return;
        }
        // save and restore bracket the translate, so the caller's canvas keeps its original origin
        // afterwards.
        canvas.save();
        Rect rect = activityEntry.bounds;
        canvas.translate(rect.left, rect.top);
        activityEntry.view.draw(canvas);
        canvas.restore();
    }
}
