package app.chat.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import a0.Unit;
import a0.i.Continuation;
import app.chat.model.SubscriptionModel;
import r.a0.CoroutinesRoom;
import r.a0.EntityInsertionAdapter;
import r.a0.RoomSQLiteQuery;
import r.a0.SharedSQLiteStatement;
import r.a0.t.DBUtil;
import r.c0.a.SupportSQLiteStatement;

/**
 * Room DAO for the `subscriptions-database` table, whose only column is the integer id.
 */
public final class SubscriptionDaoImpl implements MessageDao {
    public final RoomDatabase database;
    public final SharedSQLiteStatement deleteAllStatement;
    public final SharedSQLiteStatement deleteByIdStatement;
    public final EntityInsertionAdapter<SubscriptionModel> insertionAdapter;

    public SubscriptionDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<SubscriptionModel>(database) {
            @Override
            public String c() {
                // OR REPLACE makes a duplicate id overwrite the stored row instead of failing. The
                // hyphen in the table name is why it stays backquoted.
                return "INSERT OR REPLACE INTO `subscriptions-database` (`id`) VALUES (?)";
            }

            public void e(SupportSQLiteStatement statement, SubscriptionModel subscription) {
                // SQLite placeholders are numbered from 1, so index 1 binds the single ? above.
                statement.Y(1, subscription.getId());
            }
        };
        this.deleteByIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String c() {
                return "DELETE FROM `subscriptions-database` WHERE id = ?";
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String c() {
                return "DELETE FROM `subscriptions-database`";
            }
        };
    }

    /**
     * Deleting an id that is not stored removes zero rows and is not an error.
     */
    @Override
    public Object deleteById(final int id, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.b(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement acquire = SubscriptionDaoImpl.this.deleteByIdStatement.a();
                acquire.Y(1, id);
                SubscriptionDaoImpl.this.database.a();
                SubscriptionDaoImpl.this.database.i();
                // n() comes after l() inside the try, so it is reached only when the statement
                // returns normally. j() in the finally runs on both paths.
                try {
                    acquire.l();
                    SubscriptionDaoImpl.this.database.n();
                    return Unit.INSTANCE;
                } finally {
                    SubscriptionDaoImpl.this.database.j();
                    // Every statement taken from a() is paired with d() here, even when l()
                    // throws.
                    SubscriptionDaoImpl.this.deleteByIdStatement.d(acquire);
                }
            }
        }, continuation);
    }

    /**
     * The statement has no WHERE clause, so every row is removed.
     */
    @Override
    public Object deleteAll(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.b(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement acquire = SubscriptionDaoImpl.this.deleteAllStatement.a();
                SubscriptionDaoImpl.this.database.a();
                SubscriptionDaoImpl.this.database.i();
                try {
                    acquire.l();
                    SubscriptionDaoImpl.this.database.n();
                    return Unit.INSTANCE;
                } finally {
                    SubscriptionDaoImpl.this.database.j();
                    SubscriptionDaoImpl.this.deleteAllStatement.d(acquire);
                }
            }
        }, continuation);
    }

    @Override
    public Object insert(final SubscriptionModel subscription, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.b(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Same order as the deletes: a(), i(), then the work, with n() and j() last. The
                // adapter binds the id through e() above.
                SubscriptionDaoImpl.this.database.a();
                SubscriptionDaoImpl.this.database.i();
                try {
                    SubscriptionDaoImpl.this.insertionAdapter.f(subscription);
                    SubscriptionDaoImpl.this.database.n();
                    return Unit.INSTANCE;
                } finally {
                    SubscriptionDaoImpl.this.database.j();
                }
            }
        }, continuation);
    }

    @Override
    public Object getAll(Continuation<? super List<SubscriptionModel>> continuation) {
        // Only id is selected, so column index 0 below is always that id.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.e("SELECT id FROM `subscriptions-database`", 0);
        return CoroutinesRoom.a(this.database, false, new CancellationSignal(), new Callable<List<SubscriptionModel>>() {
            @Override
            public List<SubscriptionModel> call() throws Exception {
                Cursor query = DBUtil.b(SubscriptionDaoImpl.this.database, acquire, false, null);
                try {
                    // getCount() only sizes the list. An empty table yields an empty list, never
                    // null.
                    ArrayList subscriptions = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        int i = query.getInt(0);
                        subscriptions.add(new SubscriptionModel(i));
                    }
                    return subscriptions;
                } finally {
                    query.close();
                    acquire.i();
                }
            }
        }, continuation);
    }
}
