/*
 * Keeps terminations as rows of one table and reads them back: save writes every column, query
 * turns cursor rows into Termination objects, and the loading and bulk-removal methods are all
 * built on query. Each removal goes through deleteRecord, which deletes the state file before the
 * row.
 */
package app.terminations.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.db.DatabaseManager;
import app.db.SqlDatabase;
import app.terminations.model.Termination;

/**
 * Terminations in the SDK's database (terminations_table), one row a termination keyed by its
 * time; the state captured with it stays in the file its state_uri names.
 */
public final class TerminationStoreImpl implements TerminationStorage {
    static final String TABLE = "terminations_table";
    /**
     * query reads these columns by position (0 to 4), so reordering or adding one means changing
     * both places.
     */
    private static final String[] COLUMNS = {"termination_id", "session_id", "activity_name", "state_uri", "attempts"};

    private SqlDatabase database() {
        return DatabaseManager.getInstance().openDatabase();
    }

    @Override
    public Termination loadLatest(Context context) {
        // Sorting by termination_id descending with limit one picks the largest id; an empty table
        // gives an empty list, so null is returned.
        List<Termination> latest = query(null, null, "termination_id DESC", "1");
        return latest.isEmpty() ? null : latest.get(0);
    }

    /** Stores the termination's attempts; the number of rows changed. */
    @Override
    public int getStatus(Termination termination) {
        ContentValues values = new ContentValues();
        values.put("attempts", termination.attempts);
        // Only attempts is written; 0 comes back when no row has this id.
        return database().update(TABLE, values, "termination_id = ?", new String[]{String.valueOf(termination.terminationId)});
    }

    /** The feature is off: every stored termination and its state go. */
    @Override
    public void removeExpired(Context context) {
        for (Object termination : listAll(context)) {
            deleteRecord(context, (Termination) termination);
        }
    }

    /** The validator has looked at the latest termination: those never validated (no attempts) go. */
    @Override
    public void clearAll(Context context) {
        // Rows are fetched and deleted one by one, not by a single SQL delete, so their state
        // files go too; rows with attempts 0, 1 and 2 leave 1 and 2.
        for (Termination termination : query("attempts <= 0", null, null, null)) {
            deleteRecord(context, termination);
        }
    }

    @Override
    public void save(Context context, Termination termination) {
        ContentValues values = new ContentValues();
        values.put("termination_id", termination.terminationId);
        values.put("session_id", termination.sessionId);
        values.put("activity_name", termination.activityName);
        values.put("state_uri", termination.stateUri == null ? null : termination.stateUri.toString());
        values.put("attempts", termination.attempts);
        database().insert(TABLE, null, values);
    }

    @Override
    public int deleteRecord(Context context, Termination termination) {
        // The Uri or its path may be null, and then no file is touched; the result of File.delete
        // is ignored, so the row is deleted either way.
        if (termination.stateUri != null && termination.stateUri.getPath() != null) {
            new File(termination.stateUri.getPath()).delete();
        }
        return database().delete(TABLE, "termination_id = ?", new String[]{String.valueOf(termination.terminationId)});
    }

    @Override
    public List listAll(Context context) {
        return query(null, null, "termination_id", null);
    }

    private List<Termination> query(String selection, String[] args, String orderBy, String limit) {
        List<Termination> terminations = new ArrayList<>();
        // try-with-resources closes the cursor even if reading a row throws; a null selection,
        // order or limit puts no restriction on the query.
        try (Cursor cursor = database().database.query(TABLE, COLUMNS, selection, args, null, null, orderBy, limit)) {
            while (cursor.moveToNext()) {
                Termination termination = new Termination(cursor.getLong(0));
                termination.sessionId = cursor.getString(1);
                termination.activityName = cursor.getString(2);
                String stateUri = cursor.getString(3);
                termination.stateUri = stateUri == null ? null : Uri.parse(stateUri);
                termination.attempts = cursor.getInt(4);
                terminations.add(termination);
            }
        }
        // Never null: nothing matched gives an empty list.
        return terminations;
    }
}
