/*
 * When run, brings a database up to DatabaseManager.DATABASE_VERSION from a given starting
 * version. If the versioned migrations throw, it rebuilds the schema with DatabaseMigration and
 * reports the original error as non-fatal.
 */
package app.db.statement;

import android.database.sqlite.SQLiteDatabase;

import app.capture.util.SdkUtils;
import app.db.DatabaseManager;
import app.sdk.core.data.internal.DatabaseSession;
import app.sdk.core.storage.db.sqlite.migration.steps.DatabaseMigration;
import app.media2.CoreUtils;

public final class MigrationTask implements Runnable {

    public final SQLiteDatabase database;
    public final int version;

    public MigrationTask(SQLiteDatabase database, int version) {
        this.database = database;
        this.version = version;
    }

    @Override
    public final void run() {

        SQLiteDatabase migrateDatabase = database;
        int oldVersion = version;

        // A null database makes the task do nothing, and no error is reported.
        if (migrateDatabase != null) {
            try {
                SdkUtils.runLatestMigrations(migrateDatabase, oldVersion, DatabaseManager.DATABASE_VERSION);
            } catch (Exception t) {
                // The versioned migration failed, so the schema is rebuilt from scratch
                DatabaseMigration destructiveMigration = new DatabaseMigration();
                // A failure of the rebuild is only logged; the report below still sends the
                // versioned-migration error t, not this one.
                try {
                    DatabaseSession.prepare();

                    // Drops and creates each table.
                    destructiveMigration.migrate(migrateDatabase);
                } catch (Exception e) {
                    CoreUtils.logError("IBG-Core", "Failed running destructive migration");
                }
                SdkUtils.reportNonFatalError(t, "Couldn't run migration on DB version " + oldVersion, 0);
            }
        }
    }
}
