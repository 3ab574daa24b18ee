package app.sdk.core.storage.db.sqlite.migration.steps;

/** Upgrade step from database version 24: brings every SDK table to the current schema. */
public class MigrationStepV24 extends DatabaseMigration2 {
}
