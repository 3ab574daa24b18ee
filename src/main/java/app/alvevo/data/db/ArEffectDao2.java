package app.alvevo.data.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import com.fenriro.sdk.alvevo.data.source.model.ArEffect;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import a0.e;
import r.a0.f;
import r.a0.g_2;
import r.a0.m;
import r.a0.p;

/**
 * Room access to the ArEffect table. Each write runs between roomDatabase.i() and j(). Each read
 * builds fresh ArEffect objects from the cursor.
 */
public final class ArEffectDao2 implements ArEffectDao {
    public final p clearAdapter;
    public final f<ArEffect> deletionAdapter;
    public final g_2<ArEffect> insertionAdapter;
    public final RoomDatabase roomDatabase;

    public ArEffectDao2(RoomDatabase database) {
        this.roomDatabase = database;
        // Parameter indexes are 1-based and follow the column order of the INSERT: id, name, uri,
        // preview, eTag, typeId, arType. Null strings are bound as SQL NULL. Changing the column
        // list means renumbering every bind.
        this.insertionAdapter = new g_2<ArEffect>(database) {
            @Override
            public void e(r.c0.a.f statement, ArEffect arEffect) {
                ArEffect effect = arEffect;
                statement.Y(1, effect.getId());
                if (effect.getName() == null) {
                    statement.f0(2);
                } else {
                    statement.T(2, effect.getName());
                }
                if (effect.getUri() == null) {
                    statement.f0(3);
                } else {
                    statement.T(3, effect.getUri());
                }
                if (effect.getPreview() == null) {
                    statement.f0(4);
                } else {
                    statement.T(4, effect.getPreview());
                }
                if (effect.getETag() == null) {
                    statement.f0(5);
                } else {
                    statement.T(5, effect.getETag());
                }
                statement.Y(6, effect.getTypeId());
                if (effect.getArType() == null) {
                    statement.f0(7);
                } else {
                    statement.T(7, effect.getArType());
                }
            }

            @Override
            public String c() {
                // OR REPLACE means inserting an id that already exists overwrites that row instead
                // of failing.
                return "INSERT OR REPLACE INTO `ArEffect` (`id`,`name`,`uri`,`preview`,`eTag`,`typeId`,`arType`) VALUES (?,?,?,?,?,?,?)";
            }
        };
        this.deletionAdapter = new f<ArEffect>(database) {
            @Override
            public void e(r.c0.a.f statement, ArEffect arEffect) {
                statement.Y(1, arEffect.getId());
            }

            @Override
            public String c() {
                return "DELETE FROM `ArEffect` WHERE `id` = ?";
            }
        };
        new AtomicBoolean(false);
        this.clearAdapter = new p(database) {
            @Override
            public String c() {
                // Removes only rows without an eTag. Rows that carry an eTag survive clearEffects.
                // SQLite table names ignore case, so areffect is the ArEffect table.
                return "DELETE FROM areffect WHERE eTag IS NULL";
            }
        };
        new AtomicBoolean(false);
    }

