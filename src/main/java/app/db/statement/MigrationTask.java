package app.db.statement;

import android.database.sqlite.SQLiteDatabase;

import app.capture.util.SdkUtils;
import app.core.storage.database.DatabaseSession;
import app.db.statement.migration.SchemaMigrator;
import app.db.statement.migration.VersionMigrator;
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

        // A null database makes the task do nothing.
        if (migrateDatabase != null) {
            try {
                VersionMigrator migrator = new VersionMigrator(migrateDatabase);
                // Any failure here falls back to dropping and recreating every table, which loses
                // stored data.
                migrator.migrateFrom(oldVersion);
            } catch (Exception t) {
                // The versioned migration failed, so the schema is rebuilt from scratch
                SchemaMigrator destructiveMigration = new SchemaMigrator(migrateDatabase);
                try {
                    DatabaseSession.prepare();

                    destructiveMigration.dropTables();
                    destructiveMigration.createTables();
                } catch (Exception e) {
                    CoreUtils.logError("IBG-Core", "Failed running destructive migration");
                }
                // The original migration failure is reported with the old version number, even
                // when the rebuild above also failed.
                SdkUtils.reportNonFatalError(t, "Couldn't run migration on DB version " + oldVersion, 0);
            }
        }
    }
}
