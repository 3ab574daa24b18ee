package app.retention;

import com.instabug.library.internal.dataretention.j;

/**
 * Contains the information on database records that determine their eligibility to be
 * removed from the database.
 */
@Deprecated
public abstract class DataPolicy {

    /**
     * The table and columns from createRecord feed both the query and the delete.
     */
    public abstract RetentionTarget createRecord();

    public abstract j getDataType();
}
