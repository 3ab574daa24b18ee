/*
 * Room database for stories with two tables, story and story-users, where each story row points at
 * a user row through userId and is deleted with it. f builds a RoomOpenHelper whose delegate
 * creates, drops, opens and validates that schema, then asks the configured factory for the SQLite
 * helper. e tracks changes on both tables, and j registers StoryDao with no type converters.
 * storyDao lazily creates one StoryDao_Impl that all callers share.
 */
package com.selrevel.refactor.stories.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.DBUtil;
import unnamed.InvalidationTracker;
import unnamed.StoryDao;
import unnamed.StoryDao_Impl;
import unnamed.SupportSQLiteOpenHelper;
import unnamed.TableInfo;

@SuppressWarnings({ "unchecked", "deprecation" })
public final class StoriesDatabase_Impl extends StoriesDatabase {
  // Volatile so that the unlocked fast path in storyDao sees a DAO published inside the
  // synchronized block.
  public volatile StoryDao_Impl _storyDao;

  @Override
  public final SupportSQLiteOpenHelper f(DatabaseConfiguration config) {
    // The two strings after the delegate go to RoomOpenHelper with it. The first is identical to
    // the hash that a writes into room_master_table, so both copies must be kept the same.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
      @Override
      public final void a(FrameworkSQLiteDatabase _db) {
        // story is created before story-users even though its foreign key names story-users,
        // because SQLite checks foreign key targets when rows are written, not at CREATE time.
        // Counts are stored as REAL and flags as INTEGER.
        _db.j("CREATE TABLE IF NOT EXISTS `story` (`id` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `type` TEXT NOT NULL, `mediaType` TEXT NOT NULL, `mediaVideo` TEXT NOT NULL, `mediaUrl` TEXT NOT NULL, `url` TEXT NOT NULL, `viewsCount` REAL NOT NULL, `likesCount` REAL NOT NULL, `commentsCount` REAL NOT NULL, `lovesCount` REAL NOT NULL, `lovesAmount` REAL NOT NULL, `isLiked` INTEGER NOT NULL, `isLoved` INTEGER NOT NULL, `isViewed` INTEGER NOT NULL, `isViewedLocal` INTEGER NOT NULL, `isExclusive` INTEGER NOT NULL, `isUnlocked` INTEGER NOT NULL, `requiredLoves` INTEGER NOT NULL, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`userId`) REFERENCES `story-users`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.j("CREATE TABLE IF NOT EXISTS `story-users` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `realname` TEXT NOT NULL, `lastname` TEXT NOT NULL, `fullname` TEXT NOT NULL, `avatar` TEXT, `isVerified` INTEGER NOT NULL, `isInvestor` INTEGER NOT NULL, `badgeUrl` TEXT, `isBlocked` INTEGER NOT NULL, `isFollowing` INTEGER NOT NULL, `subscribed` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.j("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.j("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '773a91cddfe8b020883f0cd68b63389c')");
      }

      @Override
      public final void b(FrameworkSQLiteDatabase _db) {
        // Drops story first, the reverse of creation order, then only visits the registered
        // callbacks with getClass.
        _db.j("DROP TABLE IF EXISTS `story`");
        _db.j("DROP TABLE IF EXISTS `story-users`");
        ArrayList _callbacks = StoriesDatabase_Impl.this.g;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : (ArrayList<RoomDatabase.Callback>) _callbacks) {
            _callback.getClass();
          }
        }
      }

