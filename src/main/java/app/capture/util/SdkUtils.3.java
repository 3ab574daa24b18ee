package app.capture.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import app.core.ContextProvider2;
import app.sdk.core.internal.FeatureFlags;
import app.sdk.core.storage.db.sqlite.AttachmentsDbHelper;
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
import app.media2.CoreUtils;
import com.instabug.library.model.Attachment;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * Static helpers for the SDK database: three chains of schema migrations keyed on the stored
 * version, a pass that sets and saves the encryption flag on attachments, and a size check for
 * externally supplied attachment files.
 */
public class SdkUtils {

    // Runs every step from oldVersion onwards; an empty step list falls back to the base migration.
    public static void runLegacyMigrations(SQLiteDatabase db, int oldVersion, int newVersion) {
        int index = 0;
        DatabaseMigration fallbackMigration;
        // Only versions with a case here run steps. Every other value, including 13, 16 and
        // anything from 21 up, goes to migrateDestructively, which is also the only place
        // newVersion is used. The listed steps always run to the end of their list, whatever
        // newVersion is.
        switch (oldVersion) {
            case 12:
                {
                    // Each case's list is this case-12 list with one more leading step dropped
                    // than the case before it. So 14 starts at AttachmentsMigration and 19 at
                    // CrashesMigration, and every database runs the remaining steps in the same
                    // order. A new step has to be added at the same place in every list.
                    DatabaseMigration2[] migrations = {
                        new MigrationStepV12(),
                        new AttachmentsMigration(),
                        new EventsMigration(),
                        new ExperimentsMigration(),
                        new MigrationStepV16(),
                        new CrashesMigration(),
                        new LogsMigration(),
                    };
                    if (migrations.length == 0) {
                        fallbackMigration = new DatabaseMigration();
                        break;
                    }
                    int length = migrations.length;
                    for (; index < length; index++) {
                        // Steps run strictly in list order against the same db. A step that throws
                        // ends the loop, so the steps after it do not run in this call.
                        migrations[index].migrate(db);
                    }
                    return;
                }
            case 14:
                {
                    DatabaseMigration2[] migrations = {
                        new AttachmentsMigration(),
                        new EventsMigration(),
                        new ExperimentsMigration(),
                        new MigrationStepV16(),
                        new CrashesMigration(),
                        new LogsMigration(),
                    };
                    if (migrations.length == 0) {
                        fallbackMigration = new DatabaseMigration();
                        break;
                    }
                    int length = migrations.length;
                    for (; index < length; index++) {
                        migrations[index].migrate(db);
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
                    };
                    if (migrations.length == 0) {
                        fallbackMigration = new DatabaseMigration();
                        break;
                    }
                    int length = migrations.length;
                    for (; index < length; index++) {
                        migrations[index].migrate(db);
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
                    };
                    if (migrations.length == 0) {
                        fallbackMigration = new DatabaseMigration();
                        break;
                    }
                    int length = migrations.length;
                    for (; index < length; index++) {
                        migrations[index].migrate(db);
                    }
                    return;
                }
            case 18:
                {
                    DatabaseMigration2[] migrations = {
                        new MigrationStepV16(),
                        new CrashesMigration(),
                        new LogsMigration(),
                    };
                    if (migrations.length == 0) {
                        fallbackMigration = new DatabaseMigration();
                        break;
                    }
                    int length = migrations.length;
                    for (; index < length; index++) {
                        migrations[index].migrate(db);
                    }
                    return;
                }
            case 19:
                {
                    DatabaseMigration2[] migrations = { new CrashesMigration(), new LogsMigration() };
                    if (migrations.length == 0) {
                        fallbackMigration = new DatabaseMigration();
                        break;
                    }
                    int length = migrations.length;
                    for (; index < length; index++) {
                        migrations[index].migrate(db);
                    }
                    return;
                }
            // Unlike the other cases, version 20 has no step list. Nothing after the clearing runs
            // for this version.
            case 20:
                {
                    // Clears stored bugs and crashes together with their attachment files.
                    CoreUtils.logDebug("IBG-Core", "migration 20_21");
                    // The context is checked before the table deletes. A null context therefore
                    // leaves both tables and the attachment files untouched.
                    if (ContextProvider2.getContext() == null) {
                        return;
                    }
                    // A null db only skips the two deletes. The attachment directory is still
                    // cleared below.
                    if (db != null) {
                        CoreUtils.logDebug("IBG-Core", "clearBugsAndCrashesTables");
                        db.execSQL("DELETE FROM crashes_table");
                        db.execSQL("DELETE FROM bugs_table");
                    }
                    Context context = ContextProvider2.getContext();
                    CoreUtils.logDebug("IBG-Core", "clearInstabugAttachmentDirectory started");
                    File baseDirectory = getAttachmentsDirectory(context);
                    // When there is no attachments directory the step ends here. By then the table
                    // rows have already been deleted.
                    if (baseDirectory == null) {
                        return;
                    }
                    deleteRecursively(baseDirectory);
                    CoreUtils.logDebug("IBG-Core", "clearInstabugAttachmentDirectory finished");
                    return;
                }
            default:
                migrateDestructively(db, oldVersion, newVersion);
                return;
        }
        fallbackMigration.migrate(db);
    }

