/*
 * Stores chat conversations in the `chat-database` table through Room and reads them back as lists
 * that update themselves. Writes go through a precompiled insert adapter and four shared
 * statements, all built once in the constructor. The four coroutine write methods each acquire
 * their statement, bind it, run it inside a transaction and release it. The two reads share one
 * row-to-object mapping and rerun whenever Room's invalidation tracker sees the table change, so
 * any write made here reaches their observers without further calls. The nested attribute fields
 * are flattened into columns 3 to 17, with the photo list and the user-id array packed into
 * comma-joined text.
 */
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

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.chat.model.ConversationIdParser;
import app.chat.model.ConversationItem;
import app.chat.model.DirectConversationAttributes;

import kotlin.collections.ArraysKt;

/**
 * Holds no per-call state: the database handle, the id converter and five prepared writers are
 * created once and reused by every method, so one instance can serve every caller of
 * ConversationStore.
 */
public final class ChatDao implements ConversationStore {
    /**
     * Used on the read side by splitIds and parseIntIds to rebuild the photo list and the user-id
     * array. On the write side only its null check is reached, because the joining is done inline
     * in bind.
     */
    public final ConversationIdParser converters = new ConversationIdParser();
    /**
     * Every statement, transaction, query and invalidation tracker used in this class comes from
     * this one handle, so all work here runs against the same database.
     */
    public final RoomDatabase database;
    public final EntityInsertionAdapter<ConversationItem> insertAdapter;
    public final SharedSQLiteStatement deleteStatement;
    public final SharedSQLiteStatement markReadStatement;
    public final SharedSQLiteStatement mutedStatement;
    public final SharedSQLiteStatement deleteAllStatement;

