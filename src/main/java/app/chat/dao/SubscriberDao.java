/*
 * Keeps subscriber ids in the single-column `subscribers-database` table through Room. Every
 * method hands its work to CoroutinesRoom.execute and delivers the result through the passed
 * Continuation. The three writes run inside a transaction, and the read runs outside one.
 * Statements built once in the constructor are acquired for each call and released only after the
 * transaction has ended.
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

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.chat.model.SubscribersModel;

/**
 * Its only state is the database handle and three prepared writers, each created once in the
 * constructor and reused by every call.
 */
public final class SubscriberDao implements ConversationDao {
    public final RoomDatabase database;

    public final EntityInsertionAdapter<SubscribersModel> insertAdapter;

    public final SharedSQLiteStatement deleteStatement;

    public final SharedSQLiteStatement deleteAllStatement;

    public SubscriberDao(RoomDatabase database) {
        this.database = database;
        // Binds only the id. The table has one column, so the single placeholder is position 1.
        this.insertAdapter = new EntityInsertionAdapter<SubscribersModel>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, SubscribersModel value) {
                // The id is widened to a long for binding.
                statement.bindLong(1, value.getId());
            }

            @Override
            public String createQuery() {
                // Inserting an id that is already stored replaces that row instead of failing, so
                // repeated inserts leave one row per id.
                return "INSERT OR REPLACE INTO `subscribers-database` (`id`) VALUES (?)";
            }
        };

        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Bound by deleteById with the int id at position 1.
                return "DELETE FROM `subscribers-database` WHERE id = ?";
            }
        };

        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `subscribers-database`";
            }
        };
    }

    /**
     * setTransactionSuccessful() is reached only when the insert did not throw. endTransaction() in the finally runs on both paths.
     */
    @Override
    public Object insert(SubscribersModel subscriber, Continuation<? super Unit> yah) {
        // Unlike ChatDao.insertConversations, this insert runs as a coroutine call through
        // CoroutinesRoom.execute instead of blocking the caller.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SubscriberDao.this.database.beginTransaction();

                Unit result;
                try {
                    // Inserts one entity. An exception skips setTransactionSuccessful, so
                    // endTransaction in the finally rolls the insert back.
                    SubscriberDao.this.insertAdapter.insert(subscriber);
                    SubscriberDao.this.database.setTransactionSuccessful();
                    result = Unit.INSTANCE;
                } finally {
                    SubscriberDao.this.database.endTransaction();
                }
                return result;
            }
        }, yah);
    }

    @Override
    public Object deleteById(int subscriberId, Continuation<? super Unit> yah) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement statement = SubscriberDao.this.deleteStatement.acquire();
                // The int id is widened to a long for binding. An id with no row deletes nothing,
                // and no error is raised.
                statement.bindLong(1, subscriberId);

                SubscriberDao.this.database.beginTransaction();

                Unit result;
                try {
                    statement.executeUpdateDelete();
                    result = Unit.INSTANCE;
                    // result is assigned before commit is marked. If setTransactionSuccessful
                    // throws, the finally still ends the transaction and releases the statement.
                    SubscriberDao.this.database.setTransactionSuccessful();
                } finally {
                    // The transaction ends before the statement is released, on both the success
                    // path and the failure path.
                    SubscriberDao.this.database.endTransaction();
                    SubscriberDao.this.deleteStatement.release(statement);
                }
                return result;

            }
        }, yah);
    }


    @Override
    public Object deleteAll(Continuation<? super Unit> yah) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The unconditional DELETE empties the table. The catch and the lines after it
                // each end the transaction and then release the statement.
                SupportSQLiteStatement statement1 = SubscriberDao.this.deleteAllStatement.acquire();

                SubscriberDao.this.database.beginTransaction();

                Unit result;
                try {
                    statement1.executeUpdateDelete();
                    result = Unit.INSTANCE;
                    SubscriberDao.this.database.setTransactionSuccessful();
                } catch (Throwable e) {
                    SubscriberDao.this.database.endTransaction();
                    SubscriberDao.this.deleteAllStatement.release(statement1);
                    throw e;
                }
                SubscriberDao.this.database.endTransaction();
                SubscriberDao.this.deleteAllStatement.release(statement1);
                return result;
            }
        }, yah);
    }


    /**
     * A one-shot read. Unlike the observing queries in ChatDao, the query object gets release() in the
     * finally right after this single read.
     */
    @Override
    public Object getAll(Continuation<? super List<SubscribersModel>> yah) {
        // Acquired on the caller's thread before execute. Because this is a single read, the
        // finally below releases it after the one run.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT id FROM `subscribers-database`", 0);

        // false runs the read without a transaction. The CancellationSignal lets Room cancel the
        // query if the coroutine is cancelled.
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable<List<SubscribersModel>>() {
            @Override
            public List<SubscribersModel> call() throws Exception {
                Cursor cursor = DBUtil.query(SubscriberDao.this.database, query, false, null);

                try {
                    List<SubscribersModel> list = new ArrayList<>(cursor.getCount());

                    while (cursor.moveToNext()) {

                        // Column 0 is read directly because SELECT id returns only that one
                        // column.
                        int nextId = cursor.getInt(0);

                        SubscribersModel _item = new SubscribersModel(nextId);
                        list.add(_item);
                    }
                    return list;

                } finally {
                    // The cursor is closed and then the query is released, whether the read
                    // succeeds or throws. An empty table returns an empty list.
                    cursor.close();
                    query.release();
                }
            }
        }, yah);

    }
}
