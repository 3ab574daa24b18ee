/*
 * Room database implementation for three chatroom tables: messages, users and chatroom
 * information. createOpenHelper builds a RoomOpenHelper whose delegate creates the tables, turns
 * on foreign keys each time the database opens and checks the on-disk schema against the expected
 * one; the framework opener is then built from the configuration's factory. clearAllTables empties
 * all three tables in one transaction, and chatroomDao hands out a single ChatroomDaoImpl per
 * database instance. The table names and columns used in the SQL, the invalidation tracker, the
 * validation and clearAllTables must all agree.
 */
package com.selrevel.refactor.chatroom.data;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.chatroom.api.ChatroomApi;
import app.chatroom.api.ChatroomDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;


public final class ChatroomDatabase_Impl extends ChatroomDatabase {
    /**
     * Cached DAO; volatile so a value written inside chatroomDao's synchronized block is seen by
     * the unlocked null check in other threads.
     */
    public volatile ChatroomApi chatroomDao;

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Registers the three table names with no shadow tables and no views, so change
        // notifications cover only these tables; the names must match the CREATE TABLE statements
        // exactly, hyphens included.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "chatroom-messages", "chatroom-users", "chatroom-information");
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate carries schema version 5, and the first string passed after it equals the
        // hash createAllTables stores in room_master_table, which RoomOpenHelper compares with the
        // stored value when the database opens.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
            @Override // RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase db) {
                // NOT NULL columns here must line up with the notNull flags in onValidateSchema;
                // deleting a user row removes that user's messages through ON DELETE CASCADE,
                // while a change to a user id is not carried over.
                db.execSQL("CREATE TABLE IF NOT EXISTS `chatroom-messages` (`id` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `userId` INTEGER NOT NULL, `lovesCount` INTEGER NOT NULL, `sentLoves` INTEGER NOT NULL, `created` TEXT NOT NULL, `updated` TEXT, `deleted` TEXT, `type` TEXT NOT NULL, `text` TEXT, `mediaUrl` TEXT, `isMyOwnMessage` INTEGER NOT NULL, `messageAction` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`userId`) REFERENCES `chatroom-users`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                db.execSQL("CREATE TABLE IF NOT EXISTS `chatroom-users` (`id` INTEGER NOT NULL, `avatar` TEXT NOT NULL, `nickname` TEXT NOT NULL, `isMuted` INTEGER NOT NULL, `updated` TEXT NOT NULL, `userAction` TEXT NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `chatroom-information` (`id` TEXT NOT NULL, `chatroomName` TEXT NOT NULL, `topic` TEXT NOT NULL, `chatroomStatus` TEXT, `userStatus` TEXT, `serviceStatus` TEXT NOT NULL, `masterModeratorId` INTEGER, `masterModeratorUsername` TEXT, `lastViewedId` INTEGER NOT NULL, `chatroomIsVisible` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // room_master_table keeps a single row holding the schema hash; INSERT OR REPLACE
                // with a fixed id overwrites that row rather than adding another.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e8ea65069ac2ab6b28aba8d3b081efba')");
            }

            @Override // RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `chatroom-messages`");
                db.execSQL("DROP TABLE IF EXISTS `chatroom-users`");
                db.execSQL("DROP TABLE IF EXISTS `chatroom-information`");
                if (mCallbacks != null) {
                    int size = mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(mCallbacks.get(i));
                    }
                }
            }

