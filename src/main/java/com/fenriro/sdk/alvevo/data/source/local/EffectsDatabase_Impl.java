/*
 * Wires the Room database for a single ArEffect table at schema version 2 into a
 * SupportSQLiteOpenHelper. The delegate creates, drops and validates that table, records the
 * identity hash in room_master_table, and forwards create, open and destructive-migration events
 * to the registered callbacks. On open it stores the database and starts the invalidation tracker,
 * which watches only ArEffect. clearAllTables, the empty auto-migration and converter data, and
 * the lazily built DAO complete what RoomDatabase asks of a concrete database.
 */
package com.fenriro.sdk.alvevo.data.source.local;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.alvevo.data.db.ArEffectDao;
import app.alvevo.data.db.ArEffectDao2;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class EffectsDatabase_Impl extends EffectsDatabase {
    public volatile ArEffectDao arEffectDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 2 is the schema version. The first hash string must equal the value written into
        // room_master_table, so RoomOpenHelper can tell whether the stored schema matches this
        // code.
        final RoomOpenHelper config = new RoomOpenHelper(configuration,
                new RoomOpenHelper.Delegate(2) {
                    @Override
                    public void createAllTables(SupportSQLiteDatabase db) {
                        // These column names, types and NOT NULL flags must agree exactly with
                        // onValidateSchema, or opening an existing database fails validation.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `ArEffect` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `uri` TEXT NOT NULL, `preview` TEXT, `eTag` TEXT, `typeId` INTEGER NOT NULL, `arType` TEXT NOT NULL, PRIMARY KEY(`id`))");
                        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                        // Row 42 holds the identity hash. It has to be identical to the first hash
                        // argument passed to RoomOpenHelper.
                        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0526c63bee3554e7105ae81289bb8a0f')");
                    }

                    @Override
                    public void dropAllTables(SupportSQLiteDatabase db) {
                        db.execSQL("DROP TABLE IF EXISTS `ArEffect`");
                        // mCallbacks is null when no callbacks were registered, so each loop is
                        // guarded.
                        if (EffectsDatabase_Impl.this.mCallbacks != null) {
                            int _size = EffectsDatabase_Impl.this.mCallbacks.size();

                            for (int _i = 0; _i < _size; ++_i) {
                                EffectsDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(db);
                            }
                        }

                    }

                    @Override
                    public void onCreate(SupportSQLiteDatabase db) {
                        if (EffectsDatabase_Impl.this.mCallbacks != null) {
                            int _size = EffectsDatabase_Impl.this.mCallbacks.size();

                            for (int _i = 0; _i < _size; ++_i) {
                                EffectsDatabase_Impl.this.mCallbacks.get(_i).onCreate(db);
                            }
                        }

                    }

                    @Override
                    public void onOpen(SupportSQLiteDatabase db) {
                        // mDatabase is set before the tracker is initialised, and both happen
                        // before user onOpen callbacks, so callbacks already see a working
                        // tracker.
                        EffectsDatabase_Impl.this.mDatabase = db;
                        EffectsDatabase_Impl.this.internalInitInvalidationTracker(db);
                        if (EffectsDatabase_Impl.this.mCallbacks != null) {
                            int _size = EffectsDatabase_Impl.this.mCallbacks.size();

                            for (int _i = 0; _i < _size; ++_i) {
                                EffectsDatabase_Impl.this.mCallbacks.get(_i).onOpen(db);
                            }
                        }

                    }

                    @Override
                    public void onPostMigrate(SupportSQLiteDatabase db) {
                    }

                    @Override
                    public void onPreMigrate(SupportSQLiteDatabase db) {
                        // Drops any Room FTS content-sync triggers before a migration runs; this
                        // schema declares no FTS tables.
                        DBUtil.dropFtsSyncTriggers(db);
                    }

                    @Override
                    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                        HashMap<String, TableInfo.Column> _columnsArEffect = new HashMap<>(7);
                        // The Column arguments are name, affinity, notNull, primary key position,
                        // default value and origin; id is the only column with a key position, 1.
                        _columnsArEffect.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                        _columnsArEffect.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                        _columnsArEffect.put("uri", new TableInfo.Column("uri", "TEXT", true, 0, null, 1));
                        _columnsArEffect.put("preview", new TableInfo.Column("preview", "TEXT", false, 0, null, 1));
                        _columnsArEffect.put("eTag", new TableInfo.Column("eTag", "TEXT", false, 0, null, 1));
                        _columnsArEffect.put("typeId", new TableInfo.Column("typeId", "INTEGER", true, 0, null, 1));
                        _columnsArEffect.put("arType", new TableInfo.Column("arType", "TEXT", true, 0, null, 1));
                        HashSet<TableInfo.ForeignKey> _foreignKeysArEffect = new HashSet<>(0);
                        HashSet<TableInfo.Index> _indicesArEffect = new HashSet<>(0);
                        TableInfo _infoArEffect = new TableInfo("ArEffect", _columnsArEffect, _foreignKeysArEffect, _indicesArEffect);
                        TableInfo _existingArEffect = TableInfo.read(db, "ArEffect");
                        // TableInfo.equals compares the columns, foreign keys and indices. On a
                        // mismatch the message lists the expected and found layouts, and Room then
                        // fails the open instead of using the table.
                        if (!_infoArEffect.equals(_existingArEffect)) {
                            return new RoomOpenHelper.ValidationResult(false, "ArEffect(com.fenriro.sdk.alvevo.data.source.model.ArEffect).\n Expected:\n" + _infoArEffect + "\n" + " Found:\n" + _existingArEffect);
                        } else {
                            return new RoomOpenHelper.ValidationResult(true, null);
                        }
                    }
                }, "0526c63bee3554e7105ae81289bb8a0f", "a7d0a4b612229aca503d480e2ea5dfda");

        Context context = configuration.context;
        String name = configuration.name;
        // The open helper needs a context; a null name is allowed and gives an in-memory database.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(context, name, config, false, false);
        final SupportSQLiteOpenHelper _db = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _db;
    }

    @Override
    public void clearAllTables() {
        // Refuses to run on the main thread. The delete runs inside a transaction, so it is either
        // fully applied or not at all.
        assertNotMainThread();
        final SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            _db.execSQL("DELETE FROM `ArEffect`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        // Only ArEffect is observed; there are no FTS shadow tables and no views whose base tables
        // need mapping.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ArEffect");
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        // No auto-migrations are declared, so version changes depend on whatever migrations the
        // builder supplies.
        final List<Migration> autoMigrations = Arrays.asList(new Migration[0]);
        return autoMigrations;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final Set<Class<? extends AutoMigrationSpec>> requiredAutoMigrationSpecs = new HashSet<>();
        return requiredAutoMigrationSpecs;
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // ArEffectDao is listed with an empty list because it needs no type converters.
        _typeConvertersMap.put(ArEffectDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    /**
     * Double-checked locking. The field is volatile, so the unsynchronized first read sees a fully
     * built DAO, and at most one ArEffectDao2 is created per database.
     */
    @Override
    public ArEffectDao getEffectsDao() {
        if (arEffectDao != null) {
            return arEffectDao;
        }

        synchronized (this) {
            if (arEffectDao == null) {
                arEffectDao = new ArEffectDao2(this);
            }
            return arEffectDao;
        }
    }
}
