/*
 * Implements the ArEffect DAO on Room. Three prepared statements are built once in the constructor
 * and serve the write methods, while each read method prepares its own query. Writes and one-shot
 * reads are wrapped in a Callable and handed to CoroutinesRoom.execute together with the caller's
 * Continuation, and writes pass true so they run in Room's transaction context. observeAllEffects
 * instead returns LiveData from the database's invalidation tracker, which reruns its query when
 * the areffect table changes. Every read maps the seven columns back into a new ArEffect, using
 * the same fields the insert statement writes.
 */
package app.alvevo.data.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fenriro.sdk.alvevo.data.source.model.ArEffect;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room access to the ArEffect table. Each write runs between roomDatabase.beginTransaction() and endTransaction(). Each read
 * builds fresh ArEffect objects from the cursor.
 */
public final class ArEffectDao2 implements ArEffectDao {
    /**
     * Prepared DELETE for clearEffects; acquire() hands out a statement that has to be given back
     * with release() once it has run.
     */
    public final SharedSQLiteStatement clearAdapter;
    /**
     * Matches rows by id alone, so every other field of the passed ArEffect is ignored when
     * deleting.
     */
    public final EntityDeletionOrUpdateAdapter<ArEffect> deletionAdapter;
    /**
     * Writes all seven columns of an ArEffect through the INSERT OR REPLACE text below.
     */
    public final EntityInsertionAdapter<ArEffect> insertionAdapter;
    public final RoomDatabase roomDatabase;

