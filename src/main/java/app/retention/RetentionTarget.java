/*
 * Holds the table and the id and date column names that DataDisposalTask uses to read every row
 * and to delete matching rows.
 */
package app.retention;

/**
 * Object containing information necessary to locate a database record.
 */
public class RetentionTarget {

    public final EmptyMetadata metadata;
    public final String table;
    public final String idColumn;
    public final String dateColumn;

    public RetentionTarget(EmptyMetadata metadata, String table, String idColumn, String dateColumn) {
        this.metadata = metadata;
        this.table = table;
        this.idColumn = idColumn;
        this.dateColumn = dateColumn;
    }
}
