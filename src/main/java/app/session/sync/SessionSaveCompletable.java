/*
 * Serves as the subscribe body of a Completable. The session is converted to ContentValues and
 * written within one transaction. The emitter completes only after the transaction has ended, and
 * a database exception skips onComplete and propagates out of subscribe.
 */
package app.session.sync;

import android.content.ContentValues;

import com.instabug.library.model.session.SessionLocalEntity;
import com.instabug.library.model.session.SessionMapper;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import app.db.DatabaseManager;
import app.db.SqlDatabase;

/**
   inserts a session into the local data store,
   or updates the stored row when the insert fails
 */
public class SessionSaveCompletable implements CompletableOnSubscribe {

    public final SessionLocalEntity session;

    public SessionSaveCompletable(SessionLocalEntity session) {
        this.session = session;
    }

    @Override
    public void subscribe(CompletableEmitter emitter) {
        ContentValues sessionCV = SessionMapper.toContentValues(session);

        SqlDatabase db = DatabaseManager.getInstance().openDatabase();
        try {
            db.beginTransaction();
            // A return of -1 signals that the insert failed, and then the row whose session_id
            // matches is overwritten with the same values.
            if (db.insert("session_table", null, sessionCV) == -1) {
                String whereClause = "session_id = ? ";
                String[] whereArgs = {String.valueOf(session.getId())};
                db.update("session_table", sessionCV, whereClause, whereArgs);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            synchronized (db) {}
        }
        emitter.onComplete();
    }
}
