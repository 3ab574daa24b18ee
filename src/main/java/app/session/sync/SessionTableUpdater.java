/*
 * Changes the sync_status of rows in session_table or removes rows. markPendingSync moves every
 * row from status 0 to 1 in one transaction. markSynced sets status 2 for each id, and
 * deleteSessions deletes each id. Both per-id methods open the database once per id and use no
 * transaction, so each row change stands on its own.
 */
package app.session.sync;

import android.content.ContentValues;

import java.util.List;

import app.db.DatabaseManager;
import app.db.SqlDatabase;

public class SessionTableUpdater {

    public void markPendingSync() {
        SqlDatabase db = DatabaseManager.getInstance().openDatabase();
        ContentValues cv = new ContentValues();
        String whereClause = "sync_status = ? ";
        String[] whereArgs = {String.valueOf(0)};
        cv.put("sync_status", Integer.valueOf(1));
        try {
            db.beginTransaction();
            db.update("session_table", cv, whereClause, whereArgs);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            synchronized (db) {}
        }
    }

    /**
     * An empty list does nothing, and a null list throws before any database access.
     */
    public void deleteSessions(List<String> ids) {
        for (String id : ids) {
            SqlDatabase db = DatabaseManager.getInstance().openDatabase();
            String whereClause = "session_id = ? ";
            String[] whereArgs = {id};

            try {
                db.delete("session_table", whereClause, whereArgs);
            } finally {
                synchronized (db) {}
            }
        }
    }

    /**
     * Returns this so further calls can be chained.
     */
    public SessionTableUpdater markSynced(List<String> ids) {
        for (String id : ids) {
            SqlDatabase db = DatabaseManager.getInstance().openDatabase();
            ContentValues cv = new ContentValues();
            String whereClause = "session_id = ? ";
            String[] whereArgs = {id};
            cv.put("sync_status", Integer.valueOf(2));

            try {
                db.update("session_table", cv, whereClause, whereArgs);
            } finally {
                synchronized (db) {}
            }
        }
        return this;
    }


}
