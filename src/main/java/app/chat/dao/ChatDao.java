package app.chat.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import r.a0.g_2;
import r.a0.m;
import r.a0.p;

import app.chat.model.ConversationIdParser;
import app.chat.model.ConversationItem;
import app.chat.model.DirectConversationAttributes;

import x.c.LazyUtils;

/**
 * Stores ConversationItem rows in the `chat-database` table. The attributes are flattened into
 * columns 3 to 17. Photo and user id lists are kept as comma-joined text and rebuilt through
 * converters when read.
 */
public final class ChatDao implements ConversationStore {
    /**
     * One parser serves both directions: toStringList and toIntArray rebuild what the insert code
     * joins, so the join format and the parser must change together.
     */
    public final ConversationIdParser converters = new ConversationIdParser();
    public final RoomDatabase database;
    public final g_2<ConversationItem> insertAdapter;
    public final p deleteStatement;
    public final p markReadStatement;
    public final p mutedStatement;
    public final p deleteAllStatement;

    public ChatDao(RoomDatabase database) {
        this.database = database;
        // Positions 1 to 17 follow the column list of the INSERT text in c() below, in order. A
        // column added or moved there must be renumbered here too.
        this.insertAdapter = new g_2<ConversationItem>(database) {
            @Override
            public void e(r.c0.a.f statement, ConversationItem value) {
                try {
                    if (value.getType() == null) {
                        statement.f0(1);
                    } else {
                        statement.T(1, value.getType());
                    }

                    if (value.getId() == null) {
                        statement.f0(2);
                    } else {
                        statement.T(2, value.getId());
                    }


                    // Attributes may be null. The else branch below covers every attribute
                    // position in that case.
                    DirectConversationAttributes conversationAttributes = value.getAttributes();

                    if (conversationAttributes != null) {
                        if (conversationAttributes.getTitle() == null) {
                            statement.f0(3);
                        } else {
                            statement.T(3, conversationAttributes.getTitle());
                        }
                        if (conversationAttributes.getUsername() == null) {
                            statement.f0(4);
                        } else {
                            statement.T(4, conversationAttributes.getUsername());
                        }
                        if (conversationAttributes.getText() == null) {
                            statement.f0(5);
                        } else {
                            statement.T(5, conversationAttributes.getText());
                        }


                        ConversationIdParser statement1 = ChatDao.this.converters;
                        List<String> _tmp2 = conversationAttributes.getPhotos();
                        statement1.getClass();
                        // A null photo list throws NullPointerException here. In
                        // insertConversations the exception escapes after the transaction has
                        // begun, and j() still runs in its finally.
                        Intrinsics.checkNotNullParameter(_tmp2, "photos");
                        // Example: ["a.jpg","b.jpg"] is stored as "a.jpg,b.jpg", and an empty list
                        // as "". A list of one empty string also gives "". A photo containing a
                        // comma reads the same as two photos in the stored text.
                        CharSequence joinToString;

                        // photos are stored as one comma-separated string
                        if (!_tmp2.isEmpty()) {
                            Iterator<String> iterator = _tmp2.iterator();
                            if (!iterator.hasNext()) {
                                throw new UnsupportedOperationException("Empty collection can't be reduced.");
                            }
                            String s = iterator.next();
                            while (iterator.hasNext()) {
                                final String item = iterator.next();
                                s = s + "," + item;
                            }
                            joinToString = s;
                        } else {
                            joinToString = "";
                        }

                        if (joinToString == null) statement.f0(6);
                        else statement.T(6, (String) joinToString);

                        if (conversationAttributes.getBadge() == null) {
                            statement.f0(7);
                        } else {
                            statement.T(7, conversationAttributes.getBadge());
                        }

                        ConversationIdParser converter = ChatDao.this.converters;
                        int[] n = conversationAttributes.getUsersIds();
                        converter.getClass();

                        // A null id array throws NullPointerException here, so the whole insert
                        // fails.
                        Intrinsics.checkNotNullParameter(n, "array");
                        // user ids are stored as a comma-separated string, a single id as is
                        String finalItem1 = "";
                        // Example: [3,7,9] is stored as "3,7,9", with no trailing comma because
                        // the separator goes only before the second and later ids. An array of one
                        // id takes the branch below, and an empty array leaves "".
                        boolean condition = n.length > 1;
                        if (condition) {
                            StringBuilder sb = new StringBuilder();
                            int count = 0;
                            for (int id : n) {
                                count++;
                                if (count > 1) {
                                    sb.append(",");
                                }
                                sb.append(String.valueOf(id));
                            }
                            finalItem1 = sb.toString();
                        } else if (n.length != 0) {
                            finalItem1 = String.valueOf(LazyUtils.first(n));
                        }

                        if (finalItem1 == null) statement.f0(8);

                        else statement.T(8, finalItem1);

                        // Booleans are written as 1 or 0. The read side treats any nonzero value
                        // as true.
                        statement.Y(9, conversationAttributes.getUnread() ? 1 : 0);

                        statement.Y(10, conversationAttributes.getPinned() ? 1 : 0);

                        statement.Y(11, conversationAttributes.getMuted() ? 1 : 0);

                        statement.Y(12, conversationAttributes.getEmpty() ? 1 : 0);

                        statement.Y(13, conversationAttributes.getApproved() ? 1 : 0);

                        statement.Y(14, conversationAttributes.getAccepted() ? 1 : 0);

                        if (conversationAttributes.getCreated() == null) statement.f0(15);
                        else statement.T(15, conversationAttributes.getCreated());

                        if (conversationAttributes.getUpdated() == null) statement.f0(16);
                        else statement.T(16, conversationAttributes.getUpdated());

                        // This timestamp fills updatedInMilliseconds, the sort key of both reading
                        // queries, newest first.
                        statement.Y(17, conversationAttributes.timestamp);
                    } else {
                        // Every attribute position from 3 to 17 is listed. A column added to the
                        // attributes needs a line here as well as in the branch above.
                        statement.f0(3);
                        statement.f0(4);
                        statement.f0(5);
                        statement.f0(6);
                        statement.f0(7);
                        statement.f0(8);
                        statement.f0(9);
                        statement.f0(10);
                        statement.f0(11);
                        statement.f0(12);
                        statement.f0(13);
                        statement.f0(14);
                        statement.f0(15);
                        statement.f0(16);
                        statement.f0(17);
                    }
                } catch (Throwable thrown) {
                    // Any Throwable, checked or not, leaves unchanged through the helper below.
                    throw rethrow(thrown);
                }
            }

            @Override
            public String c() {
                // OR REPLACE: a row that conflicts on a unique key is deleted and this one
                // inserted whole. Every column is rewritten from the item, so nothing is merged
                // from the old row.
                return "INSERT OR REPLACE INTO `chat-database` (`type`,`id`,`title`,`username`,`text`,`photos`,`badge`,`usersIds`,`unread`,`pinned`,`muted`,`empty`,`approved`,`accepted`,`created`,`updated`,`updatedInMilliseconds`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // rethrows any exception without declaring it
            private <T extends Throwable> RuntimeException rethrow(Throwable _ex) throws T {
                // The cast to T is erased at runtime, so it never throws ClassCastException. The
                // RuntimeException return type only lets callers write "throw rethrow(...)".
                throw (T) _ex;
            }

        };

        new AtomicBoolean(false);

        this.deleteStatement = new p(database) {
            @Override
            public String c() {
                return "DELETE FROM `chat-database` WHERE id = ?";
            }
        };

        this.markReadStatement = new p(database) {
            @Override
            public String c() {
                return "UPDATE `chat-database` SET unread = 'false' WHERE id = ?";
            }
        };

        this.mutedStatement = new p(database) {
            @Override
            public String c() {
                return "UPDATE `chat-database` SET muted = ? WHERE id = ?";
            }
        };

        this.deleteAllStatement = new p(database) {
            @Override
            public String c() {
                return "DELETE FROM `chat-database`";
            }
        };
    }

    /**
     * All given items are written inside one transaction. n() is reached only when every row went
     * in without throwing. j() runs on every path.
     */
    @Override
    public void insertConversations(ConversationItem... conversations) {
        this.database.b();
        RoomDatabase db = this.database;
        db.a();
        db.i();

        try {
            this.insertAdapter.g(conversations);
            this.database.n();
        } finally {
            this.database.j();
        }


    }

    /**
     * Filters on username, not id, and uses the argument as a LIKE pattern. % and _ in it act as
     * wildcards, and SQLite's LIKE ignores ASCII case by default. Rows come newest first by
     * updatedInMilliseconds.
     */
    @Override
    public LiveData<List<ConversationItem>> observeConversation(String conversationId) {
        m constraint = m.e("SELECT * FROM `chat-database` WHERE username LIKE ? ORDER BY updatedInMilliseconds DESC", 1);

        // The pattern is bound once here, and every call() below reads through this same query
        // object.
        constraint.T(1, conversationId);
        return this.database.e.b(new String[]{"chat-database"}, false, new Callable() {
            @Override
            public Object call() throws Exception {
                Cursor _cursor = r.a0.t.b.b(ChatDao.this.database, constraint, false, null);

                try {
                    int _cursorIndexOfType = r.y.f.g(_cursor, "type");
                    int _cursorIndexOfId = r.y.f.g(_cursor, "id");
                    int _cursorIndexOfTitle = r.y.f.g(_cursor, "title");
                    int _cursorIndexOfUsername = r.y.f.g(_cursor, "username");
                    int _cursorIndexOfText = r.y.f.g(_cursor, "text");
                    int _cursorIndexOfPhotos = r.y.f.g(_cursor, "photos");
                    int _cursorIndexOfBadge = r.y.f.g(_cursor, "badge");
                    int _cursorIndexOfUsersIds = r.y.f.g(_cursor, "usersIds");
                    int _cursorIndexOfUnread = r.y.f.g(_cursor, "unread");
                    int _cursorIndexOfPinned = r.y.f.g(_cursor, "pinned");
                    int _cursorIndexOfMuted = r.y.f.g(_cursor, "muted");
                    int _cursorIndexOfEmpty = r.y.f.g(_cursor, "empty");
                    int _cursorIndexOfApproved = r.y.f.g(_cursor, "approved");
                    int _cursorIndexOfAccepted = r.y.f.g(_cursor, "accepted");
                    int _cursorIndexOfCreated = r.y.f.g(_cursor, "created");
                    int _cursorIndexOfUpdated = r.y.f.g(_cursor, "updated");
                    int _cursorIndexOfUpdatedInMilliseconds = r.y.f.g(_cursor, "updatedInMilliseconds");

                    // The capacity is only a sizing hint. The list still grows with each row read.
                    List<ConversationItem> _result = new ArrayList<>(_cursor.getCount());


                    while (_cursor.moveToNext()) {

                        String _tmp;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfType);
                        }

                        String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfId);
                        }
                        DirectConversationAttributes _tmp_2 = null;


                        // the embedded attributes are null only when all their columns are null
                        boolean condition = _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfUsername) && _cursor.isNull(_cursorIndexOfText) && _cursor.isNull(_cursorIndexOfPhotos) && _cursor.isNull(_cursorIndexOfBadge) && _cursor.isNull(_cursorIndexOfUsersIds) && _cursor.isNull(_cursorIndexOfUnread) && _cursor.isNull(_cursorIndexOfPinned) && _cursor.isNull(_cursorIndexOfMuted) && _cursor.isNull(_cursorIndexOfEmpty) && _cursor.isNull(_cursorIndexOfApproved) && _cursor.isNull(_cursorIndexOfAccepted) && _cursor.isNull(_cursorIndexOfCreated) && _cursor.isNull(_cursorIndexOfUpdated) && _cursor.isNull(_cursorIndexOfUpdatedInMilliseconds);

                        if (!condition) {
                            String _tmp_3;
                            if (_cursor.isNull(_cursorIndexOfTitle)) {
                                _tmp_3 = null;
                            } else {
                                _tmp_3 = _cursor.getString(_cursorIndexOfTitle);
                            }

                            String _tmp_4;
                            if (_cursor.isNull(_cursorIndexOfUsername)) {
                                _tmp_4 = null;
                            } else {
                                _tmp_4 = _cursor.getString(_cursorIndexOfUsername);
                            }

                            String _tmp_5;
                            if (_cursor.isNull(_cursorIndexOfText)) {
                                _tmp_5 = null;
                            } else {
                                _tmp_5 = _cursor.getString(_cursorIndexOfText);
                            }

                            String _tmp_6;
                            if (_cursor.isNull(_cursorIndexOfPhotos)) {
                                _tmp_6 = null;
                            } else {
                                _tmp_6 = _cursor.getString(_cursorIndexOfPhotos);
                            }

                            // _tmp_6 is null when the photos column is null, and that null is
                            // passed to toStringList as is.
                            ArrayList<String> _tmp_7 = ChatDao.this.converters.toStringList(_tmp_6);


                            String _tmp_8;
                            if (_cursor.isNull(_cursorIndexOfBadge)) {
                                _tmp_8 = null;
                            } else {
                                _tmp_8 = _cursor.getString(_cursorIndexOfBadge);
                            }

                            String _tmp_9;
                            if (_cursor.isNull(_cursorIndexOfUsersIds)) {
                                _tmp_9 = null;
                            } else {
                                _tmp_9 = _cursor.getString(_cursorIndexOfUsersIds);
                            }

                            // Same as photos: a null usersIds column reaches toIntArray as null.
                            int[] _tmp_10 = ChatDao.this.converters.toIntArray(_tmp_9);


                            // A nonzero integer means true, matching the 1/0 the insert writes.
                            int _tmp_11 = _cursor.getInt(_cursorIndexOfUnread);
                            boolean _tmp_12 = _tmp_11 != 0;

                            _tmp_11 = _cursor.getInt(_cursorIndexOfPinned);
                            boolean _tmp_13 = _tmp_11 != 0;

                            _tmp_11 = _cursor.getInt(_cursorIndexOfMuted);
                            boolean _tmp_14 = _tmp_11 != 0;

                            _tmp_11 = _cursor.getInt(_cursorIndexOfEmpty);
                            boolean _tmp_15 = _tmp_11 != 0;

                            _tmp_11 = _cursor.getInt(_cursorIndexOfApproved);
                            boolean _tmp_16 = _tmp_11 != 0;

                            _tmp_11 = _cursor.getInt(_cursorIndexOfAccepted);
                            boolean _tmp_17 = _tmp_11 != 0;

                            String _tmp_18;
                            if (_cursor.isNull(_cursorIndexOfCreated)) {
                                _tmp_18 = null;
                            } else {
                                _tmp_18 = _cursor.getString(_cursorIndexOfCreated);
                            }

                            String _tmp_19;
                            if (_cursor.isNull(_cursorIndexOfUpdated)) {
                                _tmp_19 = null;
                            } else {
                                _tmp_19 = _cursor.getString(_cursorIndexOfUpdated);
                            }

                            DirectConversationAttributes attributes = new DirectConversationAttributes(
                                    _tmp_3, _tmp_4, _tmp_5, _tmp_7, _tmp_8, _tmp_10, _tmp_12, _tmp_13, _tmp_14, _tmp_15, _tmp_16, _tmp_17, _tmp_18, _tmp_19
                            );
                            // The timestamp is not a constructor argument, so it is set after the
                            // object is built.
                            long updatedInMilliseconds = _cursor.getLong(_cursorIndexOfUpdatedInMilliseconds);
                            attributes.timestamp = updatedInMilliseconds;
                            _tmp_2 = attributes;
                        }

                        ConversationItem _item = new ConversationItem(_tmp, _tmp_1, _tmp_2);

                        _result.add(_item);
                    }
                    return _result;

                } finally {
                    _cursor.close();

                }
            }

            @Override
            public void finalize() {

                // constraint.i() is reached only from finalize, never after a single call(),
                // because every call() reuses the query object.
                constraint.i();
            }


        });
    }

    /**
     * This row mapping is identical to the one in observeConversation, only unfiltered. The two
     * must be kept in step with each other and with the insert positions.
     */
    @Override
    public LiveData<List<ConversationItem>> getAll() {
        m constraint = m.e("SELECT * FROM `chat-database` ORDER BY updatedInMilliseconds DESC", 0);

        return this.database.e.b(new String[]{"chat-database"}, false, new Callable() {
            @Override
            public Object call() throws Exception {
                Cursor _cursor = r.a0.t.b.b(ChatDao.this.database, constraint, false, null);

                try {
                    int _cursorIndexOfType = r.y.f.g(_cursor, "type");
                    int _cursorIndexOfId = r.y.f.g(_cursor, "id");
                    int _cursorIndexOfTitle = r.y.f.g(_cursor, "title");
                    int _cursorIndexOfUsername = r.y.f.g(_cursor, "username");
                    int _cursorIndexOfText = r.y.f.g(_cursor, "text");
                    int _cursorIndexOfPhotos = r.y.f.g(_cursor, "photos");
                    int _cursorIndexOfBadge = r.y.f.g(_cursor, "badge");
                    int _cursorIndexOfUsersIds = r.y.f.g(_cursor, "usersIds");
                    int _cursorIndexOfUnread = r.y.f.g(_cursor, "unread");
                    int _cursorIndexOfPinned = r.y.f.g(_cursor, "pinned");
                    int _cursorIndexOfMuted = r.y.f.g(_cursor, "muted");
                    int _cursorIndexOfEmpty = r.y.f.g(_cursor, "empty");
                    int _cursorIndexOfApproved = r.y.f.g(_cursor, "approved");
                    int _cursorIndexOfAccepted = r.y.f.g(_cursor, "accepted");
                    int _cursorIndexOfCreated = r.y.f.g(_cursor, "created");
                    int _cursorIndexOfUpdated = r.y.f.g(_cursor, "updated");
                    int _cursorIndexOfUpdatedInMilliseconds = r.y.f.g(_cursor, "updatedInMilliseconds");

                    List<ConversationItem> _result = new ArrayList<>(_cursor.getCount());


                    while (_cursor.moveToNext()) {

                        String _tmp;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfType);
                        }

                        String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfId);
                        }
                        DirectConversationAttributes _tmp_2 = null;


                        // the embedded attributes are null only when all their columns are null
                        boolean condition = _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfUsername) && _cursor.isNull(_cursorIndexOfText) && _cursor.isNull(_cursorIndexOfPhotos) && _cursor.isNull(_cursorIndexOfBadge) && _cursor.isNull(_cursorIndexOfUsersIds) && _cursor.isNull(_cursorIndexOfUnread) && _cursor.isNull(_cursorIndexOfPinned) && _cursor.isNull(_cursorIndexOfMuted) && _cursor.isNull(_cursorIndexOfEmpty) && _cursor.isNull(_cursorIndexOfApproved) && _cursor.isNull(_cursorIndexOfAccepted) && _cursor.isNull(_cursorIndexOfCreated) && _cursor.isNull(_cursorIndexOfUpdated) && _cursor.isNull(_cursorIndexOfUpdatedInMilliseconds);

                        if (!condition) {
                            String _tmp_3;
                            if (_cursor.isNull(_cursorIndexOfTitle)) {
                                _tmp_3 = null;
                            } else {
                                _tmp_3 = _cursor.getString(_cursorIndexOfTitle);
                            }

                            String _tmp_4;
                            if (_cursor.isNull(_cursorIndexOfUsername)) {
                                _tmp_4 = null;
                            } else {
                                _tmp_4 = _cursor.getString(_cursorIndexOfUsername);
                            }

                            String _tmp_5;
                            if (_cursor.isNull(_cursorIndexOfText)) {
                                _tmp_5 = null;
                            } else {
                                _tmp_5 = _cursor.getString(_cursorIndexOfText);
                            }

                            String _tmp_6;
                            if (_cursor.isNull(_cursorIndexOfPhotos)) {
                                _tmp_6 = null;
                            } else {
                                _tmp_6 = _cursor.getString(_cursorIndexOfPhotos);
                            }

                            ArrayList<String> _tmp_7 = ChatDao.this.converters.toStringList(_tmp_6);


                            String _tmp_8;
                            if (_cursor.isNull(_cursorIndexOfBadge)) {
                                _tmp_8 = null;
                            } else {
                                _tmp_8 = _cursor.getString(_cursorIndexOfBadge);
                            }

                            String _tmp_9;
                            if (_cursor.isNull(_cursorIndexOfUsersIds)) {
                                _tmp_9 = null;
                            } else {
                                _tmp_9 = _cursor.getString(_cursorIndexOfUsersIds);
                            }

                            int[] _tmp_10 = ChatDao.this.converters.toIntArray(_tmp_9);


                            int _tmp_11 = _cursor.getInt(_cursorIndexOfUnread);
                            boolean _tmp_12 = _tmp_11 != 0;

                            _tmp_11 = _cursor.getInt(_cursorIndexOfPinned);
                            boolean _tmp_13 = _tmp_11 != 0;

                            _tmp_11 = _cursor.getInt(_cursorIndexOfMuted);
                            boolean _tmp_14 = _tmp_11 != 0;

                            _tmp_11 = _cursor.getInt(_cursorIndexOfEmpty);
                            boolean _tmp_15 = _tmp_11 != 0;

                            _tmp_11 = _cursor.getInt(_cursorIndexOfApproved);
                            boolean _tmp_16 = _tmp_11 != 0;

                            _tmp_11 = _cursor.getInt(_cursorIndexOfAccepted);
                            boolean _tmp_17 = _tmp_11 != 0;

                            String _tmp_18;
                            if (_cursor.isNull(_cursorIndexOfCreated)) {
                                _tmp_18 = null;
                            } else {
                                _tmp_18 = _cursor.getString(_cursorIndexOfCreated);
                            }

                            String _tmp_19;
                            if (_cursor.isNull(_cursorIndexOfUpdated)) {
                                _tmp_19 = null;
                            } else {
                                _tmp_19 = _cursor.getString(_cursorIndexOfUpdated);
                            }

                            DirectConversationAttributes attributes = new DirectConversationAttributes(
                                    _tmp_3, _tmp_4, _tmp_5, _tmp_7, _tmp_8, _tmp_10, _tmp_12, _tmp_13, _tmp_14, _tmp_15, _tmp_16, _tmp_17, _tmp_18, _tmp_19
                            );
                            long updatedInMilliseconds = _cursor.getLong(_cursorIndexOfUpdatedInMilliseconds);
                            attributes.timestamp = updatedInMilliseconds;
                            _tmp_2 = attributes;
                        }

                        ConversationItem _item = new ConversationItem(_tmp, _tmp_1, _tmp_2);

                        _result.add(_item);
                    }
                    return _result;

                } finally {
                    _cursor.close();

                }
            }

            @Override
            public void finalize() {

                // As in observeConversation, the query object is reached again only from finalize.
                constraint.i();
            }


        });
    }

    /**
     * Updates only the muted column. A null id matches no row, since "id = ?" is never true for
     * NULL in SQL.
     */
    @Override
    public Object setConversationMuted(String conversationId, boolean muted, Continuation<? super Unit> continuation) {
        return r.a0.c.b(this.database, true, new Callable() {
            @Override
            public Object call() throws Exception {
                r.c0.a.f statement = ChatDao.this.mutedStatement.a();
                // Values bind in the order of the ? marks: muted at 1 as 1 or 0, then the id at 2.
                statement.Y(1, muted ? 1 : 0);
                String id = conversationId;
                if (id == null) statement.f0(2);

                else statement.T(2, id);


                // The statement is bound before the transaction begins. n() is reached only when
                // the update did not throw.
                RoomDatabase db = ChatDao.this.database;
                db.a();
                db.i();

                try {
                    statement.l();
                    ChatDao.this.database.n();

                    Unit unit = Unit.INSTANCE;
                    return unit;
                }

                finally {
                    ChatDao.this.database.j();

                    // Runs after j() on success and on failure alike.
                    p sharedStatement = ChatDao.this.mutedStatement;
                    if (statement == sharedStatement.c) {
                        sharedStatement.a.set(false);
                    }
                }
            }

        }, continuation);
    }


    /**
     * Deletes every row of the table in one statement.
     */
    @Override
    public Object clearConversations(Continuation<? super Unit> continuation) {
        return r.a0.c.b(this.database, true, new Callable() {
            @Override
            public Object call() throws Exception {
                r.c0.a.f statement = ChatDao.this.deleteAllStatement.a();
                RoomDatabase db = ChatDao.this.database;
                db.a();
                db.i();

                Unit result;

                try {
                    statement.l();
                    ChatDao.this.database.n();
                    result = Unit.INSTANCE;
                } catch (Throwable e) {
                    // On failure, j() and then d(statement) run before the exception is rethrown.
                    // The lines after the catch run only on success.
                    ChatDao.this.database.j();
                    ChatDao.this.deleteAllStatement.d(statement);
                    throw e;
                }
                ChatDao.this.database.j();
                p sharedStatement = ChatDao.this.deleteAllStatement;
                if (statement == sharedStatement.c) {
                    sharedStatement.a.set(false);
                }
                return result;
            }

        }, continuation);
    }

    /**
     * A null id deletes nothing, since "id = ?" is never true for NULL.
     */
    @Override
    public Object removeConversation(String conversationId, Continuation<? super Unit> continuation) {
        return r.a0.c.b(this.database, true, new Callable() {
            @Override
            public Object call() throws Exception {

                r.c0.a.f statement = ChatDao.this.deleteStatement.a();
                String _temp_statement = conversationId;
                // Position 1 is the only ? in the DELETE text.
                if (_temp_statement == null) statement.f0(1);
                else statement.T(1, (String) _temp_statement);

                RoomDatabase db = ChatDao.this.database;
                db.a();
                db.i();

                Unit result;

                try {
                    statement.l();
                    ChatDao.this.database.n();
                    result = Unit.INSTANCE;

                } catch (Throwable e) {
                    ChatDao.this.database.j();
                    ChatDao.this.deleteStatement.d(statement);
                    throw e;
                }
                ChatDao.this.database.j();
                p sharedStatement = ChatDao.this.deleteStatement;
                if (statement == sharedStatement.c) {
                    sharedStatement.a.set(false);
                }
                return result;
            }


        }, continuation);
    }

    /**
     * A null id matches no row, since "id = ?" is never true for NULL.
     */
    @Override
    public Object markAsRead(String conversationId, Continuation<? super Unit> continuation) {
        return r.a0.c.b(this.database, true, new Callable() {
            @Override
            public Object call() throws Exception {
                r.c0.a.f statement = ChatDao.this.markReadStatement.a();
                String _temp_statement = conversationId;
                // Position 1 is the only ? in the UPDATE text.
                if (_temp_statement == null) statement.f0(1);
                else statement.T(1, (String) _temp_statement);

                RoomDatabase db = ChatDao.this.database;
                db.a();
                db.i();

                Unit result;

                try {
                    statement.l();
                    ChatDao.this.database.n();
                    result = Unit.INSTANCE;
                } catch (Throwable e) {
                    ChatDao.this.database.j();
                    ChatDao.this.markReadStatement.d(statement);
                    throw e;
                }
                ChatDao.this.database.j();
                p sharedStatement = ChatDao.this.markReadStatement;
                if (statement == sharedStatement.c) {
                    sharedStatement.a.set(false);
                }

                return result;
            }
        }, continuation);
    }
}
