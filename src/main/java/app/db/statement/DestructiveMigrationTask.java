package app.db.statement;

import android.database.sqlite.SQLiteDatabase;

import app.core.storage.database.DatabaseSession;
import app.db.statement.migration.SchemaMigrator;
import app.media2.CoreUtils;

public final class DestructiveMigrationTask implements Runnable {

    public final SQLiteDatabase database;

    public DestructiveMigrationTask(SQLiteDatabase database) {
        this.database = database;
    }

    @Override
    public final void run() {
        SQLiteDatabase migrationDatabase = database;

        SchemaMigrator destructiveMigration = new SchemaMigrator(migrationDatabase);
        try {
            // Runs before the tables are dropped, so a failure here also skips the drop and
            // rebuild.
            DatabaseSession.prepare();

            // Tables are dropped before being recreated; if dropping throws, createTables is
            // skipped and the error is only logged.
            destructiveMigration.dropTables();
            destructiveMigration.createTables();
        } catch (Exception e) {
            CoreUtils.logError("IBG-Core", "Failed running destructive migration");
        }
    }
}
