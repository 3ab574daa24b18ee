/*
 * Room data-access code for a `subscriptions-database` table whose rows hold only an integer id.
 * The constructor builds one insertion adapter and two shared delete statements, all tied to the
 * given RoomDatabase. Each public method wraps its work in a Callable and hands it to
 * CoroutinesRoom.execute together with the caller's Continuation, returning the suspend result
 * object. The three writes pass true as the second argument and also bracket their work with
 * beginTransaction, setTransactionSuccessful and endTransaction. getAll passes false and a new
 * CancellationSignal, and builds model objects from the cursor.
 */
package app.chat.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.chat.model.SubscriptionModel;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class SubscriptionDaoImpl implements MessageDao {
    /**
     * Every statement and adapter is created against this database, and the write methods call its
     * transaction methods directly.
     */
    public final RoomDatabase database;
    public final SharedSQLiteStatement deleteAllStatement;
    public final SharedSQLiteStatement deleteByIdStatement;
    /**
     * Inserting an id that already exists replaces the row instead of failing, so inserting id 5
     * twice still leaves one row with id 5.
     */
    public final EntityInsertionAdapter<SubscriptionModel> insertionAdapter;

    public SubscriptionDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<SubscriptionModel>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `subscriptions-database` (`id`) VALUES (?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, SubscriptionModel subscription) {
                // The id fills placeholder 1, the only `?` in the insert query; SQLite placeholder
                // indices start at 1.
                statement.bindLong(1, subscription.getId());
            }
        };
        // The shared statement is compiled from this query and can be reused by later calls once
        // each caller releases it.
        this.deleteByIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `subscriptions-database` WHERE id = ?";
            }
        };
        // This statement has no placeholder, so nothing is bound before it runs and it removes
        // every row.
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `subscriptions-database`";
            }
        };
    }

    @Override
    public Object deleteById(final int id, Continuation<? super Unit> continuation) {
        // An id that matches no row deletes nothing and still completes with Unit.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement acquire = SubscriptionDaoImpl.this.deleteByIdStatement.acquire();
                acquire.bindLong(1, id);
                SubscriptionDaoImpl.this.database.beginTransaction();
                // setTransactionSuccessful() comes after executeUpdateDelete() inside the try, so it is reached only when the statement
                // returns normally. endTransaction() in the finally runs on both paths.
                try {
                    acquire.executeUpdateDelete();
                    SubscriptionDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    SubscriptionDaoImpl.this.database.endTransaction();
                    // The release sits in the finally after endTransaction, so the statement is
                    // handed back even when the delete throws; otherwise later calls could not
                    // reuse it.
                    SubscriptionDaoImpl.this.deleteByIdStatement.release(acquire);
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // On an already empty table the delete changes nothing and the call still returns
                // Unit.
                SupportSQLiteStatement acquire = SubscriptionDaoImpl.this.deleteAllStatement.acquire();
                SubscriptionDaoImpl.this.database.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    SubscriptionDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    SubscriptionDaoImpl.this.database.endTransaction();
                    SubscriptionDaoImpl.this.deleteAllStatement.release(acquire);
                }
            }
        }, continuation);
    }

    @Override
    public Object insert(final SubscriptionModel subscription, Continuation<? super Unit> continuation) {
        // Unlike the deletes, there is no acquire or release here: the insertion adapter manages
        // its own statement.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Same order as the deletes: beginTransaction(), then the work, with
                // setTransactionSuccessful() and endTransaction() last. The adapter binds the id
                // through bind() above.
                SubscriptionDaoImpl.this.database.beginTransaction();
                try {
                    SubscriptionDaoImpl.this.insertionAdapter.insert(subscription);
                    SubscriptionDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    SubscriptionDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object getAll(Continuation<? super List<SubscriptionModel>> continuation) {
        // The query takes 0 arguments. It is acquired before the Callable runs and released in
        // that Callable's finally, after the cursor is closed.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT id FROM `subscriptions-database`", 0);
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable<List<SubscriptionModel>>() {
            @Override
            public List<SubscriptionModel> call() throws Exception {
                // The false argument asks DBUtil not to copy the cursor, and the null argument
                // passes no cancellation signal at this level.
                Cursor query = DBUtil.query(SubscriptionDaoImpl.this.database, acquire, false, null);
                try {
                    // The list is pre-sized to the row count, so an empty table yields an empty
                    // list, never null.
                    ArrayList subscriptions = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        // Column 0 is id, the only column the SELECT returns.
                        int i = query.getInt(0);
                        subscriptions.add(new SubscriptionModel(i));
                    }
                    return subscriptions;
                } finally {
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }
}
