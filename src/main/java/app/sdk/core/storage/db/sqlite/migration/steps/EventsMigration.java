package app.sdk.core.storage.db.sqlite.migration.steps;

/** Upgrade step for the session event tables. */
public class EventsMigration extends DatabaseMigration2 {
    @Override
    protected String[] tables() {
        return new String[]{"session_table", "session_experiment_table"};
    }
}
