package app.sdk.core.storage.db.sqlite.migration.steps;

/** Upgrade step from database version 20: brings every SDK table to the current schema. */
public class MigrationStepV20 extends DatabaseMigration2 {
}
