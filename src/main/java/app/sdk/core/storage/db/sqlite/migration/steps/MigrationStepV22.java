package app.sdk.core.storage.db.sqlite.migration.steps;

/** Upgrade step from database version 22: brings every SDK table to the current schema. */
public class MigrationStepV22 extends DatabaseMigration2 {
}
