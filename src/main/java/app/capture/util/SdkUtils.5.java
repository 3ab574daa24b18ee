package app.capture.util;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.view.WindowManager;
import com.instabug.library.core.plugin.PluginPromptOption;
import com.instabug.library.model.UserAttributes;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import app.core.ContextProvider2;
import app.capture.views.DialogEntry;
import app.capture.views.RootViewFinder;
import app.core.plugin.Plugin;
import app.core.plugin.PluginRegistry;
import app.data.storage.cache.CacheEntry;
import app.data.storage.cache.CacheManager;
import app.data.storage.cache.InMemoryCache;
import app.data.storage.cache.db.migration.AttachmentsMigration;
import app.data.storage.cache.db.migration.CrashStackMigration;
import app.data.storage.cache.db.migration.CrashesMigration;
import app.data.storage.cache.db.migration.DatabaseMigration;
import app.data.storage.cache.db.migration.EventsMigration;
import app.data.storage.cache.db.migration.ExperimentsMigration;
import app.data.storage.cache.db.migration.FallbackMigration;
import app.data.storage.cache.db.migration.LogsMigration;
import app.data.storage.cache.db.migration.MigrationStepV12;
import app.data.storage.cache.db.migration.MigrationStepV16;
import app.data.storage.cache.db.migration.MigrationStepV19;
import app.data.storage.cache.db.migration.MigrationStepV20;
import app.data.storage.cache.db.migration.MigrationStepV21;
import app.data.storage.cache.db.migration.MigrationStepV22;
import app.data.storage.cache.db.migration.MigrationStepV24;
import app.data.storage.cache.db.migration.MigrationStepV25;
import app.data.storage.cache.db.migration.MigrationStepV26;
import app.media2.CoreUtils;

/*
 * Database migration runners, the Instabug directory and file helpers, root view capture and the plugin option lookup.
 * Used here, declared elsewhere in this class:
 *   public static void drawWithBounds(Canvas canvas, DialogEntry entry)
 *   public static void migrateDestructively(SQLiteDatabase database, int oldVersion, int newVersion)
 *   public static File getAttachmentsDir(Context context)
 */
public class SdkUtils {

    /**
     * Returns the cached map itself, not a copy. It returns null when there is no cache entry, no
     * "attrs" value, or a null or empty map, so callers never receive an empty map.
     */
    public static HashMap<String, String> getUserAttributes() {
        // This registration runs on every call, before the lookup, and uses the same memory cache
        // key that the lookup below reads.
        CacheManager.getInstance().put("user_attributes_disk_cache",
                "user_attributes_memory_cache",
                new InMemoryCache());

        CacheEntry cacheEntry = (CacheEntry) CacheManager.getInstance().get("user_attributes_memory_cache");
        HashMap<String, String> userAttributes = null;
        UserAttributes cachedAttributes = null;

        if (cacheEntry != null) {
            cachedAttributes = (UserAttributes) cacheEntry.get("attrs");
        }

        if (cachedAttributes != null) {
            if (cachedAttributes.b != null && !cachedAttributes.b.isEmpty()) {
                userAttributes = cachedAttributes.b;
            }

        }

        return userAttributes;
    }

