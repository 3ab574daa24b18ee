package app.retention;

/**
 * Represent a table record, or one with defining information.
 */
@Deprecated
public class ColumnPair {

    /**
     * In DataDisposalTask, first holds the id column and second holds the date column.
     */
    public final ColumnValue first;
    public final ColumnValue second;

    public ColumnPair(ColumnValue first, ColumnValue second) {
        this.first = first;
        this.second = second;
    }
}
