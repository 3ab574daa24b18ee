/*
 * A DataPolicy whose values are fixed at construction. createRecord returns a new RetentionTarget
 * on each call, passing owner as the table name along with the two column names, and getDataType
 * returns the stored value.
 */
package app.retention;

import com.instabug.library.internal.dataretention.j;

/**
 * Class containing information regarding how user data disposal policy shall be handled
 */
public class UserDataPolicy extends DataPolicy {

    public final String owner;
    public final String idColumn;
    public final String dateColumn;
    public final j dataType;

    public UserDataPolicy(String owner, String idColumn, String dateColumn, j dataType) {
        super();
        this.owner = owner;
        this.idColumn = idColumn;
        this.dateColumn = dateColumn;
        this.dataType = dataType;
    }

    @Override
    public RetentionTarget createRecord() {
        return new RetentionTarget(new EmptyMetadata(), owner, idColumn, dateColumn);
    }

    @Override
    public j getDataType() {
        return dataType;
    }
}