    public static void runLegacyMigrations(SQLiteDatabase database, int migrationVersion, int dbVersion) {
        DatabaseMigration[] migrationSteps;

        // Each case runs a tail of one fixed chain. Every listed version starts one step later,
        // and every case ends with MigrationStepV22. For example, 20 runs LogsMigration, V19, V20,
        // V21 and V22. The class suffixes do not line up with the case values, so take the order
        // from the chain, not from the names.
        switch (migrationVersion) {
            case 12:
                migrationSteps = new DatabaseMigration[]{new MigrationStepV12(),
                        new AttachmentsMigration(),
                        new EventsMigration(),
                        new ExperimentsMigration(),
                        new MigrationStepV16(),
                        new CrashesMigration(),
                        new LogsMigration(),
                        new MigrationStepV19(),
                        new MigrationStepV20(),
                        new MigrationStepV21(),
                        new MigrationStepV22()};
                break;
            case 14:
                migrationSteps = new DatabaseMigration[]{new AttachmentsMigration(),
                        new EventsMigration(),
                        new ExperimentsMigration(),
                        new MigrationStepV16(),
                        new CrashesMigration(),
                        new LogsMigration(),
                        new MigrationStepV19(),
                        new MigrationStepV20(),
                        new MigrationStepV21(),
                        new MigrationStepV22()};
                break;
            case 15:
                migrationSteps = new DatabaseMigration[]{new EventsMigration(),
                        new ExperimentsMigration(),
                        new MigrationStepV16(),
                        new CrashesMigration(),
                        new LogsMigration(),
                        new MigrationStepV19(),
                        new MigrationStepV20(),
                        new MigrationStepV21(),
                        new MigrationStepV22()};
                break;
            case 17:
                migrationSteps = new DatabaseMigration[]{new ExperimentsMigration(),
                        new MigrationStepV16(),
                        new CrashesMigration(),
                        new LogsMigration(),
                        new MigrationStepV19(),
                        new MigrationStepV20(),
                        new MigrationStepV21(),
                        new MigrationStepV22()};
                break;
            case 18:
                migrationSteps = new DatabaseMigration[]{new MigrationStepV16(),
                        new CrashesMigration(),
                        new LogsMigration(),
                        new MigrationStepV19(),
                        new MigrationStepV20(),
                        new MigrationStepV21(),
                        new MigrationStepV22()};
                break;
            case 19:
                migrationSteps = new DatabaseMigration[]{new CrashesMigration(),
                        new LogsMigration(),
                        new MigrationStepV19(),
                        new MigrationStepV20(),
                        new MigrationStepV21(),
                        new MigrationStepV22()};
                break;
            case 20:
                migrationSteps = new DatabaseMigration[]{new LogsMigration(),
                        new MigrationStepV19(),
                        new MigrationStepV20(),
                        new MigrationStepV21(),
                        new MigrationStepV22()};
                break;
            case 21:
                migrationSteps = new DatabaseMigration[]{new MigrationStepV19(),
                        new MigrationStepV20(),
                        new MigrationStepV21(),
                        new MigrationStepV22()};
                break;
            case 22:
                migrationSteps = new DatabaseMigration[]{new MigrationStepV20(),
                        new MigrationStepV21(),
                        new MigrationStepV22()};
                break;
            case 23:
                migrationSteps = new DatabaseMigration[]{new MigrationStepV21(),
                        new MigrationStepV22()};
                break;
            case 24:
                migrationSteps = new DatabaseMigration[]{new MigrationStepV22()};
                break;
            // Every unlisted version goes to migrateDestructively, including 13, 16, anything
            // below 12 and anything above 24. dbVersion is read only on this path.
            default:
                migrateDestructively(database, migrationVersion, dbVersion);
                return;
        }

        runMigrations(migrationSteps, database);
    }

