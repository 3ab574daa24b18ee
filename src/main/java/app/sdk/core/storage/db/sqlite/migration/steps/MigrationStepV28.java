package app.sdk.core.storage.db.sqlite.migration.steps;

/** Upgrade step from database version 28: brings every SDK table to the current schema. */
public class MigrationStepV28 extends DatabaseMigration2 {
}
