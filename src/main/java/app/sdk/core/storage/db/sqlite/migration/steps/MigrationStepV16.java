package app.sdk.core.storage.db.sqlite.migration.steps;

/** Upgrade step from database version 16: brings every SDK table to the current schema. */
public class MigrationStepV16 extends DatabaseMigration2 {
}