    public static void runSurveyMigrations(final SQLiteDatabase database, final int migrationVersion, final int dbVersion) {
        DatabaseMigration[] migrationSteps;
        // This is the same chain as in runLegacyMigrations, extended by CrashStackMigration, V24,
        // V25 and V26. For example, 26 runs V24, V25 and V26. A new step has to be appended to
        // every case so each stays a tail of the chain.
        switch (migrationVersion) {
            case 12:
                migrationSteps = new DatabaseMigration[]{new MigrationStepV12(),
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
                        new MigrationStepV26()};
                break;
            case 14:
                migrationSteps = new DatabaseMigration[]{new AttachmentsMigration(),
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
                        new MigrationStepV26()};
                break;
            case 15:
                migrationSteps = new DatabaseMigration[]{new EventsMigration(),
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
                        new MigrationStepV26()};
                break;
            case 17:
                migrationSteps = new DatabaseMigration[]{new ExperimentsMigration(),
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
                        new MigrationStepV26()};
                break;
            case 18:
                migrationSteps = new DatabaseMigration[]{new MigrationStepV16(),
                        new CrashesMigration(),
                        new LogsMigration(),
                        new MigrationStepV19(),
                        new MigrationStepV20(),
                        new MigrationStepV21(),
                        new MigrationStepV22(),
                        new CrashStackMigration(),
                        new MigrationStepV24(),
                        new MigrationStepV25(),
                        new MigrationStepV26()};
                break;
            case 19:
                migrationSteps = new DatabaseMigration[]{new CrashesMigration(),
                        new LogsMigration(),
                        new MigrationStepV19(),
                        new MigrationStepV20(),
                        new MigrationStepV21(),
                        new MigrationStepV22(),
                        new CrashStackMigration(),
                        new MigrationStepV24(),
                        new MigrationStepV25(),
                        new MigrationStepV26()};
                break;
            case 20:
                migrationSteps = new DatabaseMigration[]{new LogsMigration(),
                        new MigrationStepV19(),
                        new MigrationStepV20(),
                        new MigrationStepV21(),
                        new MigrationStepV22(),
                        new CrashStackMigration(),
                        new MigrationStepV24(),
                        new MigrationStepV25(),
                        new MigrationStepV26()};
                break;
            case 21:
                migrationSteps = new DatabaseMigration[]{new MigrationStepV19(),
                        new MigrationStepV20(),
                        new MigrationStepV21(),
                        new MigrationStepV22(),
                        new CrashStackMigration(),
                        new MigrationStepV24(),
                        new MigrationStepV25(),
                        new MigrationStepV26()};
                break;
            case 22:
                migrationSteps = new DatabaseMigration[]{new MigrationStepV20(),
                        new MigrationStepV21(),
                        new MigrationStepV22(),
                        new CrashStackMigration(),
                        new MigrationStepV24(),
                        new MigrationStepV25(),
                        new MigrationStepV26()};
                break;
            case 23:
                migrationSteps = new DatabaseMigration[]{new MigrationStepV21(),
                        new MigrationStepV22(),
                        new CrashStackMigration(),
                        new MigrationStepV24(),
                        new MigrationStepV25(),
                        new MigrationStepV26()};
                break;
            case 24:
                migrationSteps = new DatabaseMigration[]{new MigrationStepV22(),
                        new CrashStackMigration(),
                        new MigrationStepV24(),
                        new MigrationStepV25(),
                        new MigrationStepV26()};
                break;
            case 25:
                migrationSteps = new DatabaseMigration[]{new CrashStackMigration(),
                        new MigrationStepV24(),
                        new MigrationStepV25(),
                        new MigrationStepV26()};
                break;
            case 26:
                migrationSteps = new DatabaseMigration[]{new MigrationStepV24(),
                        new MigrationStepV25(),
                        new MigrationStepV26()};
                break;
            case 27:
                migrationSteps = new DatabaseMigration[]{new MigrationStepV25(),
                        new MigrationStepV26()};
                break;
            // Version 28 only adds the isDismissible column with default 1, and runs no chain
            // steps.
            case 28:
                database.execSQL("ALTER TABLE surveys_table ADD COLUMN isDismissible BOOLEAN DEFAULT 1");
                return;
            // Unlisted versions are handled destructively, including 13, 16, anything below 12 and
            // anything above 28. dbVersion is read only here.
            default:
                migrateDestructively(database, migrationVersion, dbVersion);
                return;
        }

        runMigrations(migrationSteps, database);
    }

    /**
     * Steps run strictly in array order. An exception from one step stops the remaining steps and
     * reaches the caller.
     */
    public static void runMigrations(final DatabaseMigration[] steps, final SQLiteDatabase database) {
        // No switch case above builds an empty array, so this fallback is reached only from other
        // callers.
        if (steps.length == 0) {
            new FallbackMigration().apply(database);
            return;
        }
        for (final DatabaseMigration step : steps) {
            step.migrate(database);
        }
    }

