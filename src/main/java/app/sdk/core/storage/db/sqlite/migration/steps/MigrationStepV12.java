package app.sdk.core.storage.db.sqlite.migration.steps;

/** Upgrade step from database version 12: brings every SDK table to the current schema. */
public class MigrationStepV12 extends DatabaseMigration2 {
}