      @Override
      public final void c(FrameworkSQLiteDatabase _db) {
        // Makes no change to the database; it only walks the callback list when one exists.
        ArrayList _callbacks = StoriesDatabase_Impl.this.g;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : (ArrayList<RoomDatabase.Callback>) _callbacks) {
            _callback.getClass();
          }
        }
      }

      @Override
      public final void d(FrameworkSQLiteDatabase _db) {
        StoriesDatabase_Impl.this.a = _db;
        _db.j("PRAGMA foreign_keys = ON");
        StoriesDatabase_Impl.this.l(_db);
        ArrayList _callbacks = StoriesDatabase_Impl.this.g;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : (ArrayList<RoomDatabase.Callback>) _callbacks) {
            _callback.a(_db);
          }
        }
      }

      @Override
      public final void e(FrameworkSQLiteDatabase _db) {
        DBUtil.a(_db);
      }

      @Override
      public final RoomOpenHelper.ValidationResult f(FrameworkSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsStory = new HashMap<String, TableInfo.Column>(21);
        // The first int is 1 only for the id columns, which are the PRIMARY KEY in the CREATE
        // statements. The final boolean follows NOT NULL, which is why avatar and badgeUrl below
        // pass false.
        _columnsStory.put("id", new TableInfo.Column(1, 1, "id", "INTEGER", null, true));
        _columnsStory.put("userId", new TableInfo.Column(0, 1, "userId", "INTEGER", null, true));
        _columnsStory.put("type", new TableInfo.Column(0, 1, "type", "TEXT", null, true));
        _columnsStory.put("mediaType", new TableInfo.Column(0, 1, "mediaType", "TEXT", null, true));
        _columnsStory.put("mediaVideo", new TableInfo.Column(0, 1, "mediaVideo", "TEXT", null, true));
        _columnsStory.put("mediaUrl", new TableInfo.Column(0, 1, "mediaUrl", "TEXT", null, true));
        _columnsStory.put("url", new TableInfo.Column(0, 1, "url", "TEXT", null, true));
        _columnsStory.put("viewsCount", new TableInfo.Column(0, 1, "viewsCount", "REAL", null, true));
        _columnsStory.put("likesCount", new TableInfo.Column(0, 1, "likesCount", "REAL", null, true));
        _columnsStory.put("commentsCount", new TableInfo.Column(0, 1, "commentsCount", "REAL", null, true));
        _columnsStory.put("lovesCount", new TableInfo.Column(0, 1, "lovesCount", "REAL", null, true));
        _columnsStory.put("lovesAmount", new TableInfo.Column(0, 1, "lovesAmount", "REAL", null, true));
        _columnsStory.put("isLiked", new TableInfo.Column(0, 1, "isLiked", "INTEGER", null, true));
        _columnsStory.put("isLoved", new TableInfo.Column(0, 1, "isLoved", "INTEGER", null, true));
        _columnsStory.put("isViewed", new TableInfo.Column(0, 1, "isViewed", "INTEGER", null, true));
        _columnsStory.put("isViewedLocal", new TableInfo.Column(0, 1, "isViewedLocal", "INTEGER", null, true));
        _columnsStory.put("isExclusive", new TableInfo.Column(0, 1, "isExclusive", "INTEGER", null, true));
        _columnsStory.put("isUnlocked", new TableInfo.Column(0, 1, "isUnlocked", "INTEGER", null, true));
        _columnsStory.put("requiredLoves", new TableInfo.Column(0, 1, "requiredLoves", "INTEGER", null, true));
        _columnsStory.put("createdAt", new TableInfo.Column(0, 1, "createdAt", "TEXT", null, true));
        _columnsStory.put("updatedAt", new TableInfo.Column(0, 1, "updatedAt", "TEXT", null, true));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStory = new HashSet<TableInfo.ForeignKey>(1);
        // Mirrors the FOREIGN KEY clause in a: userId references story-users.id with ON DELETE
        // CASCADE and ON UPDATE NO ACTION. Any difference between the two makes validation fail.
        _foreignKeysStory.add(new TableInfo.ForeignKey("story-users", "CASCADE", "NO ACTION", Arrays.asList("userId"), Arrays.asList("id")));
        // Neither table declares an index, so empty sets are compared.
        final HashSet _indicesStory = new HashSet<>(0);
        final TableInfo _infoStory = new TableInfo("story", _columnsStory, _foreignKeysStory, _indicesStory);
        final TableInfo _existingStory = TableInfo.a(_db, "story");
        if (!_infoStory.equals(_existingStory)) {
          // For example, if a stored story table lacks isViewedLocal, the column maps differ and
          // this message shows the expected layout next to the one found.
          return new RoomOpenHelper.ValidationResult(false, "story(com.selrevel.refactor.stories.model.StoryModel).\n"
                  + " Expected:\n" + _infoStory + "\n"
                  + " Found:\n" + _existingStory);
        }
        final HashMap<String, TableInfo.Column> _columnsStoryUsersTable = new HashMap<String, TableInfo.Column>(12);
        _columnsStoryUsersTable.put("id", new TableInfo.Column(1, 1, "id", "INTEGER", null, true));
        _columnsStoryUsersTable.put("name", new TableInfo.Column(0, 1, "name", "TEXT", null, true));
        _columnsStoryUsersTable.put("realname", new TableInfo.Column(0, 1, "realname", "TEXT", null, true));
        _columnsStoryUsersTable.put("lastname", new TableInfo.Column(0, 1, "lastname", "TEXT", null, true));
        _columnsStoryUsersTable.put("fullname", new TableInfo.Column(0, 1, "fullname", "TEXT", null, true));
        _columnsStoryUsersTable.put("avatar", new TableInfo.Column(0, 1, "avatar", "TEXT", null, false));
        _columnsStoryUsersTable.put("isVerified", new TableInfo.Column(0, 1, "isVerified", "INTEGER", null, true));
        _columnsStoryUsersTable.put("isInvestor", new TableInfo.Column(0, 1, "isInvestor", "INTEGER", null, true));
        _columnsStoryUsersTable.put("badgeUrl", new TableInfo.Column(0, 1, "badgeUrl", "TEXT", null, false));
        _columnsStoryUsersTable.put("isBlocked", new TableInfo.Column(0, 1, "isBlocked", "INTEGER", null, true));
        _columnsStoryUsersTable.put("isFollowing", new TableInfo.Column(0, 1, "isFollowing", "INTEGER", null, true));
        _columnsStoryUsersTable.put("subscribed", new TableInfo.Column(0, 1, "subscribed", "INTEGER", null, true));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStoryUsersTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet _indicesStoryUsersTable = new HashSet<>(0);
        // Same comparison for story-users, with no foreign keys and two nullable TEXT columns.
        final TableInfo _infoStoryUsersTable = new TableInfo("story-users", _columnsStoryUsersTable, _foreignKeysStoryUsersTable, _indicesStoryUsersTable);
        final TableInfo _existingStoryUsersTable = TableInfo.a(_db, "story-users");
        if (!_infoStoryUsersTable.equals(_existingStoryUsersTable)) {
          return new RoomOpenHelper.ValidationResult(false, "story-users(com.selrevel.refactor.stories.model.StoryUserModel).\n"
                  + " Expected:\n" + _infoStoryUsersTable + "\n"
                  + " Found:\n" + _existingStoryUsersTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "773a91cddfe8b020883f0cd68b63389c", "638950d1cce388d45ccfcf8a7e7fd5df");
    // The configuration carries config.a, config.b, the open callback built above and two false
    // flags. config.c.b turns it into the helper that is returned.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(config.a, config.b, _openCallback, false, false);
    final SupportSQLiteOpenHelper _db = config.c.b(_sqliteConfig);
    return _db;
  }

  @Override
  public final InvalidationTracker e() {
    // There are no shadow tables or views, so both maps are empty and only story and story-users
    // are tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "story","story-users");
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> j() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // StoryDao is mapped to an empty converter list, and the set from i and the list from g are
    // empty as well.
    _typeConvertersMap.put(StoryDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set<Class<Object>> i() {
    final HashSet<Class<Object>> _autoTypeConvertersSet = new HashSet<Class<Object>>();
    return _autoTypeConvertersSet;
  }

  @Override
  public final List g(
      LinkedHashMap autoMigrationSpecsMap) {
    return new ArrayList<>();
  }

  @Override
  public final StoryDao storyDao() {
    // Double-checked creation: the unlocked read serves the common case, and the locked recheck
    // stops two threads from building two DAOs. Locking on this shares the monitor with any other
    // code that synchronizes on the database object.
    if (_storyDao != null) {
      return _storyDao;
    } else {
      synchronized(this) {
        if(_storyDao == null) {
          _storyDao = new StoryDao_Impl(this);
        }
        return _storyDao;
      }
    }
  }
}