    /**
     * Falls back to ContextProvider2 when no context is passed, and returns null when neither
     * source yields a context.
     */
    public static File getInstabugDirectory(Context context) {
        if (context == null) {
            if (ContextProvider2.isReady()) {
                context = ContextProvider2.getContext();
            } else {
                return null;
            }
        }

        // Covers ContextProvider2 reporting ready but returning null.
        if (context == null) {
            return null;
        }

        String rootPath;
        // External files storage is used only when it exists and external storage is mounted.
        // Otherwise the app-internal files directory is used.
        if (context.getExternalFilesDir(null) == null || !Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            rootPath = context.getFilesDir().getAbsolutePath();
        } else {
            // getExternalFilesDir is called a second time here and can return null now, so the
            // NullPointerException falls back to internal storage.
            try {
                rootPath = context.getExternalFilesDir(null).getAbsolutePath();
            } catch (NullPointerException nullPointerException) {
                rootPath = context.getFilesDir().getAbsolutePath();
            }
        }

        File instabugDirectory = new File(rootPath + "/instabug/");
        // The .nomedia marker is created only when the directory is new, which keeps the Android
        // media scanner out of it. A failure to create the marker is printed and ignored.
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
     * Copies the content into the attachments directory under filename, overwriting any file with
     * that name. Returns null for a null uri, a stream that cannot be opened, or any failure
     * during the copy.
     */
    public static File copyUriToFile(Context context, Uri uri, String filename) {
        if (uri == null) {
            return null;
        }
        InputStream inputStream = null;
        try {
            // A FileNotFoundException is printed and falls through to the null-stream check below.
            inputStream = context.getContentResolver().openInputStream(uri);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        if (inputStream == null) {
            CoreUtils.logError("IBG-Core", "Inputstream is null while reading file from content provider");
            return null;
        }

        FileOutputStream outputStream = null;
        File destinationFile = new File(getAttachmentsDir(context), filename);
        try {
            outputStream = new FileOutputStream(destinationFile);
            // Copies in 1024-byte chunks until read returns -1.
            byte[] buffer = new byte[1024];
            int length;
            while ((length = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, length);
            }
            inputStream.close();
        } catch (IOException e) {
            CoreUtils.logErrorWithThrowable("IBG-Core", "IO exception: " + e.getMessage(), e);
            // A failed copy can leave a partial file behind. The null return is the only signal of
            // failure.
            return null;
        } catch (Exception e) {
            CoreUtils.logErrorWithThrowable("IBG-Core", e.toString(), e);
            return null;
        } finally {
            // Once opened, the output stream is flushed and closed on every path.
            if (outputStream != null) {
                try {
                    outputStream.flush();
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return destinationFile;
    }

    /**
     * Draws into the passed bitmap in place and returns that same object. A null activity or an
     * empty root view list leaves it untouched.
     */
    public static Bitmap captureRootViews(Activity activity, Bitmap bitmap) {
        if (activity == null) {
            return bitmap;
        }
        List<DialogEntry> windowEntries = RootViewFinder.getRootViews(activity, null);
        if (windowEntries.isEmpty()) {
            return bitmap;
        }

        try {
            Canvas canvas = new Canvas(bitmap);

            // The first pass draws every application-type window. Windows of any other type are
            // never drawn in either pass.
            for (DialogEntry entry : windowEntries) {
                if (entry.layoutParams.type == WindowManager.LayoutParams.TYPE_APPLICATION) {
                    drawWithBounds(canvas, entry);
                }
            }

            // In the second pass, black at alpha dimAmount times 255 is painted over the whole
            // canvas before each application window is redrawn. Each window therefore sits above
            // the dim from its own params. For example, dimAmount 0.6 gives alpha 153.
            for (DialogEntry entry : windowEntries) {
                WindowManager.LayoutParams params = entry.layoutParams;
                if (params.type == WindowManager.LayoutParams.TYPE_APPLICATION) {
                    canvas.drawColor(Color.argb((int) (params.dimAmount * 255.0F), 0, 0, 0));
                    drawWithBounds(canvas, entry);
                }
            }
        } catch (Exception e) {
            // On any failure the bitmap is still returned, with whatever was drawn before the
            // exception.
            CoreUtils.logErrorWithThrowable("IBG-Core", "Something went wrong while getting root views", e);
        }

        return bitmap;
    }

    /**
     * Collects options from every registered plugin while holding PluginRegistry.lock for the
     * whole search. Returns null if the registry is not initialized or if no option matches.
     */
    public static PluginPromptOption findPluginOption(int baseOptionId, boolean includeGlobal) {
        ArrayList<PluginPromptOption> options = new ArrayList<PluginPromptOption>();
        synchronized (PluginRegistry.lock) {
            ArrayList<PluginPromptOption> pluginOptions;

            if (!PluginRegistry.checkInitialized("getPluginOptions()")) {
                return null;
            }
            for (Plugin plugin : (List<Plugin>) PluginRegistry.plugins) {
                pluginOptions = plugin.getPluginOptions(includeGlobal);
                // Plugins that return null are skipped.
                if (pluginOptions != null) {
                    options.addAll(pluginOptions);
                }
            }

            // Sorting happens before the search. When several options share the same g, the one
            // that comes first after sorting with PluginPromptOption.a is returned.
            Collections.sort(options, new PluginPromptOption.a());
            for (PluginPromptOption option : options) {
                if (option.g == baseOptionId) {
                    return option;
                }
            }

        }
        return null;
    }
}
