package app.retention;

/**
 * Container for a record's column name and value.
 */
@Deprecated
public class ColumnValue {

    /**
     * DataDisposalTask stores String ids and Long dates here and casts them back.
     */
    public final String name;
    public final Object value;

    public ColumnValue(String name, Object value) {
        this.name = name;
        this.value = value;
    }
}
