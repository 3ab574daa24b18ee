package app.sdk.core.storage.db.sqlite.migration.steps;

/** Upgrade step from database version 21: brings every SDK table to the current schema. */
public class MigrationStepV21 extends DatabaseMigration2 {
}
