package app.sdk.core.storage.db.sqlite.migration.steps;

/** Upgrade step from database version 27: brings every SDK table to the current schema. */
public class MigrationStepV27 extends DatabaseMigration2 {
}
