package app.sdk.core.storage.db.sqlite.migration.steps;

/** Upgrade step for the log tables. */
public class LogsMigration extends DatabaseMigration2 {
    @Override
    protected String[] tables() {
        return new String[]{"instabug_logs", "network_logs"};
    }
}
