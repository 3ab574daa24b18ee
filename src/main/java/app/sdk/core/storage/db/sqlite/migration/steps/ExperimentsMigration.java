package app.sdk.core.storage.db.sqlite.migration.steps;

/** Upgrade step for the experiments table. */
public class ExperimentsMigration extends DatabaseMigration2 {
    @Override
    protected String[] tables() {
        return new String[]{"experiments_table"};
    }
}
