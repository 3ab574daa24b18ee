package app.sdk.core.storage.db.sqlite.migration.steps;

/** Upgrade step for the crashes table. */
public class CrashesMigration extends DatabaseMigration2 {
    @Override
    protected String[] tables() {
        return new String[]{"crashes_table"};
    }
}
