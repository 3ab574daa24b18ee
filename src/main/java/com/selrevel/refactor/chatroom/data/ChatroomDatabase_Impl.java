package com.selrevel.refactor.chatroom.data;

import android.content.Context;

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

import r.a0.d;
import r.a0.k;
import r.a0.l;

/**
 * Room-style database for the three chatroom tables. The schema text, the table names and the
 * identity hash below must change together.
 */
public final class ChatroomDatabase_Impl extends ChatroomDatabase {
    public volatile ChatroomApi chatroomDao;

    @Override
    public k c() {
        // These three names must match the tables created and checked in the callback below. A
        // misspelt name refers to a table that is never created.
        return new k(this, new HashMap(0), new HashMap(0), "chatroom-messages", "chatroom-users", "chatroom-information");
    }

    @Override
    public r.c0.a.c d(d configuration) {
        l openHelper = new l(configuration, new l.a(5) {
            @Override // r.a0.l.a
            public void a(r.c0.a.b db) {
                // SQLite accepts a foreign key to a table created later, so messages may be
                // created before chatroom-users. The reference is checked only when rows are
                // written.
                db.j("CREATE TABLE IF NOT EXISTS `chatroom-messages` (`id` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `userId` INTEGER NOT NULL, `lovesCount` INTEGER NOT NULL, `sentLoves` INTEGER NOT NULL, `created` TEXT NOT NULL, `updated` TEXT, `deleted` TEXT, `type` TEXT NOT NULL, `text` TEXT, `mediaUrl` TEXT, `isMyOwnMessage` INTEGER NOT NULL, `messageAction` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`userId`) REFERENCES `chatroom-users`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                db.j("CREATE TABLE IF NOT EXISTS `chatroom-users` (`id` INTEGER NOT NULL, `avatar` TEXT NOT NULL, `nickname` TEXT NOT NULL, `isMuted` INTEGER NOT NULL, `updated` TEXT NOT NULL, `userAction` TEXT NOT NULL, PRIMARY KEY(`id`))");
                db.j("CREATE TABLE IF NOT EXISTS `chatroom-information` (`id` TEXT NOT NULL, `chatroomName` TEXT NOT NULL, `topic` TEXT NOT NULL, `chatroomStatus` TEXT, `userStatus` TEXT, `serviceStatus` TEXT NOT NULL, `masterModeratorId` INTEGER, `masterModeratorUsername` TEXT, `lastViewedId` INTEGER NOT NULL, `chatroomIsVisible` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.j("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash is the same literal as the first string passed after the callback. If
                // the schema changes, both must change in step.
                db.j("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e8ea65069ac2ab6b28aba8d3b081efba')");
            }

            @Override // r.a0.l.a
            public void b(r.c0.a.b db) {
                // All three tables are dropped, and nothing here recreates them.
                db.j("DROP TABLE IF EXISTS `chatroom-messages`");
                db.j("DROP TABLE IF EXISTS `chatroom-users`");
                db.j("DROP TABLE IF EXISTS `chatroom-information`");
                // Every element of g must be non-null. A null element throws NullPointerException
                // here.
                if (ChatroomDatabase_Impl.this.g != null) {
                    int size = ChatroomDatabase_Impl.this.g.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(ChatroomDatabase_Impl.this.g.get(i));
                    }
                }
            }

            @Override // r.a0.l.a
            public void c(r.c0.a.b db) {
                if (ChatroomDatabase_Impl.this.g != null) {
                    int size = ChatroomDatabase_Impl.this.g.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(ChatroomDatabase_Impl.this.g.get(i));
                    }
                }
            }

            @Override // r.a0.l.a
            public void d(r.c0.a.b db) {
                ChatroomDatabase_Impl.this.a_4 = db;
                db.j("PRAGMA foreign_keys = ON");
                ChatroomDatabase_Impl.this.k(db);
                if (ChatroomDatabase_Impl.this.g != null) {
                    int size = ChatroomDatabase_Impl.this.g.size();
                    for (int i = 0; i < size; i++) {
                        ChatroomDatabase_Impl.this.g.get(i).a(db);
                    }
                }
            }

            @Override // r.a0.l.a
            public void e(r.c0.a.b db) {
            }

            @Override // r.a0.l.a
            public void f(r.c0.a.b db) {
                r.a0.t.b.a(db);
            }

            // Compares the expected schema of each table with the one found on disk
            @Override // r.a0.l.a
            public l.b g(r.c0.a.b db) {
                // Sized for the 13 columns of chatroom-messages. Every entry must agree with the
                // CREATE TABLE text above on type and NOT NULL, or the comparison at the end
                // fails.
                HashMap<String, r.a0.t.c.a> hashMap = new HashMap<>(13);
                // Only id carries 1 in the fourth argument; every other column carries 0.
                hashMap.put("id", new r.a0.t.c.a("id", "INTEGER", true, 1, null, 1));
                hashMap.put("uuid", new r.a0.t.c.a("uuid", "TEXT", true, 0, null, 1));
                hashMap.put("userId", new r.a0.t.c.a("userId", "INTEGER", true, 0, null, 1));
                hashMap.put("lovesCount", new r.a0.t.c.a("lovesCount", "INTEGER", true, 0, null, 1));
                hashMap.put("sentLoves", new r.a0.t.c.a("sentLoves", "INTEGER", true, 0, null, 1));
                hashMap.put("created", new r.a0.t.c.a("created", "TEXT", true, 0, null, 1));
                hashMap.put("updated", new r.a0.t.c.a("updated", "TEXT", false, 0, null, 1));
                hashMap.put("deleted", new r.a0.t.c.a("deleted", "TEXT", false, 0, null, 1));
                hashMap.put("type", new r.a0.t.c.a("type", "TEXT", true, 0, null, 1));
                hashMap.put("text", new r.a0.t.c.a("text", "TEXT", false, 0, null, 1));
                hashMap.put("mediaUrl", new r.a0.t.c.a("mediaUrl", "TEXT", false, 0, null, 1));
                hashMap.put("isMyOwnMessage", new r.a0.t.c.a("isMyOwnMessage", "INTEGER", true, 0, null, 1));
                hashMap.put("messageAction", new r.a0.t.c.a("messageAction", "TEXT", true, 0, null, 1));
                HashSet hashSet = new HashSet(1);
                // This mirrors the userId to chatroom-users(id) foreign key, including its CASCADE
                // and NO ACTION actions. Dropping or changing it on one side only makes the
                // messages check fail.
                hashSet.add(new r.a0.t.c.b("chatroom-users", "CASCADE", "NO ACTION", Arrays.asList("userId"), Arrays.asList("id")));
                r.a0.t.c expectedMessages = new r.a0.t.c("chatroom-messages", hashMap, hashSet, new HashSet(0));
                r.a0.t.c foundMessages = r.a0.t.c.a(db, "chatroom-messages");
                // The first mismatch returns at once with both schemas in the message. Tables
                // after it are not checked.
                if (!expectedMessages.equals(foundMessages)) {
                    return new l.b(false, "chatroom-messages(com.selrevel.refactor.chatroom.model.ChatroomMessageModel).\n Expected:\n" + expectedMessages + "\n Found:\n" + foundMessages);
                }
                // Sized for the 6 columns of chatroom-users. This table declares no foreign keys
                // or indices.
                HashMap<String, r.a0.t.c.a> hashMap2 = new HashMap<>(6);
                hashMap2.put("id", new r.a0.t.c.a("id", "INTEGER", true, 1, null, 1));
                hashMap2.put("avatar", new r.a0.t.c.a("avatar", "TEXT", true, 0, null, 1));
                hashMap2.put("nickname", new r.a0.t.c.a("nickname", "TEXT", true, 0, null, 1));
                hashMap2.put("isMuted", new r.a0.t.c.a("isMuted", "INTEGER", true, 0, null, 1));
                hashMap2.put("updated", new r.a0.t.c.a("updated", "TEXT", true, 0, null, 1));
                hashMap2.put("userAction", new r.a0.t.c.a("userAction", "TEXT", true, 0, null, 1));
                r.a0.t.c expectedUsers = new r.a0.t.c("chatroom-users", hashMap2, new HashSet(0), new HashSet(0));
                r.a0.t.c foundUsers = r.a0.t.c.a(db, "chatroom-users");
                if (!expectedUsers.equals(foundUsers)) {
                    return new l.b(false, "chatroom-users(com.selrevel.refactor.chatroom.model.ChatroomUserModel).\n Expected:\n" + expectedUsers + "\n Found:\n" + foundUsers);
                }
                // Sized for the 10 columns of chatroom-information. Its primary key id is TEXT,
                // unlike the INTEGER keys of the other two tables.
                HashMap<String, r.a0.t.c.a> hashMap3 = new HashMap<>(10);
                hashMap3.put("id", new r.a0.t.c.a("id", "TEXT", true, 1, null, 1));
                hashMap3.put("chatroomName", new r.a0.t.c.a("chatroomName", "TEXT", true, 0, null, 1));
                hashMap3.put("topic", new r.a0.t.c.a("topic", "TEXT", true, 0, null, 1));
                hashMap3.put("chatroomStatus", new r.a0.t.c.a("chatroomStatus", "TEXT", false, 0, null, 1));
                hashMap3.put("userStatus", new r.a0.t.c.a("userStatus", "TEXT", false, 0, null, 1));
                hashMap3.put("serviceStatus", new r.a0.t.c.a("serviceStatus", "TEXT", true, 0, null, 1));
                hashMap3.put("masterModeratorId", new r.a0.t.c.a("masterModeratorId", "INTEGER", false, 0, null, 1));
                hashMap3.put("masterModeratorUsername", new r.a0.t.c.a("masterModeratorUsername", "TEXT", false, 0, null, 1));
                hashMap3.put("lastViewedId", new r.a0.t.c.a("lastViewedId", "INTEGER", true, 0, null, 1));
                hashMap3.put("chatroomIsVisible", new r.a0.t.c.a("chatroomIsVisible", "INTEGER", true, 0, null, 1));
                r.a0.t.c expectedInformation = new r.a0.t.c("chatroom-information", hashMap3, new HashSet(0), new HashSet(0));
                r.a0.t.c foundInformation = r.a0.t.c.a(db, "chatroom-information");
                if (!expectedInformation.equals(foundInformation)) {
                    return new l.b(false, "chatroom-information(com.selrevel.refactor.chatroom.model.ChatroomInformationModel).\n Expected:\n" + expectedInformation + "\n Found:\n" + foundInformation);
                }
                // Reached only when all three tables match.
                return new l.b(true, null);
            }
        }, "e8ea65069ac2ab6b28aba8d3b081efba", "b55ae7e1cf829e1871693a88e3f8a066");
        Context context = configuration.b;
        String str = configuration.c;
        // A null context throws IllegalArgumentException instead of opening the database.
        if (context != null) {
            return configuration.a.a(new r.c0.a.c.b(context, str, openHelper, false));
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    @Override
    public List<r.a0.s.b> e(Map<Class<? extends r.a0.s.a>, r.a0.s.a> map) {
        // Returns an empty list, whatever map is passed.
        return Arrays.asList(new r.a0.s.b[0]);
    }

    @Override
    public Set<Class<? extends r.a0.s.a>> f() {
        return new HashSet();
    }

    @Override
    public Map<Class<?>, List<Class<?>>> g() {
        HashMap hashMap = new HashMap();
        // ChatroomApi is registered with an empty list.
        hashMap.put(ChatroomApi.class, Collections.emptyList());
        return hashMap;
    }

    // Creates the DAO lazily, once per database instance
    @Override // com.selrevel.refactor.chatroom.data.ChatroomDatabase
    public ChatroomApi chatroomDao() {
        ChatroomApi chatroomApi;
        // The volatile read outside the lock avoids locking once the DAO exists. The second check
        // inside the lock stops two threads from each building one.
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
