package app.sdk.core.storage.db.sqlite.migration.steps;

/** Upgrade step from database version 25: brings every SDK table to the current schema. */
public class MigrationStepV25 extends DatabaseMigration2 {
}
