package app.sdk.core.storage.db.sqlite.migration.steps;

/** Upgrade step for the attachments table. */
public class AttachmentsMigration extends DatabaseMigration2 {
    @Override
    protected String[] tables() {
        return new String[]{"attachments"};
    }
}
