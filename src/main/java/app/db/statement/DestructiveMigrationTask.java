package app.db.statement;

import android.database.sqlite.SQLiteDatabase;

import app.sdk.core.data.internal.DatabaseSession;
import app.sdk.core.storage.db.sqlite.migration.steps.DatabaseMigration;
import app.media2.CoreUtils;

public final class DestructiveMigrationTask implements Runnable {

    public final SQLiteDatabase database;

    public DestructiveMigrationTask(SQLiteDatabase database) {
        this.database = database;
    }

    @Override
    public final void run() {
        SQLiteDatabase migrationDatabase = database;

        DatabaseMigration destructiveMigration = new DatabaseMigration();
        try {
            // Runs before the tables are dropped, so a failure here also skips the drop and
            // rebuild.
            DatabaseSession.prepare();

            // Each table is dropped, then created; if that throws, the rest is skipped and the
            // error is only logged.
            destructiveMigration.migrate(migrationDatabase);
        } catch (Exception e) {
            CoreUtils.logError("IBG-Core", "Failed running destructive migration");
        }
    }
}
