package app.sdk.core.storage.db.sqlite.migration.steps;

/** Upgrade step from database version 26: brings every SDK table to the current schema. */
public class MigrationStepV26 extends DatabaseMigration2 {
}
