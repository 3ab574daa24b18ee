package app.sdk.core.storage.db.sqlite.migration.steps;

/** Upgrade step from database version 19: brings every SDK table to the current schema. */
public class MigrationStepV19 extends DatabaseMigration2 {
}