    @Override
    public Object clearEffects(a0.i.c<? super e> continuation) {
        return r.a0.c.b(this.roomDatabase, true, new Callable<e>() {
            @Override // java.util.concurrent.Callable
            public e call() throws Exception {
                // The statement is taken before the transaction opens. It is handed back in the
                // finally block after j(), even when execution throws.
                r.c0.a.f statement = ArEffectDao2.this.clearAdapter.a();
                ArEffectDao2.this.roomDatabase.a();
                ArEffectDao2.this.roomDatabase.i();
                try {
                    statement.l();
                    // n() is reached only when the statement ran without throwing. j() runs on
                    // every path.
                    ArEffectDao2.this.roomDatabase.n();
                    return e.a;
                } finally {
                    ArEffectDao2.this.roomDatabase.j();
                    ArEffectDao2.this.clearAdapter.d(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteEffect(final ArEffect arEffect, a0.i.c<? super e> continuation) {
        return r.a0.c.b(this.roomDatabase, true, new Callable<e>() {
            @Override // java.util.concurrent.Callable
            public e call() throws Exception {
                ArEffectDao2.this.roomDatabase.a();
                ArEffectDao2.this.roomDatabase.i();
                try {
                    // Deletes by id alone, so the other fields of the passed effect do not matter.
                    ArEffectDao2.this.deletionAdapter.f(arEffect);
                    ArEffectDao2.this.roomDatabase.n();
                    return e.a;
                } finally {
                    ArEffectDao2.this.roomDatabase.j();
                }
            }
        }, continuation);
    }

    @Override
    public Object getAllEffects(a0.i.c<? super List<ArEffect>> continuation) {
        final m query = m.e("SELECT * FROM areffect", 0);
        CancellationSignal signal = new CancellationSignal();
        return r.a0.c.a(this.roomDatabase, false, signal, new Callable<List<ArEffect>>() {
            @Override // java.util.concurrent.Callable
            public List<ArEffect> call() throws Exception {
                // Columns are found by name, so table column order does not affect the mapping. An
                // empty table yields an empty list.
                Cursor cursor = r.a0.t.b.b(ArEffectDao2.this.roomDatabase, query, false, null);
                try {
                    int idColumn = r.y.f.g(cursor, "id");
                    int nameColumn = r.y.f.g(cursor, "name");
                    int uriColumn = r.y.f.g(cursor, "uri");
                    int previewColumn = r.y.f.g(cursor, "preview");
                    int eTagColumn = r.y.f.g(cursor, "eTag");
                    int typeIdColumn = r.y.f.g(cursor, "typeId");
                    int arTypeColumn = r.y.f.g(cursor, "arType");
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
                    // The cursor is closed and the query released even if mapping throws. The
                    // query is built per call, so releasing it here is final.
                    cursor.close();
                    query.i();
                }
            }
        }, continuation);
    }

    @Override
    public Object getEffectById(String name, a0.i.c<? super ArEffect> continuation) {
        // Matches on the name column. A null name binds NULL, and `name = NULL` never matches in
        // SQL, so the result is null.
        final m query = m.e("SELECT * FROM areffect WHERE name = ?", 1);
        if (name == null) {
            query.f0(1);
        } else {
            query.T(1, name);
        }
        CancellationSignal signal = new CancellationSignal();
        return r.a0.c.a(this.roomDatabase, false, signal, new Callable<ArEffect>() {
            @Override // java.util.concurrent.Callable
            public ArEffect call() throws Exception {
                ArEffect arEffect;
                String nameValue;
                String uriValue;
                Cursor cursor = r.a0.t.b.b(ArEffectDao2.this.roomDatabase, query, false, null);
                try {
                    int idColumn = r.y.f.g(cursor, "id");
                    int nameColumn = r.y.f.g(cursor, "name");
                    int uriColumn = r.y.f.g(cursor, "uri");
                    int previewColumn = r.y.f.g(cursor, "preview");
                    int eTagColumn = r.y.f.g(cursor, "eTag");
                    int typeIdColumn = r.y.f.g(cursor, "typeId");
                    int arTypeColumn = r.y.f.g(cursor, "arType");
                    // Only the first row is read. Duplicate names return whichever row SQLite
                    // yields first. No row returns null.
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
                    query.i();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertEffect(final ArEffect arEffect, a0.i.c<? super e> continuation) {
        return r.a0.c.b(this.roomDatabase, true, new Callable<e>() {
            @Override // java.util.concurrent.Callable
            public e call() throws Exception {
                ArEffectDao2.this.roomDatabase.a();
                ArEffectDao2.this.roomDatabase.i();
                try {
                    ArEffectDao2.this.insertionAdapter.f(arEffect);
                    ArEffectDao2.this.roomDatabase.n();
                    return e.a;
                } finally {
                    ArEffectDao2.this.roomDatabase.j();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertEffects(final List<ArEffect> list, a0.i.c<? super e> continuation) {
        return r.a0.c.b(this.roomDatabase, true, new Callable<e>() {
            @Override // java.util.concurrent.Callable
            public e call() throws Exception {
                ArEffectDao2.this.roomDatabase.a();
                ArEffectDao2.this.roomDatabase.i();
                try {
                    g_2<ArEffect> adapter = ArEffectDao2.this.insertionAdapter;
                    // One statement is reused for every item in the list and released once in the
                    // finally block. An empty list inserts nothing but still opens and ends a
                    // transaction.
                    r.c0.a.f statement = adapter.a();
                    try {
                        for (ArEffect effect : list) {
                            adapter.e(statement, effect);
                            com.selrevel.R();
                        }
                    } finally {
                        adapter.d(statement);
                    }
                    ArEffectDao2.this.roomDatabase.n();
                    return e.a;
                } finally {
                    ArEffectDao2.this.roomDatabase.j();
                }
            }
        }, continuation);
    }

    @Override
    public LiveData<List<ArEffect>> observeAllEffects() {
        final m query = m.e("SELECT * FROM areffect", 0);
        // The query re-runs whenever the areffect table changes. For that reason it is released
        // only in finalize, not after each run, while the cursor is closed every time.
        return this.roomDatabase.e.b(new String[]{"areffect"}, false, new Callable<List<ArEffect>>() {
            @Override // java.util.concurrent.Callable
            public List<ArEffect> call() throws Exception {
                Cursor cursor = r.a0.t.b.b(ArEffectDao2.this.roomDatabase, query, false, null);
                try {
                    int idColumn = r.y.f.g(cursor, "id");
                    int nameColumn = r.y.f.g(cursor, "name");
                    int uriColumn = r.y.f.g(cursor, "uri");
                    int previewColumn = r.y.f.g(cursor, "preview");
                    int eTagColumn = r.y.f.g(cursor, "eTag");
                    int typeIdColumn = r.y.f.g(cursor, "typeId");
                    int arTypeColumn = r.y.f.g(cursor, "arType");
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
                query.i();
            }
        });
    }
}
