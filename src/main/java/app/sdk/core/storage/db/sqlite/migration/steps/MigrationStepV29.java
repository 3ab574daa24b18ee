package app.sdk.core.storage.db.sqlite.migration.steps;

/** Upgrade step from database version 29: brings every SDK table to the current schema. */
public class MigrationStepV29 extends DatabaseMigration2 {
}
