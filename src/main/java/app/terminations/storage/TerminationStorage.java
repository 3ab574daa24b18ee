package app.terminations.storage;

import android.content.Context;

import app.terminations.model.Termination;

import java.util.List;

/**
 * Callers must handle a null result from loadLatest, as TerminationValidator does. A termination's
 * terminationId is its creation time in milliseconds, which the validator compares with the
 * current time.
 */
public interface TerminationStorage {

    /**
     * Load latest termination from termination storage
     *
     * @param context Application context used to load data
     * @return Latest termination object
     */
    Termination loadLatest(Context context);

    /**
     * @param termination Termination loaded from the storage
     */
    int getStatus(Termination termination);

    /**
     * Delete expired terminations from storage
     *
     * @param context Application context
     */
    void removeExpired(Context context);

    /**
     * Delete all terminations from storage
     *
     * @param context Application context
     */
    void clearAll(Context context);

    /**
     * Save given termination to storage
     *
     * @param context Application context
     */
    void save(Context context, Termination termination);

    /**
     * Delete given termination from storage
     *
     * @param context Application context
     * @param termination Termination to be deleted
     */
    int deleteRecord(Context context, Termination termination);

    /**
     * Load all stored terminations from storage
     *
     * @param context Application context
     * @return List of terminations
     */
    List listAll(Context context);
}
