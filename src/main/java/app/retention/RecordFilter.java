package app.retention;

/**
 * Used to prevent specific database records from being removed when processing an expiration policy.
 */
@Deprecated
public interface RecordFilter {

    /**
     * Returning true keeps the record from deletion.
     */
    boolean matches(ColumnPair record);
}