    /**
     * Only builds the writers and keeps their SQL text from createQuery(). No SQL runs here, so
     * constructing the object has no effect on the database.
     */
    public ChatDao(RoomDatabase database) {
        this.database = database;
        // Positions 1 to 17 follow the column list of the INSERT text in createQuery() below, in order. A
        // column added or moved there must be renumbered here too.
        this.insertAdapter = new EntityInsertionAdapter<ConversationItem>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, ConversationItem value) {
                try {
                    // type and id are bound as text at positions 1 and 2. A null value becomes SQL
                    // NULL here rather than an error.
                    if (value.getType() == null) {
                        statement.bindNull(1);
                    } else {
                        statement.bindString(1, value.getType());
                    }

                    if (value.getId() == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindString(2, value.getId());
                    }


                    // A null attributes object takes the else branch below, which writes NULL to
                    // all fifteen of its columns. On read that all-NULL row turns back into null
                    // attributes.
                    DirectConversationAttributes conversationAttributes = value.getAttributes();

                    if (conversationAttributes != null) {
                        if (conversationAttributes.getTitle() == null) {
                            statement.bindNull(3);
                        } else {
                            statement.bindString(3, conversationAttributes.getTitle());
                        }
                        if (conversationAttributes.getUsername() == null) {
                            statement.bindNull(4);
                        } else {
                            statement.bindString(4, conversationAttributes.getUsername());
                        }
                        if (conversationAttributes.getText() == null) {
                            statement.bindNull(5);
                        } else {
                            statement.bindString(5, conversationAttributes.getText());
                        }


                        ConversationIdParser statement1 = ChatDao.this.converters;
                        List<String> _tmp2 = conversationAttributes.getPhotos();
                        statement1.getClass();
                        // A null photo list throws NullPointerException here. In
                        // insertConversations the exception escapes after the transaction has
                        // begun, and endTransaction() still runs in its finally.
                        Intrinsics.checkNotNullParameter(_tmp2, "photos");
                        CharSequence joinToString;

                        // photos are stored as one comma-separated string
                        if (!_tmp2.isEmpty()) {
                            Iterator<String> iterator = _tmp2.iterator();
                            if (!iterator.hasNext()) {
                                throw new UnsupportedOperationException("Empty collection can't be reduced.");
                            }
                            // Starts from the first element and puts a comma before each later
                            // one, so ["a.jpg","b.jpg","c.jpg"] is bound as "a.jpg,b.jpg,c.jpg".
                            // An empty list skips this branch and binds "" rather than NULL.
                            String s = iterator.next();
                            while (iterator.hasNext()) {
                                final String item = iterator.next();
                                s = s + "," + item;
                            }
                            joinToString = s;
                        } else {
                            joinToString = "";
                        }

                        if (joinToString == null) statement.bindNull(6);
                        else statement.bindString(6, (String) joinToString);

                        if (conversationAttributes.getBadge() == null) {
                            statement.bindNull(7);
                        } else {
                            statement.bindString(7, conversationAttributes.getBadge());
                        }

                        ConversationIdParser converter = ChatDao.this.converters;
                        // A null array throws NullPointerException at the check below. It escapes
                        // from insertConversations in the same way as a null photo list does.
                        int[] n = conversationAttributes.getUsersIds();
                        converter.getClass();

                        Intrinsics.checkNotNullParameter(n, "array");
                        // user ids are stored as a comma-separated string, a single id as is
                        String finalItem1 = "";
                        // Worked cases: {3,8,15} becomes "3,8,15", {3} takes the else-if and
                        // becomes "3", and {} keeps the initial "" and binds empty text rather
                        // than NULL.
                        boolean condition = n.length > 1;
                        if (condition) {
                            StringBuilder sb = new StringBuilder();
                            int count = 0;
                            for (int id : n) {
                                count++;
                                // count is 1 on the first element, so a comma goes before every id
                                // except the first, and the text has no trailing comma.
                                if (count > 1) {
                                    sb.append(",");
                                }
                                sb.append(String.valueOf(id));
                            }
                            finalItem1 = sb.toString();
                        } else if (n.length != 0) {
                            finalItem1 = String.valueOf(ArraysKt.first(n));
                        }

                        if (finalItem1 == null) statement.bindNull(8);

                        else statement.bindString(8, finalItem1);

                        // Each flag is stored as 1 or 0. The readers turn any nonzero value back
                        // into true.
                        statement.bindLong(9, conversationAttributes.getUnread() ? 1 : 0);

                        statement.bindLong(10, conversationAttributes.getPinned() ? 1 : 0);

                        statement.bindLong(11, conversationAttributes.getMuted() ? 1 : 0);

                        statement.bindLong(12, conversationAttributes.getEmpty() ? 1 : 0);

                        statement.bindLong(13, conversationAttributes.getApproved() ? 1 : 0);

                        statement.bindLong(14, conversationAttributes.getAccepted() ? 1 : 0);

                        if (conversationAttributes.getCreated() == null) statement.bindNull(15);
                        else statement.bindString(15, conversationAttributes.getCreated());

                        if (conversationAttributes.getUpdated() == null) statement.bindNull(16);
                        else statement.bindString(16, conversationAttributes.getUpdated());

                        // The timestamp goes into updatedInMilliseconds, the sort key of both
                        // reads. The readers restore it with setTimestamp, not through the
                        // constructor.
                        statement.bindLong(17, conversationAttributes.getTimestamp());
                    } else {
                        // This is the only path that writes NULL to all of columns 3 to 17. A
                        // non-null attributes object always binds 0 or 1 for the six flags, so the
                        // readers' all-NULL test cannot match a row written from one.
                        statement.bindNull(3);
                        statement.bindNull(4);
                        statement.bindNull(5);
                        statement.bindNull(6);
                        statement.bindNull(7);
                        statement.bindNull(8);
                        statement.bindNull(9);
                        statement.bindNull(10);
                        statement.bindNull(11);
                        statement.bindNull(12);
                        statement.bindNull(13);
                        statement.bindNull(14);
                        statement.bindNull(15);
                        statement.bindNull(16);
                        statement.bindNull(17);
                    }
                } catch (Throwable thrown) {
                    // Any Throwable, checked ones included, leaves bind() as it was thrown, so the
                    // insert stops at the first entity that fails.
                    throw rethrow(thrown);
                }
            }