    /**
     * Does nothing for a null list. For each attachment whose i is false and whose c is non-null,
     * it stores the result of FeatureFlags.encryptFile(c) in i. It then passes the same value, as
     * the encrypted column, to AttachmentsDbHelper.update together with a_4.
     */
    public static void encryptAttachments(List<Attachment> attachments) {
        CoreUtils.logVerbose("IBG-Core", "encryptAttachmentsAndUpdateDb");
        if (attachments != null) {
            for (Attachment attachment : attachments) {
                // Entries whose i is already true are skipped, so running this again does not
                // touch them. An entry for which encryptFile returned false keeps i false and is
                // tried again on the next call.
                if (!attachment.i
                        && attachment.c != null) {
                    boolean shouldEncrypt =
                            FeatureFlags.encryptFile(attachment.c);
                    // i changes in memory before the database update. If update throws, this
                    // object already holds the new value while the stored row does not.
                    attachment.i =
                            shouldEncrypt;
                    android.content.ContentValues values =
                            new android.content.ContentValues();
                    values.put("encrypted", shouldEncrypt);
                    AttachmentsDbHelper.update(
                            attachment.a_4,
                            values);
                }
            }
        }
    }

    // Runs every step from oldVersion onwards; an empty step list falls back to the base migration.
    public static void runMidMigrations(SQLiteDatabase db, int oldVersion, int newVersion) {
        int index = 0;
        DatabaseMigration fallbackMigration;
        // Uses the same scheme as runLegacyMigrations, but every list also ends with
        // MigrationStepV19. Version 20 runs steps here instead of clearing data, and 21 gets its
        // own table. Values without a case, including 13, 16 and 22 upward, go to
        // migrateDestructively.
        switch (oldVersion) {
            case 12:
                {
                    // This is the full chain for this method. Each later case drops one more
                    // leading step, so version 19 runs three steps and version 20 runs two.
                    DatabaseMigration2[] migrations = {
                        new MigrationStepV12(),
                        new AttachmentsMigration(),
                        new EventsMigration(),
                        new ExperimentsMigration(),
                        new MigrationStepV16(),
                        new CrashesMigration(),
                        new LogsMigration(),
                        new MigrationStepV19(),
                    };
                    if (migrations.length == 0) {
                        fallbackMigration = new DatabaseMigration();
                        break;
                    }
                    int length = migrations.length;
                    for (; index < length; index++) {
                        migrations[index].migrate(db);
                    }
                    return;
                }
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
                    };
                    if (migrations.length == 0) {
                        fallbackMigration = new DatabaseMigration();
                        break;
                    }
                    int length = migrations.length;
                    for (; index < length; index++) {
                        migrations[index].migrate(db);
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
                    };
                    if (migrations.length == 0) {
                        fallbackMigration = new DatabaseMigration();
                        break;
                    }
                    int length = migrations.length;
                    for (; index < length; index++) {
                        migrations[index].migrate(db);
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
                    };
                    if (migrations.length == 0) {
                        fallbackMigration = new DatabaseMigration();
                        break;
                    }
                    int length = migrations.length;
                    for (; index < length; index++) {
                        migrations[index].migrate(db);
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
                    };
                    if (migrations.length == 0) {
                        fallbackMigration = new DatabaseMigration();
                        break;
                    }
                    int length = migrations.length;
                    for (; index < length; index++) {
                        migrations[index].migrate(db);
                    }
                    return;
                }
            case 19:
                {
                    DatabaseMigration2[] migrations = { new CrashesMigration(), new LogsMigration(), new MigrationStepV19() };
                    if (migrations.length == 0) {
                        fallbackMigration = new DatabaseMigration();
                        break;
                    }
                    int length = migrations.length;
                    for (; index < length; index++) {
                        migrations[index].migrate(db);
                    }
                    return;
                }
            case 20:
                {
                    // Version 20 here keeps its stored crashes and bugs and only runs the last two
                    // steps of the chain.
                    DatabaseMigration2[] migrations = { new LogsMigration(), new MigrationStepV19() };
                    if (migrations.length == 0) {
                        fallbackMigration = new DatabaseMigration();
                        break;
                    }
                    int length = migrations.length;
                    for (; index < length; index++) {
                        migrations[index].migrate(db);
                    }
                    return;
                }
            case 21:
                // IF NOT EXISTS lets this run against a database that already has anrs_table
                // without failing. An existing table keeps the columns it has. No other step runs
                // for version 21.
                db.execSQL(
                        "CREATE TABLE IF NOT EXISTS anrs_table ( anr_id TEXT, anr_main_thread_data TEXT, anr_rest_of_threads_data TEXT, anr_upload_state INTEGER, temporary_server_token TEXT, state TEXT, long_message TEXT DEFAULT \"\")");
                return;
            default:
                migrateDestructively(db, oldVersion, newVersion);
                return;
        }
        fallbackMigration.migrate(db);
    }

    // Runs every step from oldVersion onwards; an empty step list falls back to the base migration.
    public static void runLatestMigrations(SQLiteDatabase db, int oldVersion, int newVersion) {
        DatabaseMigration fallbackMigration;
        // Cases cover 12 through 31 except 13 and 16. Those two, anything below 12 and anything
        // above 31 go to migrateDestructively. From 22 on, the step class names trail oldVersion:
        // case N starts at MigrationStepV(N-2), except case 25, which starts at
        // CrashStackMigration.
        switch (oldVersion) {
            case 12:
                {
                    // This is the full chain of 18 steps. Every later case runs a suffix of it, so
                    // a new step must be appended to every list here and also to case 31.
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
                    // Runs each step in array order on the same db. A step that throws stops the
                    // remaining steps for this call.
                    for (DatabaseMigration2 migration : migrations) {
                        migration.migrate(db);
                    }
                    return;
                }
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
            // For example, oldVersion 24 runs eight steps, MigrationStepV22 through
            // MigrationStepV29.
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
            // For example, oldVersion 25 runs seven steps, from CrashStackMigration through
            // MigrationStepV29.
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
            case 31:
                // Only the last step remains for version 31, so it is called directly rather than
                // through a list.
                new MigrationStepV29().migrate(db);
                return;
            default:
                migrateDestructively(db, oldVersion, newVersion);
                return;
        }
        fallbackMigration.migrate(db);
    }

    /**
     * Returns true when the file behind uri is no larger than maxFileSize, which is in megabytes.
     * Returns false when there is no application context, when the URI has no path, when the
     * resource stream cannot be opened or is null, or when the size is over the limit. Each
     * failure after the context and path checks is logged as a warning.
     */
    public static boolean isExternalFileSizeValid(Uri uri, double maxFileSize) {
        InputStream is;
        StringBuilder errorMessage;
        String sizeKey;
        long sizeInBytes;
        String str = "IBG-Core";
        if (ContextProvider2.getContext() == null) {
            return false;
        }
        if (uri.getPath() == null) {
            return false;
        }

        // Matches any URI whose string contains android.resource anywhere, not only in the scheme.
        // Such URIs are measured through the content resolver because their path cannot be opened
        // as a file.
        if (uri.toString().contains("android.resource")) {
            try {
                is = ContextProvider2.getContext().getContentResolver().openInputStream(uri);
                if (is == null) {
                    return false;
                }
                // The size taken here is whatever available() reports for the newly opened stream,
                // not a count of bytes actually read.
                sizeInBytes = is.available();
            } catch (IOException e) {
                errorMessage = new StringBuilder();
                sizeKey = "External attachment file ";

                errorMessage.append(sizeKey);
                errorMessage.append(uri.getPath());
                errorMessage.append(" couldn't be loaded to calculate its size");
                CoreUtils.logWarning(str, errorMessage.toString());
                return false;
            }
        } else {
            // Any other URI is read as a plain file path. File.length() returns 0 for a path that
            // does not exist or cannot be read, so such a file counts as within the limit and the
            // method returns true.
            sizeInBytes = new File(uri.getPath()).length();
        }

        // Converts bytes to megabytes with 1048576 = 1024 * 1024. For example, 5,242,880 bytes
        // gives 5.0, which still passes a maxFileSize of 5.0 because the test below is a strict
        // greater-than; one byte more fails it.
        double sizeInMb = (double) sizeInBytes / 1048576.0d;
        if (sizeInMb > maxFileSize) {
            sizeKey = "External attachment file size is ";

            StringBuilder sizeMessage = new StringBuilder(sizeKey);
            sizeMessage.append(sizeInBytes);
            sizeMessage.append(" bytes or ");
            sizeMessage.append(sizeInMb);
            sizeMessage.append(" MBs > maxFileSize ");
            sizeMessage.append(maxFileSize);
            CoreUtils.logWarning(str, sizeMessage.toString());
            return false;
        } else if (sizeInMb > maxFileSize) {
            CoreUtils.logWarning(
                    str,
                    "External attachment file size is "
                            + sizeInMb
                            + " MBs > maxFileSize "
                            + maxFileSize);
            return false;
        }

        return true;
    }
}