            @Override // RoomOpenHelper.Delegate
            public void onCreate(SupportSQLiteDatabase db) {
                if (mCallbacks != null) {
                    int size = mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(mCallbacks.get(i));
                    }
                }
            }

            @Override // RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase db) {
                // The handle is stored first, then foreign keys are enabled, then the invalidation
                // tracker is set up and each registered callback's onOpen runs, in that order.
                mDatabase = db;
                db.execSQL("PRAGMA foreign_keys = ON");
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    int size = mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            @Override // RoomOpenHelper.Delegate
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override // RoomOpenHelper.Delegate
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Drops FTS sync triggers before any migration runs; no FTS tables are declared in
                // this schema.
                DBUtil.dropFtsSyncTriggers(db);
            }

            // Compares the expected schema of each table with the one found on disk
            @Override // RoomOpenHelper.Delegate
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // In each Column the boolean is the NOT NULL flag and the next integer is the
                // column's position in the primary key, 1 for id and 0 for every other column.
                HashMap<String, TableInfo.Column> hashMap = new HashMap<>(13);
                hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, null, 1));
                hashMap.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, 1));
                hashMap.put("lovesCount", new TableInfo.Column("lovesCount", "INTEGER", true, 0, null, 1));
                hashMap.put("sentLoves", new TableInfo.Column("sentLoves", "INTEGER", true, 0, null, 1));
                hashMap.put("created", new TableInfo.Column("created", "TEXT", true, 0, null, 1));
                hashMap.put("updated", new TableInfo.Column("updated", "TEXT", false, 0, null, 1));
                hashMap.put("deleted", new TableInfo.Column("deleted", "TEXT", false, 0, null, 1));
                hashMap.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
                hashMap.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, 1));
                hashMap.put("mediaUrl", new TableInfo.Column("mediaUrl", "TEXT", false, 0, null, 1));
                hashMap.put("isMyOwnMessage", new TableInfo.Column("isMyOwnMessage", "INTEGER", true, 0, null, 1));
                hashMap.put("messageAction", new TableInfo.Column("messageAction", "TEXT", true, 0, null, 1));
                HashSet hashSet = new HashSet(1);
                // Argument order is referenced table, ON DELETE action, ON UPDATE action, local
                // columns, referenced columns, mirroring the FOREIGN KEY clause in
                // createAllTables.
                hashSet.add(new TableInfo.ForeignKey("chatroom-users", "CASCADE", "NO ACTION", Arrays.asList("userId"), Arrays.asList("id")));
                TableInfo expectedMessages = new TableInfo("chatroom-messages", hashMap, hashSet, new HashSet(0));
                TableInfo foundMessages = TableInfo.read(db, "chatroom-messages");
                // Tables are checked in the order messages, users, information; the first mismatch
                // returns false with both the expected and the read TableInfo in the message, and
                // later tables are not read.
                if (!expectedMessages.equals(foundMessages)) {
                    return new RoomOpenHelper.ValidationResult(false, "chatroom-messages(com.selrevel.refactor.chatroom.model.ChatroomMessageModel).\n Expected:\n" + expectedMessages + "\n Found:\n" + foundMessages);
                }
                HashMap<String, TableInfo.Column> hashMap2 = new HashMap<>(6);
                hashMap2.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap2.put("avatar", new TableInfo.Column("avatar", "TEXT", true, 0, null, 1));
                hashMap2.put("nickname", new TableInfo.Column("nickname", "TEXT", true, 0, null, 1));
                hashMap2.put("isMuted", new TableInfo.Column("isMuted", "INTEGER", true, 0, null, 1));
                hashMap2.put("updated", new TableInfo.Column("updated", "TEXT", true, 0, null, 1));
                hashMap2.put("userAction", new TableInfo.Column("userAction", "TEXT", true, 0, null, 1));
                TableInfo expectedUsers = new TableInfo("chatroom-users", hashMap2, new HashSet(0), new HashSet(0));
                TableInfo foundUsers = TableInfo.read(db, "chatroom-users");
                if (!expectedUsers.equals(foundUsers)) {
                    return new RoomOpenHelper.ValidationResult(false, "chatroom-users(com.selrevel.refactor.chatroom.model.ChatroomUserModel).\n Expected:\n" + expectedUsers + "\n Found:\n" + foundUsers);
                }
                HashMap<String, TableInfo.Column> hashMap3 = new HashMap<>(10);
                // Unlike the other two tables, this table's primary key id is TEXT, matching its
                // CREATE TABLE statement.
                hashMap3.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                hashMap3.put("chatroomName", new TableInfo.Column("chatroomName", "TEXT", true, 0, null, 1));
                hashMap3.put("topic", new TableInfo.Column("topic", "TEXT", true, 0, null, 1));
                hashMap3.put("chatroomStatus", new TableInfo.Column("chatroomStatus", "TEXT", false, 0, null, 1));
                hashMap3.put("userStatus", new TableInfo.Column("userStatus", "TEXT", false, 0, null, 1));
                hashMap3.put("serviceStatus", new TableInfo.Column("serviceStatus", "TEXT", true, 0, null, 1));
                hashMap3.put("masterModeratorId", new TableInfo.Column("masterModeratorId", "INTEGER", false, 0, null, 1));
                hashMap3.put("masterModeratorUsername", new TableInfo.Column("masterModeratorUsername", "TEXT", false, 0, null, 1));
                hashMap3.put("lastViewedId", new TableInfo.Column("lastViewedId", "INTEGER", true, 0, null, 1));
                hashMap3.put("chatroomIsVisible", new TableInfo.Column("chatroomIsVisible", "INTEGER", true, 0, null, 1));
                TableInfo expectedInformation = new TableInfo("chatroom-information", hashMap3, new HashSet(0), new HashSet(0));
                TableInfo foundInformation = TableInfo.read(db, "chatroom-information");
                if (!expectedInformation.equals(foundInformation)) {
                    return new RoomOpenHelper.ValidationResult(false, "chatroom-information(com.selrevel.refactor.chatroom.model.ChatroomInformationModel).\n Expected:\n" + expectedInformation + "\n Found:\n" + foundInformation);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "e8ea65069ac2ab6b28aba8d3b081efba", "b55ae7e1cf829e1871693a88e3f8a066");
        // The open helper is created by the configuration's factory under the configured name; a
        // null context throws IllegalArgumentException instead.
        Context context = configuration.context;
        String str = configuration.name;
        if (context != null) {
            return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(context).name(str).callback(openHelper).build());
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, because the deletes and VACUUM below block until
        // done.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // Defers foreign key checks until commit, so deleting from the referencing messages
            // table and the referenced users table cannot fail partway through.
            _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            _db.execSQL("DELETE FROM `chatroom-messages`");
            _db.execSQL("DELETE FROM `chatroom-users`");
            _db.execSQL("DELETE FROM `chatroom-information`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs after endTransaction even when a delete throws: a full WAL checkpoint is
            // forced, and VACUUM runs only when no outer transaction is still open, since SQLite
            // rejects VACUUM inside a transaction.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        // No auto migrations are defined, so the map of specs is ignored and an empty list is
        // returned.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // ChatroomApi is mapped to an empty list, meaning it needs no type converters.
        hashMap.put(ChatroomApi.class, Collections.emptyList());
        return hashMap;
    }

    // Creates the DAO lazily, once per database instance
    @Override // com.selrevel.refactor.chatroom.data.ChatroomDatabase
    public ChatroomApi chatroomDao() {
        ChatroomApi chatroomApi;
        // Fast path reads the volatile field without locking; the check is repeated inside the
        // lock so two racing callers cannot both construct a DAO.
        if (this.chatroomDao != null) {
            return this.chatroomDao;
        }
        synchronized (this) {
            if (this.chatroomDao == null) {
                this.chatroomDao = new ChatroomDaoImpl(this);
            }
            chatroomApi = this.chatroomDao;
        }
        return chatroomApi;
    }
}
