/*
 * Backs LantaRenServiceDatabase with a single SQLite table, `voice-room-service`, through Room's
 * open helper. createOpenHelper builds a version-3 delegate that creates that table plus Room's
 * master table and checks the table's shape on open. On open it also hands the live database to
 * the invalidation tracker before notifying callbacks. createInvalidationTracker watches only that
 * table, and the remaining overrides report no type converters, auto-migration specs or
 * auto-migrations. lantaRenDao builds one DAO lazily and shares it across threads.
 */
package com.selrevel.refactor.ixnenor.data;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.DbUtil;
import unnamed.OpenHelper;
import unnamed.SharedClearStatement;
import unnamed.SharedDeleteStatement;
import unnamed.SharedUpdateStatement;
import unnamed.TableInvalidationTracker;
import unnamed.TableSchema;
import unnamed.VoiceRoomServiceDao;
import unnamed.VoiceRoomServiceDao_Impl;
import unnamed.VoiceRoomServiceInsertAdapter;

@SuppressWarnings("unchecked")
public final class LantaRenServiceDatabase_Impl extends LantaRenServiceDatabase {
  /**
   * This is volatile so that the unlocked read in lantaRenDao sees a DAO only after it is fully
   * wired; it stays null until the first call.
   */
  public volatile VoiceRoomServiceDao_Impl _lantaRenServiceDao;

  @Override
  @NonNull
  public OpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
    // 3 is the schema version. The first string passed after the delegate is the identity hash
    // that Room compares with the row stored in room_master_table.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(@NonNull final FrameworkSQLiteDatabase _db) {
        // The table name contains a hyphen, so every statement must quote it in backticks;
        // serviceId is the primary key, and all four columns reject null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `voice-room-service` (`serviceId` INTEGER NOT NULL, `roomName` TEXT NOT NULL, `masterModeratorId` INTEGER NOT NULL, `iAmMasterModerator` INTEGER NOT NULL, PRIMARY KEY(`serviceId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 holds the identity hash, which must equal the first hash given to RoomOpenHelper,
        // or Room treats the file as having a different schema when it is next opened.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6c2e4e52c6668a7377b54e37f8c78e3b')");
      }

      @Override
      public void dropAllTables(@NonNull final FrameworkSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `voice-room-service`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.getClass();
          }
        }
      }

      @Override
      public void onCreate(@NonNull final FrameworkSQLiteDatabase _db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.getClass();
          }
        }
      }

      @Override
      public void onOpen(@NonNull final FrameworkSQLiteDatabase _db) {
        // The database is stored and the tracker initialised before any callback runs, so a
        // callback's onOpen already finds both in place.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final FrameworkSQLiteDatabase _db) {
        // Room calls this before it applies migrations to an older file.
        DbUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final FrameworkSQLiteDatabase _db) {
        // Expected columns are keyed by name. The four entries must stay in step with the CREATE
        // statement in createAllTables, or validation fails on every open.
        final HashMap<String, TableSchema.ColumnSchema> _columnsLantaRenServiceModel = new HashMap<String, TableSchema.ColumnSchema>(4);
        _columnsLantaRenServiceModel.put("serviceId", new TableSchema.ColumnSchema(1, 1, "serviceId", "INTEGER", null, true));
        _columnsLantaRenServiceModel.put("roomName", new TableSchema.ColumnSchema(0, 1, "roomName", "TEXT", null, true));
        _columnsLantaRenServiceModel.put("masterModeratorId", new TableSchema.ColumnSchema(0, 1, "masterModeratorId", "INTEGER", null, true));
        _columnsLantaRenServiceModel.put("iAmMasterModerator", new TableSchema.ColumnSchema(0, 1, "iAmMasterModerator", "INTEGER", null, true));
        final HashSet _foreignKeysLantaRenServiceModel = new HashSet(0);
        final HashSet _indicesLantaRenServiceModel = new HashSet(0);
        final TableSchema _infoLantaRenServiceModel = new TableSchema("voice-room-service", _columnsLantaRenServiceModel, _foreignKeysLantaRenServiceModel, _indicesLantaRenServiceModel);
        final TableSchema _existingLantaRenServiceModel = TableSchema.read(_db, "voice-room-service");
        // Any difference between the expected schema and the one read from the file fails
        // validation, and the message prints both so they can be compared.
        if (!_infoLantaRenServiceModel.equals(_existingLantaRenServiceModel)) {
          return new RoomOpenHelper.ValidationResult(false, "voice-room-service(com.selrevel.refactor.ixnenor.model.LantaRenServiceModel).\n"
                  + " Expected:\n" + _infoLantaRenServiceModel + "\n"
                  + " Found:\n" + _existingLantaRenServiceModel);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "6c2e4e52c6668a7377b54e37f8c78e3b", "2c45afa56c483494c1c37f475be4c056");
    final OpenHelper.Config _sqliteConfig = new OpenHelper.Config(config.context, config.name, _openCallback, false, false);
    // The configured factory builds the SQLite helper; _openCallback runs when the database is
    // opened, not at this point.
    final OpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  public TableInvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // With no shadow tables or views, `voice-room-service` is the only table this tracker follows.
    return new TableInvalidationTracker(this, _shadowTablesMap, _viewTables, "voice-room-service");
  }

  @Override
  @NonNull
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO is registered with an empty list because it needs no type converters.
    _typeConvertersMap.put(VoiceRoomServiceDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<Object>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<Object>> _autoMigrationSpecsSet = new HashSet<Class<Object>>();
    // The set is empty because no auto-migration specs are declared.
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List getAutoMigrations(
      @NonNull final LinkedHashMap autoMigrationSpecs) {
    // The list is empty whatever specs map is passed in, because no auto-migrations are declared.
    final List _autoMigrations = new ArrayList<>();
    return _autoMigrations;
  }

  @Override
  public VoiceRoomServiceDao lantaRenDao() {
    // This fast path skips locking once the DAO exists.
    if (_lantaRenServiceDao != null) {
      return _lantaRenServiceDao;
    } else {
      synchronized(this) {
        // The check is repeated under the lock, so two threads that both pass the first check
        // still build only one DAO.
        if(_lantaRenServiceDao == null) {
          // The DAO is fully wired to this database before it is published.
          final VoiceRoomServiceDao_Impl _dao = new VoiceRoomServiceDao_Impl();
          _dao.database = this;
          _dao.insertAdapter = new VoiceRoomServiceInsertAdapter(this, 0);
          _dao.updateStatement = new SharedUpdateStatement(this, 3);
          _dao.deleteStatement = new SharedDeleteStatement(this, 2);
          _dao.clearStatement = new SharedClearStatement(this, 2);
          _lantaRenServiceDao = _dao;
        }
        // Every caller after the first gets this same instance.
        return _lantaRenServiceDao;
      }
    }
  }
}