    /**
     * Only builds the adapters against this database; no SQL runs here.
     */
    public ArEffectDao2(RoomDatabase database) {
        this.roomDatabase = database;
        this.insertionAdapter = new EntityInsertionAdapter<ArEffect>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, ArEffect arEffect) {
                ArEffect effect = arEffect;
                // Placeholders 1 to 7 follow the column list in createQuery() below, so changing
                // one without the other shifts values into the wrong columns. id and typeId are
                // bound as numbers and are never NULL.
                statement.bindLong(1, effect.getId());
                // bindString is only given non-null text; a null field is stored as SQL NULL, so
                // it reads back as null rather than as a string.
                if (effect.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, effect.getName());
                }
                if (effect.getUri() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, effect.getUri());
                }
                if (effect.getPreview() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, effect.getPreview());
                }
                if (effect.getETag() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, effect.getETag());
                }
                statement.bindLong(6, effect.getTypeId());
                if (effect.getArType() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, effect.getArType());
                }
            }

            @Override
            public String createQuery() {
                // If the new row clashes with a unique or primary key of a stored row, SQLite
                // deletes that row and writes the new one, so an insert also works as an update
                // instead of failing.
                return "INSERT OR REPLACE INTO `ArEffect` (`id`,`name`,`uri`,`preview`,`eTag`,`typeId`,`arType`) VALUES (?,?,?,?,?,?,?)";
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<ArEffect>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, ArEffect arEffect) {
                statement.bindLong(1, arEffect.getId());
            }

            @Override
            public String createQuery() {
                // The single placeholder is filled by bind() above with the effect's id; when no
                // row has that id nothing is deleted and no error is raised.
                return "DELETE FROM `ArEffect` WHERE `id` = ?";
            }
        };
        new AtomicBoolean(false);
        this.clearAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Removes every row whose eTag is NULL and keeps rows that have one. The unquoted
                // lowercase name still names the ArEffect table because SQLite matches table names
                // without regard to case.
                return "DELETE FROM areffect WHERE eTag IS NULL";
            }
        };
        new AtomicBoolean(false);
    }

    @Override
    public Object clearEffects(Continuation<? super Unit> continuation) {
        // Resumes the continuation with Unit once the delete has been committed; an exception from
        // the statement reaches the caller instead of a result.
        return CoroutinesRoom.execute(this.roomDatabase, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                // The statement is taken before the transaction opens. It is handed back in the
                // finally block after endTransaction(), even when execution throws.
                SupportSQLiteStatement statement = ArEffectDao2.this.clearAdapter.acquire();
                // Fails fast if the current thread is inside a suspending Room transaction, before
                // any transaction is opened here.
                ArEffectDao2.this.roomDatabase.assertNotSuspendingTransaction();
                ArEffectDao2.this.roomDatabase.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    // setTransactionSuccessful() is reached only when the statement ran without
                    // throwing. endTransaction() runs on every path.
                    ArEffectDao2.this.roomDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // Ending the transaction without the success mark rolls the delete back, so a
                    // failure leaves the table as it was.
                    ArEffectDao2.this.roomDatabase.endTransaction();
                    ArEffectDao2.this.clearAdapter.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteEffect(final ArEffect arEffect, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.roomDatabase, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                ArEffectDao2.this.roomDatabase.assertNotSuspendingTransaction();
                ArEffectDao2.this.roomDatabase.beginTransaction();
                try {
                    // handle() binds the id and runs the DELETE; the count of removed rows is
                    // dropped, so deleting an effect that is not stored completes normally.
                    ArEffectDao2.this.deletionAdapter.handle(arEffect);
                    ArEffectDao2.this.roomDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ArEffectDao2.this.roomDatabase.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object getAllEffects(Continuation<? super List<ArEffect>> continuation) {
        // Takes a query with no bind arguments from Room's shared pool; it goes back to the pool
        // in the finally block once the cursor has been read.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM areffect", 0);
        CancellationSignal signal = new CancellationSignal();
        // false: this read runs outside a transaction.
        return CoroutinesRoom.execute(this.roomDatabase, false, signal, new Callable<List<ArEffect>>() {
            @Override // java.util.concurrent.Callable
            public List<ArEffect> call() throws Exception {
                Cursor cursor = DBUtil.query(ArEffectDao2.this.roomDatabase, query, false, null);
                try {
                    // Column positions are looked up by name once, before the loop, so the column
                    // order of SELECT * does not matter; a missing column throws instead of
                    // reading the wrong one.
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int uriColumn = CursorUtil.getColumnIndexOrThrow(cursor, "uri");
                    int previewColumn = CursorUtil.getColumnIndexOrThrow(cursor, "preview");
                    int eTagColumn = CursorUtil.getColumnIndexOrThrow(cursor, "eTag");
                    int typeIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "typeId");
                    int arTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "arType");
                    // Sized from the row count; an empty table gives an empty list, never null.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        ArEffect arEffect = new ArEffect();
                        arEffect.setId(cursor.getInt(idColumn));
                        // Text columns check isNull first so SQL NULL becomes a null field,
                        // matching how insert stored null fields.
                        arEffect.setName(cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn));
                        arEffect.setUri(cursor.isNull(uriColumn) ? null : cursor.getString(uriColumn));
                        arEffect.setPreview(cursor.isNull(previewColumn) ? null : cursor.getString(previewColumn));
                        arEffect.setETag(cursor.isNull(eTagColumn) ? null : cursor.getString(eTagColumn));
                        arEffect.setTypeId(cursor.getInt(typeIdColumn));
                        arEffect.setArType(cursor.isNull(arTypeColumn) ? null : cursor.getString(arTypeColumn));
                        arrayList.add(arEffect);
                    }
                    return arrayList;
                } finally {
                    // Runs whether the mapping succeeds or throws, so the cursor is closed and the
                    // pooled query returned on every path.
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getEffectById(String name, Continuation<? super ArEffect> continuation) {
        // Matches on the name column. A null name binds as NULL, and SQLite never treats name =
        // NULL as true, so the method then returns null.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM areffect WHERE name = ?", 1);
        if (name == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, name);
        }
        CancellationSignal signal = new CancellationSignal();
        return CoroutinesRoom.execute(this.roomDatabase, false, signal, new Callable<ArEffect>() {
            @Override // java.util.concurrent.Callable
            public ArEffect call() throws Exception {
                ArEffect arEffect;
                String nameValue;
                String uriValue;
                Cursor cursor = DBUtil.query(ArEffectDao2.this.roomDatabase, query, false, null);
                try {
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int uriColumn = CursorUtil.getColumnIndexOrThrow(cursor, "uri");
                    int previewColumn = CursorUtil.getColumnIndexOrThrow(cursor, "preview");
                    int eTagColumn = CursorUtil.getColumnIndexOrThrow(cursor, "eTag");
                    int typeIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "typeId");
                    int arTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "arType");
                    // Only the first matching row is mapped; further rows with the same name are
                    // ignored, and no row at all gives null.
                    if (cursor.moveToFirst()) {
                        ArEffect effect = new ArEffect();
                        effect.setId(cursor.getInt(idColumn));
                        if (cursor.isNull(nameColumn)) {
                            nameValue = null;
                        } else {
                            nameValue = cursor.getString(nameColumn);
                        }
                        effect.setName(nameValue);
                        if (cursor.isNull(uriColumn)) {
                            uriValue = null;
                        } else {
                            uriValue = cursor.getString(uriColumn);
                        }
                        effect.setUri(uriValue);
                        effect.setPreview(cursor.isNull(previewColumn) ? null : cursor.getString(previewColumn));
                        effect.setETag(cursor.isNull(eTagColumn) ? null : cursor.getString(eTagColumn));
                        effect.setTypeId(cursor.getInt(typeIdColumn));
                        effect.setArType(cursor.isNull(arTypeColumn) ? null : cursor.getString(arTypeColumn));
                        arEffect = effect;
                    } else {
                        arEffect = null;
                    }
                    return arEffect;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertEffect(final ArEffect arEffect, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.roomDatabase, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                ArEffectDao2.this.roomDatabase.assertNotSuspendingTransaction();
                ArEffectDao2.this.roomDatabase.beginTransaction();
                try {
                    // Binds the effect through bind() above and runs the prepared INSERT OR
                    // REPLACE once inside this transaction.
                    ArEffectDao2.this.insertionAdapter.insert(arEffect);
                    ArEffectDao2.this.roomDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ArEffectDao2.this.roomDatabase.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertEffects(final List<ArEffect> list, Continuation<? super Unit> continuation) {
        // All items are written in one transaction, so if any insert throws, the rows already
        // written in this call are rolled back as well.
        return CoroutinesRoom.execute(this.roomDatabase, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                ArEffectDao2.this.roomDatabase.assertNotSuspendingTransaction();
                ArEffectDao2.this.roomDatabase.beginTransaction();
                try {
                    // One statement is reused for every item in the list and released once at
                    // the end. An empty list inserts nothing but still opens and ends a
                    // transaction.
                    ArEffectDao2.this.insertionAdapter.insert(list);
                    ArEffectDao2.this.roomDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ArEffectDao2.this.roomDatabase.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public LiveData<List<ArEffect>> observeAllEffects() {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM areffect", 0);
        // The invalidation tracker watches the areffect table: after a committed write to it, an
        // active observer receives a fresh list from call(). false means the query runs outside a
        // transaction.
        return this.roomDatabase.getInvalidationTracker().createLiveData(new String[]{"areffect"}, false, new Callable<List<ArEffect>>() {
            @Override // java.util.concurrent.Callable
            public List<ArEffect> call() throws Exception {
                // The same pooled query is reused on every rerun, so unlike the one-shot reads it
                // is not released after the cursor closes.
                Cursor cursor = DBUtil.query(ArEffectDao2.this.roomDatabase, query, false, null);
                try {
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int uriColumn = CursorUtil.getColumnIndexOrThrow(cursor, "uri");
                    int previewColumn = CursorUtil.getColumnIndexOrThrow(cursor, "preview");
                    int eTagColumn = CursorUtil.getColumnIndexOrThrow(cursor, "eTag");
                    int typeIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "typeId");
                    int arTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "arType");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        ArEffect arEffect = new ArEffect();
                        arEffect.setId(cursor.getInt(idColumn));
                        arEffect.setName(cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn));
                        arEffect.setUri(cursor.isNull(uriColumn) ? null : cursor.getString(uriColumn));
                        arEffect.setPreview(cursor.isNull(previewColumn) ? null : cursor.getString(previewColumn));
                        arEffect.setETag(cursor.isNull(eTagColumn) ? null : cursor.getString(eTagColumn));
                        arEffect.setTypeId(cursor.getInt(typeIdColumn));
                        arEffect.setArType(cursor.isNull(arTypeColumn) ? null : cursor.getString(arTypeColumn));
                        arrayList.add(arEffect);
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }

            @Override // java.lang.Object
            public void finalize() {
                // The query returns to Room's pool only when the garbage collector finalizes this
                // Callable object.
                query.release();
            }
        });
    }
}