            @Override
            public String createQuery() {
                // On a conflict with a unique or primary key, the older row is removed and the new
                // one is written, instead of the insert failing. The seventeen placeholders match
                // positions 1 to 17 in bind.
                return "INSERT OR REPLACE INTO `chat-database` (`type`,`id`,`title`,`username`,`text`,`photos`,`badge`,`usersIds`,`unread`,`pinned`,`muted`,`empty`,`approved`,`accepted`,`created`,`updated`,`updatedInMilliseconds`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // rethrows any exception without declaring it
            private <T extends Throwable> RuntimeException rethrow(Throwable _ex) throws T {
                throw (T) _ex;
            }

        };

        new AtomicBoolean(false);

        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Bound by removeConversation. A NULL id matches no row because id = NULL is never
                // true in SQL.
                return "DELETE FROM `chat-database` WHERE id = ?";
            }
        };

        this.markReadStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Bound by markAsRead, with the conversation id as its only parameter.
                return "UPDATE `chat-database` SET unread = 'false' WHERE id = ?";
            }
        };

        this.mutedStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Placeholder 1 is the flag and placeholder 2 is the id. setConversationMuted
                // binds them in that order.
                return "UPDATE `chat-database` SET muted = ? WHERE id = ?";
            }
        };

        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Has no WHERE clause, so running it empties the whole table.
                return "DELETE FROM `chat-database`";
            }
        };
    }

    /**
     * All given items are written inside one transaction. setTransactionSuccessful() is reached only when every row went
     * in without throwing. endTransaction() runs on every path.
     */
    @Override
    public void insertConversations(ConversationItem... conversations) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();

        try {
            // The adapter binds and runs its statement once for each element. An empty array
            // leaves the transaction empty, and it commits with no rows changed.
            this.insertAdapter.insert(conversations);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }


    }

    @Override
    public LiveData<List<ConversationItem>> searchConversations(String query) {
        // The query is bound as given with no wildcards added, so "ann" matches only a username
        // equal to "ann". A caller wanting a substring match passes "%ann%". Results come newest
        // first by updatedInMilliseconds.
        RoomSQLiteQuery constraint = RoomSQLiteQuery.acquire("SELECT * FROM `chat-database` WHERE username LIKE ? ORDER BY updatedInMilliseconds DESC", 1);

        constraint.bindString(1, query);
        // Room reruns call() on a background thread each time the named table is invalidated and
        // posts the new list. false means call() is not wrapped in a transaction.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"chat-database"}, false, new Callable<List<ConversationItem>>() {
            @Override
            public List<ConversationItem> call() throws Exception {
                // Each run opens a fresh cursor on the same bound query object. It passes no
                // cancellation signal and asks for no copy of the cursor.
                Cursor _cursor = DBUtil.query(ChatDao.this.database, constraint, false, null);

                try {
                    // Columns are found by name, so the column order of SELECT * does not matter.
                    // A renamed or missing column throws here instead of reading the wrong field.
                    int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
                    int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
                    int _cursorIndexOfPhotos = CursorUtil.getColumnIndexOrThrow(_cursor, "photos");
                    int _cursorIndexOfBadge = CursorUtil.getColumnIndexOrThrow(_cursor, "badge");
                    int _cursorIndexOfUsersIds = CursorUtil.getColumnIndexOrThrow(_cursor, "usersIds");
                    int _cursorIndexOfUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "unread");
                    int _cursorIndexOfPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "pinned");
                    int _cursorIndexOfMuted = CursorUtil.getColumnIndexOrThrow(_cursor, "muted");
                    int _cursorIndexOfEmpty = CursorUtil.getColumnIndexOrThrow(_cursor, "empty");
                    int _cursorIndexOfApproved = CursorUtil.getColumnIndexOrThrow(_cursor, "approved");
                    int _cursorIndexOfAccepted = CursorUtil.getColumnIndexOrThrow(_cursor, "accepted");
                    int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
                    int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
                    int _cursorIndexOfUpdatedInMilliseconds = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedInMilliseconds");

                    // The row count is used only to size the list up front.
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

                        // Every row written by bind with non-null attributes has its six flags
                        // set, so it always reaches this branch.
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

                            // The photo text is passed to splitIds even when it is NULL, so
                            // splitIds decides what a null column becomes.
                            ArrayList<String> _tmp_7 = ChatDao.this.converters.splitIds(_tmp_6);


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

                            // usersIds text such as "3,8,15" is handed to parseIntIds to rebuild
                            // the int array.
                            int[] _tmp_10 = ChatDao.this.converters.parseIntIds(_tmp_9);


                            // The six flag columns are read as ints, and only a nonzero value is
                            // taken as true.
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
                            // updatedInMilliseconds is not a constructor argument, so it is set
                            // after construction. The attributes object carries the sort key back
                            // this way.
                            long updatedInMilliseconds = _cursor.getLong(_cursorIndexOfUpdatedInMilliseconds);
                            attributes.setTimestamp(updatedInMilliseconds);
                            _tmp_2 = attributes;
                        }

                        // type and id can be null here when their columns are NULL. attributes
                        // stays null for an all-NULL row.
                        ConversationItem _item = new ConversationItem(_tmp, _tmp_1, _tmp_2);

                        _result.add(_item);
                    }
                    return _result;

                } finally {
                    // Runs on the normal path and after any exception, so no cursor outlives a
                    // run. The query object itself is kept for the next rerun.
                    _cursor.close();

                }
            }

            @Override
            public void finalize() {

                // constraint.release() is reached only from finalize, never after a single call(),
                // because every call() reuses the query object.
                constraint.release();
            }


        });
    }

    @Override
    public LiveData<List<ConversationItem>> getAll() {
        // Has no parameters, so nothing is bound. It returns every row, newest first.
        RoomSQLiteQuery constraint = RoomSQLiteQuery.acquire("SELECT * FROM `chat-database` ORDER BY updatedInMilliseconds DESC", 0);

        return this.database.getInvalidationTracker().createLiveData(new String[]{"chat-database"}, false, new Callable<List<ConversationItem>>() {
            @Override
            public List<ConversationItem> call() throws Exception {
                Cursor _cursor = DBUtil.query(ChatDao.this.database, constraint, false, null);

                try {
                    int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
                    int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
                    int _cursorIndexOfPhotos = CursorUtil.getColumnIndexOrThrow(_cursor, "photos");
                    int _cursorIndexOfBadge = CursorUtil.getColumnIndexOrThrow(_cursor, "badge");
                    int _cursorIndexOfUsersIds = CursorUtil.getColumnIndexOrThrow(_cursor, "usersIds");
                    int _cursorIndexOfUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "unread");
                    int _cursorIndexOfPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "pinned");
                    int _cursorIndexOfMuted = CursorUtil.getColumnIndexOrThrow(_cursor, "muted");
                    int _cursorIndexOfEmpty = CursorUtil.getColumnIndexOrThrow(_cursor, "empty");
                    int _cursorIndexOfApproved = CursorUtil.getColumnIndexOrThrow(_cursor, "approved");
                    int _cursorIndexOfAccepted = CursorUtil.getColumnIndexOrThrow(_cursor, "accepted");
                    int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
                    int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
                    int _cursorIndexOfUpdatedInMilliseconds = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedInMilliseconds");

                    List<ConversationItem> _result = new ArrayList<>(_cursor.getCount());


                    // This row mapping is the same as the one in searchConversations. A change to
                    // the columns or to bind must be made in both.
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

                            ArrayList<String> _tmp_7 = ChatDao.this.converters.splitIds(_tmp_6);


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

                            int[] _tmp_10 = ChatDao.this.converters.parseIntIds(_tmp_9);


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
                            attributes.setTimestamp(updatedInMilliseconds);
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

                constraint.release();
            }


        });
    }

    @Override
    public Object setConversationMuted(String conversationId, boolean muted, Continuation<? super Unit> continuation) {
        // The Callable runs through CoroutinesRoom.execute. true asks Room to treat it as a
        // transactional write, and the result reaches the caller through the continuation.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement statement = ChatDao.this.mutedStatement.acquire();
                // Uses the same 1/0 encoding that bind writes for the muted column.
                statement.bindLong(1, muted ? 1 : 0);
                String id = conversationId;
                // A null id binds NULL, so the update matches no row and returns without error.
                if (id == null) statement.bindNull(2);

                else statement.bindString(2, id);


                // The statement is bound before the transaction begins. setTransactionSuccessful() is reached only when
                // the update did not throw.
                ChatDao.this.database.beginTransaction();

                try {
                    statement.executeUpdateDelete();
                    ChatDao.this.database.setTransactionSuccessful();

                    Unit unit = Unit.INSTANCE;
                    return unit;
                }

                finally {
                    ChatDao.this.database.endTransaction();

                    // Runs after endTransaction() on success and on failure alike.
                    ChatDao.this.mutedStatement.release(statement);
                }
            }

        }, continuation);
    }


    @Override
    public Object clearConversations(Continuation<? super Unit> continuation) {
        // Removes every conversation. Observers of getAll and searchConversations then rerun and
        // receive an empty list.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The acquired statement must go back through release on both the success path and
                // the failure path, or the shared statement is not handed out again.
                SupportSQLiteStatement statement = ChatDao.this.deleteAllStatement.acquire();
                ChatDao.this.database.beginTransaction();

                Unit result;

                try {
                    // The count of deleted rows is ignored, so an already empty table is not an
                    // error.
                    statement.executeUpdateDelete();
                    ChatDao.this.database.setTransactionSuccessful();
                    result = Unit.INSTANCE;
                } catch (Throwable e) {
                    // On failure, endTransaction() and then release(statement) run before the exception is rethrown.
                    // The lines after the catch run only on success.
                    ChatDao.this.database.endTransaction();
                    ChatDao.this.deleteAllStatement.release(statement);
                    throw e;
                }
                // On the success path the transaction ends and the statement is released in the
                // same order as in the catch, and then Unit is returned.
                ChatDao.this.database.endTransaction();
                ChatDao.this.deleteAllStatement.release(statement);
                return result;
            }

        }, continuation);
    }

    @Override
    public Object removeConversation(String conversationId, Continuation<? super Unit> continuation) {
        // Deletes the rows whose id equals conversationId. An unknown id or a null id deletes
        // nothing and raises no error.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {

                SupportSQLiteStatement statement = ChatDao.this.deleteStatement.acquire();
                String _temp_statement = conversationId;
                if (_temp_statement == null) statement.bindNull(1);
                else statement.bindString(1, (String) _temp_statement);

                ChatDao.this.database.beginTransaction();

                Unit result;

                try {
                    // The deleted-row count is discarded, so the caller cannot tell whether a row
                    // existed.
                    statement.executeUpdateDelete();
                    ChatDao.this.database.setTransactionSuccessful();
                    result = Unit.INSTANCE;

                } catch (Throwable e) {
                    // Ends the transaction without commit and frees the statement before the
                    // exception goes back to the coroutine.
                    ChatDao.this.database.endTransaction();
                    ChatDao.this.deleteStatement.release(statement);
                    throw e;
                }
                ChatDao.this.database.endTransaction();
                ChatDao.this.deleteStatement.release(statement);
                return result;
            }


        }, continuation);
    }

    @Override
    public Object markAsRead(String conversationId, Continuation<? super Unit> continuation) {
        // Runs the shared unread update for one id, following the same acquire, bind, transaction
        // and release order as removeConversation.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement statement = ChatDao.this.markReadStatement.acquire();
                String _temp_statement = conversationId;
                if (_temp_statement == null) statement.bindNull(1);
                else statement.bindString(1, (String) _temp_statement);

                ChatDao.this.database.beginTransaction();

                Unit result;

                try {
                    // The updated-row count is ignored, so an id with no row completes normally.
                    statement.executeUpdateDelete();
                    ChatDao.this.database.setTransactionSuccessful();
                    result = Unit.INSTANCE;
                } catch (Throwable e) {
                    ChatDao.this.database.endTransaction();
                    ChatDao.this.markReadStatement.release(statement);
                    throw e;
                }
                ChatDao.this.database.endTransaction();
                ChatDao.this.markReadStatement.release(statement);

                return result;
            }
        }, continuation);
    }
}
