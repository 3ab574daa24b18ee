package app.chat.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import r.a0.g_2;
import r.a0.m;
import r.a0.p;

import app.chat.model.SubscribersModel;

/**
 * Keeps subscriber ids in the single-column `subscribers-database` table.
 */
public final class SubscriberDao implements ConversationDao {
    public final RoomDatabase database;

    public final g_2<SubscribersModel> insertAdapter;

    public final p deleteStatement;

    public final p deleteAllStatement;

    public SubscriberDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new g_2<SubscribersModel>(database) {
            @Override
            public void e(r.c0.a.f statement, SubscribersModel value) {
                // Position 1 is the id column, the only column in the INSERT text. The id is
                // written as an integer.
                statement.Y(1, value.getId());
            }

            @Override
            public String c() {
                return "INSERT OR REPLACE INTO `subscribers-database` (`id`) VALUES (?)";
            }
        };

        this.deleteStatement = new p(database) {
            @Override
            public String c() {
                return "DELETE FROM `subscribers-database` WHERE id = ?";
            }
        };

        this.deleteAllStatement = new p(database) {
            @Override
            public String c() {
                return "DELETE FROM `subscribers-database`";
            }
        };
    }

    /**
     * n() is reached only when the insert did not throw. j() in the finally runs on both paths.
     */
    @Override
    public Object insert(SubscribersModel subscriber, Continuation<? super Unit> yah) {
        return r.a0.c.b(this.database, true, new Callable() {
            @Override
            public Object call() throws Exception {
                RoomDatabase db = SubscriberDao.this.database;
                db.a();
                db.i();

                Unit result;
                try {
                    SubscriberDao.this.insertAdapter.f(subscriber);
                    SubscriberDao.this.database.n();
                    result = Unit.INSTANCE;
                } finally {
                    SubscriberDao.this.database.j();
                }
                return result;
            }
        }, yah);
    }

    /**
     * The id binds at position 1, the only ? in the DELETE text.
     */
    @Override
    public Object deleteById(int subscriberId, Continuation<? super Unit> yah) {
        return r.a0.c.b(this.database, true, new Callable() {
            @Override
            public Object call() throws Exception {
                r.c0.a.f statement = SubscriberDao.this.deleteStatement.a();
                statement.Y(1, subscriberId);

                RoomDatabase db = SubscriberDao.this.database;
                db.a();
                db.i();

                Unit result;
                try {
                    statement.l();
                    result = Unit.INSTANCE;
                    SubscriberDao.this.database.n();
                } finally {
                    SubscriberDao.this.database.j();
                    p sharedStatement = SubscriberDao.this.deleteStatement;
                    if (statement == sharedStatement.c) {
                        sharedStatement.a.set(false);
                    }
                }
                return result;

            }
        }, yah);
    }


    @Override
    public Object deleteAll(Continuation<? super Unit> yah) {
        return r.a0.c.b(this.database, true, new Callable() {
            @Override
            public Object call() throws Exception {
                r.c0.a.f statement1 = SubscriberDao.this.deleteAllStatement.a();

                RoomDatabase db = SubscriberDao.this.database;
                db.a();
                db.i();

                Unit result;
                try {
                    statement1.l();
                    result = Unit.INSTANCE;
                    SubscriberDao.this.database.n();
                } catch (Throwable e) {
                    SubscriberDao.this.database.j();
                    SubscriberDao.this.deleteAllStatement.d(statement1);
                    throw e;
                }
                SubscriberDao.this.database.j();
                p sharedStatement = SubscriberDao.this.deleteAllStatement;
                if (statement1 == sharedStatement.c) {
                    sharedStatement.a.set(false);
                }
                return result;
            }
        }, yah);
    }


    /**
     * A one-shot read. Unlike the observing queries in ChatDao, the query object gets i() in the
     * finally right after this single read.
     */
    @Override
    public Object getAll(Continuation<? super List<SubscribersModel>> yah) {
        final m query = m.e("SELECT id FROM `subscribers-database`", 0);

        return r.a0.c.a(this.database, false, new CancellationSignal(), new Callable() {
            @Override
            public Object call() throws Exception {
                Cursor cursor = r.a0.t.b.b(SubscriberDao.this.database, query, false, null);

                try {
                    // The capacity is only a sizing hint for the list.
                    List<SubscribersModel> list = new ArrayList<>(cursor.getCount());

                    while (cursor.moveToNext()) {

                        // Index 0 is id, the only column the SELECT names. Adding a column before
                        // it in the SELECT would shift this index.
                        int nextId = cursor.getInt(0);

                        SubscribersModel _item = new SubscribersModel(nextId);
                        list.add(_item);
                    }
                    return list;

                } finally {
                    cursor.close();
                    query.i();
                }
            }
        }, yah);

    }
}
