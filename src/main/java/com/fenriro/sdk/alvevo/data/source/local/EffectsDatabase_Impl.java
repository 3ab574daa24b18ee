package com.fenriro.sdk.alvevo.data.source.local;

import android.content.Context;

import androidx.room.RoomDatabase;

import app.alvevo.data.db.ArEffectDao;
import app.alvevo.data.db.ArEffectDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import r.a0.d;
import r.a0.k;
import r.a0.l;

/**
 * Database with a single ArEffect table.
 */
public final class EffectsDatabase_Impl extends EffectsDatabase {
    public volatile ArEffectDao arEffectDao;

    @Override
    public r.c0.a.c d(d configuration) {
        // The first hash passed here must equal the one written into room_master_table below. A
        // schema change means updating both strings together.
        final l config = new l(configuration,
                new l.a(2) {
                    @Override
                    public void a(r.c0.a.b db) {
                        // This definition must match the column map built in g(). A column present
                        // here but not there makes that check return false.
                        db.j("CREATE TABLE IF NOT EXISTS `ArEffect` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `uri` TEXT NOT NULL, `preview` TEXT, `eTag` TEXT, `typeId` INTEGER NOT NULL, `arType` TEXT NOT NULL, PRIMARY KEY(`id`))");
                        db.j("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                        // The row id is fixed, so INSERT OR REPLACE keeps a single hash row
                        // instead of adding a new one on each run.
                        db.j("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0526c63bee3554e7105ae81289bb8a0f')");
                    }

                    @Override
                    public void b(r.c0.a.b db) {
                        db.j("DROP TABLE IF EXISTS `ArEffect`");
                        if (EffectsDatabase_Impl.this.g != null) {
                            int _size = EffectsDatabase_Impl.this.g.size();

                            for (int _i = 0; _i < _size; ++_i) {
                                // Entries are only null-checked, not invoked, so a null entry
                                // throws NullPointerException after the table is dropped.
                                Objects.requireNonNull(EffectsDatabase_Impl.this.g.get(_i));
                            }
                        }

                    }

                    @Override
                    public void c(r.c0.a.b db) {
                        if (EffectsDatabase_Impl.this.g != null) {
                            int _size = EffectsDatabase_Impl.this.g.size();

                            for (int _i = 0; _i < _size; ++_i) {
                                Objects.requireNonNull(EffectsDatabase_Impl.this.g.get(_i));
                            }
                        }

                    }

                    @Override
                    public void d(r.c0.a.b db) {
                        // The field is assigned before k(db) and the registered callbacks run, so
                        // code they reach already sees the open database.
                        EffectsDatabase_Impl.this.a_4 = db;
                        EffectsDatabase_Impl.this.k(db);
                        if (EffectsDatabase_Impl.this.g != null) {
                            int _size = EffectsDatabase_Impl.this.g.size();

                            for (int _i = 0; _i < _size; ++_i) {
                                ((RoomDatabase.b) EffectsDatabase_Impl.this.g.get(_i)).a(db);
                            }
                        }

                    }

                    @Override
                    public void e(r.c0.a.b db) {
                    }

                    @Override
                    public void f(r.c0.a.b db) {
                        r.a0.t.b.a(db);
                    }

                    @Override
                    public l.b g(r.c0.a.b db) {
                        HashMap<String, r.a0.t.c.a> _columnsArEffect = new HashMap<>(7);
                        // The third argument is true exactly for the NOT NULL columns. The fourth
                        // is 1 only for id, the primary key.
                        _columnsArEffect.put("id", new r.a0.t.c.a("id", "INTEGER", true, 1, null, 1));
                        _columnsArEffect.put("name", new r.a0.t.c.a("name", "TEXT", true, 0, null, 1));
                        _columnsArEffect.put("uri", new r.a0.t.c.a("uri", "TEXT", true, 0, null, 1));
                        _columnsArEffect.put("preview", new r.a0.t.c.a("preview", "TEXT", false, 0, null, 1));
                        _columnsArEffect.put("eTag", new r.a0.t.c.a("eTag", "TEXT", false, 0, null, 1));
                        _columnsArEffect.put("typeId", new r.a0.t.c.a("typeId", "INTEGER", true, 0, null, 1));
                        _columnsArEffect.put("arType", new r.a0.t.c.a("arType", "TEXT", true, 0, null, 1));
                        HashSet<r.a0.t.c.b> _foreignKeysArEffect = new HashSet<>(0);
                        HashSet<r.a0.t.c.d> _indicesArEffect = new HashSet<>(0);
                        r.a0.t.c _infoArEffect = new r.a0.t.c("ArEffect", _columnsArEffect, _foreignKeysArEffect, _indicesArEffect);
                        r.a0.t.c _existingArEffect = r.a0.t.c.a(db, "ArEffect");
                        // A mismatch is reported as a false result carrying both descriptions
                        // rather than thrown here.
                        if (!_infoArEffect.equals(_existingArEffect)) {
                            return new l.b(false, "ArEffect(com.fenriro.sdk.alvevo.data.source.model.ArEffect).\n Expected:\n" + _infoArEffect + "\n" + " Found:\n" + _existingArEffect);
                        } else {
                            return new l.b(true, null);
                        }
                    }
                }, "0526c63bee3554e7105ae81289bb8a0f", "a7d0a4b612229aca503d480e2ea5dfda");

        Context context = configuration.b;
        String name = configuration.c;
        // A null context fails with IllegalArgumentException before any helper or database object
        // is created.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final r.c0.a.c.b _sqliteConfig = new r.c0.a.c.b(context, name, config, false);
        final r.c0.a.c _db = configuration.a.a(_sqliteConfig);
        return _db;
    }

    @Override
    public k c() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        return new k(this, _shadowTablesMap, _viewTables, "ArEffect");
    }

    @Override
    public List<r.a0.s.b> e(Map<Class<? extends r.a0.s.a>, r.a0.s.a> autoMigrationSpecsMap) {
        // No automatic migrations, matching the empty required-spec set returned by f().
        final List<r.a0.s.b> autoMigrations = Arrays.asList(new r.a0.s.b[0]);
        return autoMigrations;
    }

    @Override
    public Set<Class<? extends r.a0.s.a>> f() {
        final Set<Class<? extends r.a0.s.a>> requiredAutoMigrationSpecs = new HashSet<>();
        return requiredAutoMigrationSpecs;
    }

    @Override
    public Map<Class<?>, List<Class<?>>> g() {
        final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // ArEffectDao is registered with no type converters.
        _typeConvertersMap.put(ArEffectDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    /**
     * Double-checked locking. The field is volatile, so the unsynchronized first read sees a fully
     * built DAO, and at most one ArEffectDaoImpl is created per database.
     */
    @Override
    public ArEffectDao getEffectsDao() {
        if (arEffectDao != null) {
            return arEffectDao;
        }

        synchronized (this) {
            if (arEffectDao == null) {
                arEffectDao = new ArEffectDaoImpl(this);
            }
            return arEffectDao;
        }
    }
}
