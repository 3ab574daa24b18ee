package app.sdk.core.storage.db.sqlite.migration.steps;

/** Upgrade step for the crashes table (stack traces). */
public class CrashStackMigration extends DatabaseMigration2 {
    @Override
    protected String[] tables() {
        return new String[]{"crashes_table"};
    }
}
