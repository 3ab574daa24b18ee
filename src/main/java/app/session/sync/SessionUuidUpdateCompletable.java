/*
 * Rewrites the uuid column of session_table from oldUuid to newUuid for every matching row in one
 * transaction, then completes the emitter. When no row matches, nothing changes and it still
 * completes.
 */
package app.session.sync;

import android.content.ContentValues;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import app.db.DatabaseManager;
import app.db.SqlDatabase;

public class SessionUuidUpdateCompletable implements CompletableOnSubscribe {

    public final String newUuid;
    public final String oldUuid;

    /**
     * The new value comes first in the argument order, then the old one.
     */
    public SessionUuidUpdateCompletable(String newUuid, String oldUuid) {
        this.newUuid = newUuid;
        this.oldUuid = oldUuid;
    }

    @Override
    public void subscribe(CompletableEmitter emitter) {
        SqlDatabase db = DatabaseManager.getInstance().openDatabase();
        ContentValues cv = new ContentValues();
        cv.put("uuid", newUuid);
        String whereClause = "uuid = ? ";
        String[] whereArgs = {oldUuid};
        try {
            db.beginTransaction();
            db.update("session_table", cv, whereClause, whereArgs);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            synchronized (db) {}
        }
        emitter.onComplete();
    }
}
