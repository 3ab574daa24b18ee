/*
 * Implements ChatroomApi on a Room database over three SQLite tables: `chatroom-messages`,
 * `chatroom-users` and `chatroom-information`. The constructor builds the insert and update
 * adapters and one shared statement for each other write query. Each write binds its arguments in
 * placeholder order, runs inside a transaction and hands its statement back. Reads come either as
 * LiveData or Flow that Room re-runs when a listed table changes, or as one-shot suspend queries
 * run through CoroutinesRoom.execute. The information table is treated as a single row: its
 * updates have no WHERE clause and its reads use only the first row returned.
 */
package app.chatroom.api;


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

import com.selrevel.refactor.chatroom.model.ChatroomMessageComposedModel;
import com.selrevel.refactor.chatroom.model.ChatroomMessageModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import app.chatroom.model.ChatroomInformationModel;
import app.chatroom.model.ChatroomUserModel;

/**
 * All collaborators are final fields built once in the constructor, so every call on one instance
 * reuses the same adapters and shared statements. The fields are public, so any outside use of a
 * shared statement must keep the order the methods here keep: acquire, bind, execute, release.
 */
public final class ChatroomDaoImpl implements ChatroomApi {

  /**
   * Database that every query, adapter and transaction in this class runs on. The adapters and
   * shared statements below compile their SQL through it.
   */
  public final RoomDatabase __db;
  /**
   * Inserts messages with INSERT OR REPLACE. A message that clashes with the key of a stored row
   * overwrites that row instead of failing, so storing a message twice updates it in place rather
   * than throwing.
   */
  public final EntityInsertionAdapter<ChatroomMessageModel> __insertionAdapterOfChatroomMessageModel;
  /**
   * Inserts users with INSERT OR IGNORE. A user whose key already exists keeps its stored values
   * and the new ones are dropped without an error, so changes to known users must go through the
   * update adapter or the user update statements.
   */
  public final EntityInsertionAdapter<ChatroomUserModel> __insertionAdapterOfChatroomUserModel;
  /**
   * Inserts the information row with INSERT OR REPLACE, so saving again with a clashing key
   * replaces every column of the stored row, not only the ones that changed.
   */
  public final EntityInsertionAdapter<ChatroomInformationModel> __insertionAdapterOfChatroomInformationModel;
  /**
   * Rewrites whole user rows matched by id. A user with no stored row is skipped without error,
   * because an UPDATE that matches no row changes nothing.
   */
  public final EntityDeletionOrUpdateAdapter<ChatroomUserModel> __updateAdapterOfChatroomUserModel;
  /**
   * Each SharedSQLiteStatement compiles its SQL once and hands out that same statement again while
   * no one else holds it. A holder must release it after executing; if it is never released, every
   * later caller gets a freshly compiled statement instead.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateMessage;
  public final SharedSQLiteStatement __preparedStmtOfUpdateSentLoves;
  public final SharedSQLiteStatement __preparedStmtOfClearMessages;
  public final SharedSQLiteStatement __preparedStmtOfUpdateUserAvatar;
  public final SharedSQLiteStatement __preparedStmtOfSetMutedUser;
  public final SharedSQLiteStatement __preparedStmtOfUpdateUserProfile;
  public final SharedSQLiteStatement __preparedStmtOfDeleteAllUsers;
  public final SharedSQLiteStatement __preparedStmtOfUpdateUserMuted;
  /**
   * Removes every information row. Afterwards getChatroomInfoLive emits null, isMember resumes
   * with null and getUnreadCount drops to 0 until saveChatroomInfo stores a row again.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteChatroomInfo;
  public final SharedSQLiteStatement __preparedStmtOfUpdateTopic;
  public final SharedSQLiteStatement __preparedStmtOfUpdateServiceStatus;
  public final SharedSQLiteStatement __preparedStmtOfSetChatroomStatus;
  public final SharedSQLiteStatement __preparedStmtOfUpdateUserStatus;
  public final SharedSQLiteStatement __preparedStmtOfUpdateMasterModerator;
  public final SharedSQLiteStatement __preparedStmtOfUpdateLastViewedId;
  public final SharedSQLiteStatement __preparedStmtOfClearActions;
  public final SharedSQLiteStatement __preparedStmtOfClearMessageActions;
  public final SharedSQLiteStatement __preparedStmtOfSetChatroomVisibility;
  public final SharedSQLiteStatement __preparedStmtOfDeleteMessage;

  /**
   * Builds adapter and statement objects only. No SQL is compiled here: each statement is compiled
   * the first time its adapter or statement is acquired, so constructing this object does no
   * database work.
   */
  public ChatroomDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChatroomMessageModel = new EntityInsertionAdapter<ChatroomMessageModel>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes the placeholder positions. bind must fill index 1 with id through
        // index 13 with messageAction in exactly this order, or values land in the wrong columns.
        return "INSERT OR REPLACE INTO `chatroom-messages` (`id`,`uuid`,`userId`,`lovesCount`,`sentLoves`,`created`,`updated`,`deleted`,`type`,`text`,`mediaUrl`,`isMyOwnMessage`,`messageAction`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatroomMessageModel value) {
        // The primitive fields id, userId, lovesCount and sentLoves are always bound as numbers.
        // Each nullable string is bound as SQL NULL when absent, never as an empty string.
        stmt.bindLong(1, value.getId());
        if (value.getUuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUuid());
        }
        stmt.bindLong(3, value.getUserId());
        stmt.bindLong(4, value.getLovesCount());
        stmt.bindLong(5, value.getSentLoves());
        if (value.getCreated() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCreated());
        }
        if (value.getUpdated() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUpdated());
        }
        if (value.getDeleted() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDeleted());
        }
        if (value.getType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getType());
        }
        if (value.getText() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getText());
        }
        if (value.getMediaUrl() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getMediaUrl());
        }
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored as 1 or 0. The readers below turn any
        // nonzero value back into true.
        _tmp = value.isMyOwnMessage() ? 1 : 0;
        stmt.bindLong(12, _tmp);
        if (value.getMessageAction() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getMessageAction());
        }
      }
    };
    this.__insertionAdapterOfChatroomUserModel = new EntityInsertionAdapter<ChatroomUserModel>(__db) {
      @Override
      public String createQuery() {
        // Six placeholders in column order. OR IGNORE means adding a user that is already stored
        // leaves the stored avatar, nickname, muted flag and action untouched.
        return "INSERT OR IGNORE INTO `chatroom-users` (`id`,`avatar`,`nickname`,`isMuted`,`updated`,`userAction`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatroomUserModel value) {
        // The model's id fills the `id` column, and the update adapter and all user statements
        // match on that column.
        stmt.bindLong(1, value.getId());
        if (value.getAvatar() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAvatar());
        }
        if (value.getNickname() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNickname());
        }
        final int _tmp;
        // The muted flag is stored as 1 or 0. getUsers filters on this column being nonzero, and
        // getMessagesLive reads it back through its join.
        _tmp = value.isMuted() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        if (value.getUpdated() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUpdated());
        }
        if (value.getUserAction() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUserAction());
        }
      }
    };
    this.__insertionAdapterOfChatroomInformationModel = new EntityInsertionAdapter<ChatroomInformationModel>(__db) {
      @Override
      public String createQuery() {
        // Ten placeholders in column order. The id here is a string, unlike the integer ids of
        // messages and users, and bind handles it as nullable.
        return "INSERT OR REPLACE INTO `chatroom-information` (`id`,`chatroomName`,`topic`,`chatroomStatus`,`userStatus`,`serviceStatus`,`masterModeratorId`,`masterModeratorUsername`,`lastViewedId`,`chatroomIsVisible`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatroomInformationModel value) {
        // A null id is stored as SQL NULL rather than rejected by this method.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getChatroomName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getChatroomName());
        }
        if (value.getTopic() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTopic());
        }
        if (value.getChatroomStatus() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getChatroomStatus());
        }
        if (value.getUserStatus() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUserStatus());
        }
        if (value.getServiceStatus() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getServiceStatus());
        }
        if (value.getMasterModeratorId() == null) {
          stmt.bindNull(7);
        } else {
          // Null is checked first, so intValue never unboxes a null Integer. A present moderator
          // id is stored as an integer.
          stmt.bindLong(7, value.getMasterModeratorId().intValue());
        }
        if (value.getMasterModeratorUsername() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMasterModeratorUsername());
        }
        // lastViewedId is a primitive and is always bound. getUnreadCount counts messages whose id
        // is greater than this value.
        stmt.bindLong(9, value.getLastViewedId());
        final int _tmp;
        // Visibility is stored as 1 or 0. isMember reads this column back and maps nonzero to
        // true.
        _tmp = value.getChatroomIsVisible() ? 1 : 0;
        stmt.bindLong(10, _tmp);
      }
    };
    new AtomicBoolean(false);
    new AtomicBoolean(false);
    this.__updateAdapterOfChatroomUserModel = new EntityDeletionOrUpdateAdapter<ChatroomUserModel>(__db) {
      @Override
      public String createQuery() {
        // `id` appears both in SET and in WHERE, and bind fills both from the same getId, so the
        // row keeps its key and only the other five columns change. OR ABORT makes a constraint
        // violation undo this one statement and throw.
        return "UPDATE OR ABORT `chatroom-users` SET `id` = ?,`avatar` = ?,`nickname` = ?,`isMuted` = ?,`updated` = ?,`userAction` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatroomUserModel value) {
        // Placeholders 1 to 6 follow the SET list in the order written in createQuery.
        stmt.bindLong(1, value.getId());
        if (value.getAvatar() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAvatar());
        }
        if (value.getNickname() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNickname());
        }
        final int _tmp;
        _tmp = value.isMuted() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        if (value.getUpdated() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUpdated());
        }
        if (value.getUserAction() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUserAction());
        }
        // The seventh placeholder is the WHERE id. Because it reads the same getId as index 1, the
        // matched row is never moved to a different id.
        stmt.bindLong(7, value.getId());
      }
    };
    new AtomicBoolean(false);
    this.__preparedStmtOfUpdateMessage = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholders in order are text, messageAction and lovesCount, then the message id in the
        // WHERE clause; updateMessage binds them in that order. sentLoves is not touched here.
        final String _query = "UPDATE `chatroom-messages` SET text = ?, messageAction = ?, lovesCount = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSentLoves = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Binds sentLoves first and the message id second. The other message columns keep their
        // stored values.
        final String _query = "UPDATE `chatroom-messages` SET sentLoves = ? WHERE id = ?";
        return _query;
      }
    };
    new AtomicBoolean(false);
    this.__preparedStmtOfClearMessages = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so it removes every message. getMessagesLive then emits an empty
        // list and getUnreadCount emits 0.
        final String _query = "DELETE FROM `chatroom-messages`";
        return _query;
      }
    };
    new AtomicBoolean(false);
    this.__preparedStmtOfUpdateUserAvatar = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholders are avatar, userAction and then id. The nickname and muted flag are left as
        // stored.
        final String _query = "UPDATE `chatroom-users` SET avatar = ?, userAction =? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetMutedUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same columns and placeholder order as the statement for updateUserMuted: isMuted,
        // userAction, id. setMutedUser binds it the same way.
        final String _query = "UPDATE `chatroom-users` SET isMuted = ?, userAction=? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUserProfile = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholders are avatar, nickname, userAction and then id. Because getMessagesLive joins
        // users by id, a new nickname or avatar shows on all of that user's messages at its next
        // emission.
        final String _query = "UPDATE `chatroom-users` SET avatar=?, nickname =?,userAction=? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllUsers = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every user. getMessagesLive then emits an empty list even though messages
        // remain, since its inner join needs a user row for each message.
        final String _query = "DELETE FROM `chatroom-users`";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUserMuted = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Binds isMuted as 1 or 0, then userAction, then the user id.
        final String _query = "UPDATE `chatroom-users` SET isMuted = ?, userAction = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteChatroomInfo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so every information row goes.
        final String _query = "DELETE FROM `chatroom-information`";
        return _query;
      }
    };
    new AtomicBoolean(false);
    this.__preparedStmtOfUpdateTopic = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so the topic is written to every information row. With no row
        // stored the update succeeds and changes nothing.
        final String _query = "UPDATE `chatroom-information` SET topic = ?";
        return _query;
      }
    };
    new AtomicBoolean(false);
    this.__preparedStmtOfUpdateServiceStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Applies to every information row, as with the other information updates.
        final String _query = "UPDATE `chatroom-information` SET serviceStatus = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetChatroomStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Applies to every information row. A null status is stored as SQL NULL.
        final String _query = "UPDATE `chatroom-information` SET chatroomStatus = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUserStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Applies to every information row, like the topic and service status updates.
        final String _query = "UPDATE `chatroom-information` SET userStatus = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateMasterModerator = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets the moderator id and username in one statement, so the two columns never disagree
        // after a successful call. There is no WHERE clause.
        final String _query = "UPDATE `chatroom-information` SET masterModeratorId = ?, masterModeratorUsername= ? ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLastViewedId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The unread count compares message ids against this value. Raising it lowers the count,
        // and setting it to the highest stored message id makes the count 0.
        final String _query = "UPDATE `chatroom-information` SET lastViewedId= ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearActions = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Writes the same single bound value, which may be NULL, into userAction for every user
        // row.
        final String _query = "UPDATE `chatroom-users` SET userAction=? ";
        return _query;
      }
    };
    this.__preparedStmtOfClearMessageActions = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Writes the same single bound value, which may be NULL, into messageAction for every
        // message row.
        final String _query = "UPDATE `chatroom-messages` SET messageAction=? ";
        return _query;
      }
    };
    this.__preparedStmtOfSetChatroomVisibility = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Applies to every information row. isMember reads the value back from the first row.
        final String _query = "UPDATE `chatroom-information` SET chatroomIsVisible= ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteMessage = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes by id. A missing id deletes nothing and does not throw.
        final String _query = "DELETE FROM `chatroom-messages` WHERE id = ?";
        return _query;
      }
    };
  }

  /**
   * Emits how many messages have an id greater than the stored lastViewedId. COUNT always yields
   * one row; with no information row the subquery is NULL, each comparison is NULL and the count
   * is 0. Example: with message ids 10, 11 and 12 and lastViewedId 10, ids 11 and 12 pass and the
   * LiveData emits 2.
   */
  @Override
  public LiveData<Integer> getUnreadCount() {
    // If several information rows exist, SQLite takes the scalar subquery's value from the first
    // row it returns. This matches the single-row use of that table elsewhere.
    final String _sql = "SELECT COUNT(`chatroom-messages`.id) FROM `chatroom-messages` where id > (select lastViewedId from `chatroom-information`)";
    // Zero arguments are bound. The same query object is reused for every run of call below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches both tables, so a new or deleted message and a change to lastViewedId each trigger a
    // recount. The false flag runs the query without wrapping it in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"chatroom-messages","chatroom-information"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // Room runs this on its query executor while the LiveData is active and again after each
        // invalidation of a watched table, never on the observer's thread.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // A COUNT query returns a row, so this branch normally holds. An empty cursor still
          // yields null rather than throwing.
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The query is shared by every re-run of call, so it is released only when the callable
        // itself is collected, not after each run.
        _statement.release();
      }
    });
  }

  /**
   * Emits all messages joined to their senders, oldest created first. Whether a message counts as
   * the caller's own comes from the userId argument, not from the stored isMyOwnMessage column.
   */
  @Override
  public LiveData<List<ChatroomMessageComposedModel>> getMessagesLive(final int userId) {
    // The inner join drops any message whose userId has no user row. created is stored as text, so
    // ORDER BY compares strings and follows time only when the stored strings sort that way.
    // `chatroom-users`.id=? yields 1 or 0: with userId 7, rows sent by user 7 get ownMessage 1 and
    // all others get 0.
    final String _sql = "select  `chatroom-messages`.id as 'id',  `chatroom-messages`.text as 'text', `chatroom-messages`.type as 'type', `chatroom-messages`.created as 'created', `chatroom-users`.id  as 'userId', `chatroom-users`.avatar  as 'avatar', `chatroom-users`.nickname  as 'nickname', `chatroom-users`.isMuted  as 'isMuted', `chatroom-users`.id=?  as 'ownMessage', `chatroom-messages`.lovesCount as 'lovesCount', `chatroom-messages`.sentLoves as 'sentLoves', `chatroom-messages`.uuid  as 'uuid', `chatroom-users`.userAction as 'userAction',`chatroom-messages`.messageAction as 'messageAction' from `chatroom-messages`  inner join `chatroom-users`  on  `chatroom-messages`.userId = `chatroom-users`.id  ORDER BY `chatroom-messages`.created ASC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // userId is bound once, when the LiveData is created. Observing as a different user needs a
    // new call and a new LiveData.
    _statement.bindLong(_argIndex, userId);
    // Watches messages and users, so an edit to a nickname, avatar or muted flag re-emits the
    // whole list just as a new message does.
    return __db.getInvalidationTracker().createLiveData(new String[]{"chatroom-messages","chatroom-users"}, false, new Callable<List<ChatroomMessageComposedModel>>() {
      @Override
      public List<ChatroomMessageComposedModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // These are fixed positions in the select list, not looked up by name. Reordering or
          // inserting a column in the SQL shifts every mapping below.
          final int _cursorIndexOfId = 0;
          final int _cursorIndexOfText = 1;
          final int _cursorIndexOfType = 2;
          final int _cursorIndexOfCreated = 3;
          final int _cursorIndexOfUserId = 4;
          final int _cursorIndexOfAvatar = 5;
          final int _cursorIndexOfNickname = 6;
          final int _cursorIndexOfIsMuted = 7;
          final int _cursorIndexOfIsMyOwnMessage = 8;
          final int _cursorIndexOfLovesCount = 9;
          final int _cursorIndexOfSentLoves = 10;
          final int _cursorIndexOfUuid = 11;
          final int _cursorIndexOfUserAction = 12;
          final int _cursorIndexOfMessageAction = 13;
          // Sized to the row count. An empty join produces an empty list, never null.
          final List<ChatroomMessageComposedModel> _result = new ArrayList<ChatroomMessageComposedModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ChatroomMessageComposedModel _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpText;
            if (_cursor.isNull(_cursorIndexOfText)) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfText);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpCreated;
            if (_cursor.isNull(_cursorIndexOfCreated)) {
              _tmpCreated = null;
            } else {
              _tmpCreated = _cursor.getString(_cursorIndexOfCreated);
            }
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            final String _tmpAvatar;
            if (_cursor.isNull(_cursorIndexOfAvatar)) {
              _tmpAvatar = null;
            } else {
              _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            }
            final String _tmpNickname;
            if (_cursor.isNull(_cursorIndexOfNickname)) {
              _tmpNickname = null;
            } else {
              _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
            }
            final boolean _tmpIsMuted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsMuted);
            // Any nonzero stored value reads as muted.
            _tmpIsMuted = _tmp != 0;
            final boolean _tmpIsMyOwnMessage;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsMyOwnMessage);
            // The comparison in the SQL yields exactly 1 or 0. That result is turned into the
            // own-message flag here.
            _tmpIsMyOwnMessage = _tmp_1 != 0;
            final int _tmpLovesCount;
            _tmpLovesCount = _cursor.getInt(_cursorIndexOfLovesCount);
            final int _tmpSentLoves;
            _tmpSentLoves = _cursor.getInt(_cursorIndexOfSentLoves);
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final String _tmpUserAction;
            if (_cursor.isNull(_cursorIndexOfUserAction)) {
              _tmpUserAction = null;
            } else {
              _tmpUserAction = _cursor.getString(_cursorIndexOfUserAction);
            }
            final String _tmpMessageAction;
            if (_cursor.isNull(_cursorIndexOfMessageAction)) {
              _tmpMessageAction = null;
            } else {
              _tmpMessageAction = _cursor.getString(_cursorIndexOfMessageAction);
            }
            // The constructor order differs from the select order: messageAction comes before
            // userAction, followed by lovesCount, sentLoves and uuid. Arguments must follow this
            // constructor order, not the column order.
            _item = new ChatroomMessageComposedModel(_tmpId,_tmpText,_tmpType,_tmpCreated,_tmpUserId,_tmpAvatar,_tmpNickname,_tmpIsMuted,_tmpIsMyOwnMessage,_tmpMessageAction,_tmpUserAction,_tmpLovesCount,_tmpSentLoves,_tmpUuid);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Released only when the callable is collected, because the LiveData re-runs the same
        // bound query after each change.
        _statement.release();
      }
    });
  }

  /**
   * Emits the first information row, or null when the table is empty. Every write to that table,
   * including the single-column updates below, re-emits it.
   */
  @Override
  public LiveData<ChatroomInformationModel> getChatroomInfoLive() {
    final String _sql = "SELECT * FROM `chatroom-information`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"chatroom-information"}, false, new Callable<ChatroomInformationModel>() {
      @Override
      public ChatroomInformationModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name because SELECT * fixes no order. A column missing from the
          // table makes getColumnIndexOrThrow throw, and the LiveData computation fails.
          final int _cursorIndexOfChatroomId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChatroomName = CursorUtil.getColumnIndexOrThrow(_cursor, "chatroomName");
          final int _cursorIndexOfTopic = CursorUtil.getColumnIndexOrThrow(_cursor, "topic");
          final int _cursorIndexOfChatroomStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "chatroomStatus");
          final int _cursorIndexOfUserStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "userStatus");
          final int _cursorIndexOfServiceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceStatus");
          final int _cursorIndexOfMasterModeratorId = CursorUtil.getColumnIndexOrThrow(_cursor, "masterModeratorId");
          final int _cursorIndexOfMasterModeratorUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "masterModeratorUsername");
          final int _cursorIndexOfLastViewedId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastViewedId");
          final int _cursorIndexOfChatroomIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "chatroomIsVisible");
          final ChatroomInformationModel _result;
          // Only the first row is read, and any further rows are ignored. This matches the update
          // statements, which have no WHERE clause.
          if(_cursor.moveToFirst()) {
            final String _tmpChatroomId;
            if (_cursor.isNull(_cursorIndexOfChatroomId)) {
              _tmpChatroomId = null;
            } else {
              _tmpChatroomId = _cursor.getString(_cursorIndexOfChatroomId);
            }
            final String _tmpChatroomName;
            if (_cursor.isNull(_cursorIndexOfChatroomName)) {
              _tmpChatroomName = null;
            } else {
              _tmpChatroomName = _cursor.getString(_cursorIndexOfChatroomName);
            }
            final String _tmpTopic;
            if (_cursor.isNull(_cursorIndexOfTopic)) {
              _tmpTopic = null;
            } else {
              _tmpTopic = _cursor.getString(_cursorIndexOfTopic);
            }
            final String _tmpChatroomStatus;
            if (_cursor.isNull(_cursorIndexOfChatroomStatus)) {
              _tmpChatroomStatus = null;
            } else {
              _tmpChatroomStatus = _cursor.getString(_cursorIndexOfChatroomStatus);
            }
            final String _tmpUserStatus;
            if (_cursor.isNull(_cursorIndexOfUserStatus)) {
              _tmpUserStatus = null;
            } else {
              _tmpUserStatus = _cursor.getString(_cursorIndexOfUserStatus);
            }
            final String _tmpServiceStatus;
            if (_cursor.isNull(_cursorIndexOfServiceStatus)) {
              _tmpServiceStatus = null;
            } else {
              _tmpServiceStatus = _cursor.getString(_cursorIndexOfServiceStatus);
            }
            // Kept as a nullable Integer, so a stored NULL moderator id stays null rather than
            // turning into a number.
            final Integer _tmpMasterModeratorId;
            if (_cursor.isNull(_cursorIndexOfMasterModeratorId)) {
              _tmpMasterModeratorId = null;
            } else {
              _tmpMasterModeratorId = _cursor.getInt(_cursorIndexOfMasterModeratorId);
            }
            final String _tmpMasterModeratorUsername;
            if (_cursor.isNull(_cursorIndexOfMasterModeratorUsername)) {
              _tmpMasterModeratorUsername = null;
            } else {
              _tmpMasterModeratorUsername = _cursor.getString(_cursorIndexOfMasterModeratorUsername);
            }
            final int _tmpLastViewedId;
            _tmpLastViewedId = _cursor.getInt(_cursorIndexOfLastViewedId);
            final boolean _tmpChatroomIsVisible;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfChatroomIsVisible);
            // Any nonzero stored visibility reads as true, matching how isMember interprets the
            // same column.
            _tmpChatroomIsVisible = _tmp != 0;
            _result = new ChatroomInformationModel(_tmpChatroomId,_tmpChatroomName,_tmpTopic,_tmpChatroomStatus,_tmpUserStatus,_tmpServiceStatus,_tmpMasterModeratorId,_tmpMasterModeratorUsername,_tmpLastViewedId,_tmpChatroomIsVisible);
          } else {
            // An empty table gives null, so observers must handle a null emission, for example
            // right after deleteChatroomInfo.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Suspends, runs the visibility query once off the caller's thread, and resumes with true or
   * false. It resumes with null when there is no information row or the first row's
   * chatroomIsVisible is NULL. The Object return carries either the result or the coroutine
   * suspension marker, as with any Kotlin suspend function called from Java.
   */
  @Override
  public Object isMember(final Continuation<? super Boolean> continuation) {
    // Reads only the visibility column. With several information rows, the first row returned
    // decides the answer.
    final String _sql = "SELECT chatroomIsVisible FROM `chatroom-information`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false flag runs the callable outside a transaction. The query is not observed, so later
    // visibility changes need another call.
    return CoroutinesRoom.execute(__db, false, new CancellationSignal(), new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          // Two null cases are kept apart from false: no row at all, and a row whose column is
          // NULL. Both resume the caller with null.
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            if (_tmp == null) {
              _result = null;
            } else {
              _result = _tmp != 0;
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // This call() both closes the cursor and calls _statement.release(), so the callable is good
          // for a single run. The LiveData callables leave i() to finalize instead.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Blocking insert of any number of messages in one transaction. If one insert throws, none of
   * the rows from this call are kept. An empty argument list commits without writing anything.
   */
  @Override
  public void addMessages(final ChatroomMessageModel... messages) {
    // Throws when called on the main thread, unless the database was built to allow main-thread
    // queries. Callers must use a background thread.
    __db.assertNotMainThread();
    // Throws when called from a context that carries a suspending Room transaction while this
    // thread is not inside it. This blocking write then fails fast instead of running outside that
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One compiled statement is bound and executed once per message. Clashing keys replace
      // stored rows because of OR REPLACE.
      __insertionAdapterOfChatroomMessageModel.insert(messages);
      // Marked successful only after every message is inserted. If insert throws, this line is
      // skipped and endTransaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Flow that emits the message with the given id, or null when there is none. Room re-runs the
   * query on any change to the messages table, not only to this row.
   */
  @Override
  public Flow<ChatroomMessageModel> getMessageLive(final int id) {
    // Only the first matching row is read. The id is bound once, when the Flow is created.
    final String _sql = "SELECT * FROM `chatroom-messages`where id = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"chatroom-messages"}, new Callable<ChatroomMessageModel>() {
      @Override
      public ChatroomMessageModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Looked up by name, as SELECT * fixes no column order. A missing column throws inside
          // the Flow.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfLovesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "lovesCount");
          final int _cursorIndexOfSentLoves = CursorUtil.getColumnIndexOrThrow(_cursor, "sentLoves");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfMediaUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaUrl");
          final int _cursorIndexOfIsMyOwnMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "isMyOwnMessage");
          final int _cursorIndexOfMessageAction = CursorUtil.getColumnIndexOrThrow(_cursor, "messageAction");
          final ChatroomMessageModel _result;
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            final int _tmpLovesCount;
            _tmpLovesCount = _cursor.getInt(_cursorIndexOfLovesCount);
            final int _tmpSentLoves;
            _tmpSentLoves = _cursor.getInt(_cursorIndexOfSentLoves);
            final String _tmpCreated;
            if (_cursor.isNull(_cursorIndexOfCreated)) {
              _tmpCreated = null;
            } else {
              _tmpCreated = _cursor.getString(_cursorIndexOfCreated);
            }
            final String _tmpUpdated;
            if (_cursor.isNull(_cursorIndexOfUpdated)) {
              _tmpUpdated = null;
            } else {
              _tmpUpdated = _cursor.getString(_cursorIndexOfUpdated);
            }
            final String _tmpDeleted;
            if (_cursor.isNull(_cursorIndexOfDeleted)) {
              _tmpDeleted = null;
            } else {
              _tmpDeleted = _cursor.getString(_cursorIndexOfDeleted);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpText;
            if (_cursor.isNull(_cursorIndexOfText)) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfText);
            }
            final String _tmpMediaUrl;
            if (_cursor.isNull(_cursorIndexOfMediaUrl)) {
              _tmpMediaUrl = null;
            } else {
              _tmpMediaUrl = _cursor.getString(_cursorIndexOfMediaUrl);
            }
            final boolean _tmpIsMyOwnMessage;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsMyOwnMessage);
            _tmpIsMyOwnMessage = _tmp != 0;
            final String _tmpMessageAction;
            if (_cursor.isNull(_cursorIndexOfMessageAction)) {
              _tmpMessageAction = null;
            } else {
              _tmpMessageAction = _cursor.getString(_cursorIndexOfMessageAction);
            }
            // Unlike the joined query, these constructor arguments follow the table's column
            // order.
            _result = new ChatroomMessageModel(_tmpId,_tmpUuid,_tmpUserId,_tmpLovesCount,_tmpSentLoves,_tmpCreated,_tmpUpdated,_tmpDeleted,_tmpType,_tmpText,_tmpMediaUrl,_tmpIsMyOwnMessage,_tmpMessageAction);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The Flow re-runs this bound query after each change, so it is released only when the
        // callable is collected.
        _statement.release();
      }
    });
  }

  /**
   * Blocking insert of one user in a transaction, with the same thread rules as addMessages. An
   * already stored user is left as it was because of OR IGNORE.
   */
  @Override
  public void addChatroomUser(final ChatroomUserModel user) {
    __db.assertNotMainThread();
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfChatroomUserModel.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Blocking insert of information rows in one transaction, all or nothing. A clashing key
   * replaces the stored row.
   */
  @Override
  public void saveChatroomInfo(final ChatroomInformationModel... information) {
    __db.assertNotMainThread();
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfChatroomInformationModel.insert(information);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The WHERE isMuted filter keeps only rows whose isMuted is nonzero, so the list holds muted
   * users only. It is empty when no user is muted. The query runs once per call and is not
   * observed.
   */
  @Override
  public Object getUsers(final Continuation<? super List<ChatroomUserModel>> continuation) {
    // A bare column in WHERE is true in SQLite when its value is nonzero, so a 1 passes and a 0 or
    // NULL does not.
    final String _sql = "SELECT * FROM `chatroom-users` where isMuted";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // One-shot read outside a transaction. Unlike the LiveData queries, the bound query is
    // released in finally after this single run.
    return CoroutinesRoom.execute(__db, false, new CancellationSignal(), new Callable<List<ChatroomUserModel>>() {
      @Override
      public List<ChatroomUserModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so the order of the user table's columns does not matter
          // here.
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfIsMuted = CursorUtil.getColumnIndexOrThrow(_cursor, "isMuted");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
          final int _cursorIndexOfUserAction = CursorUtil.getColumnIndexOrThrow(_cursor, "userAction");
          final List<ChatroomUserModel> _result = new ArrayList<ChatroomUserModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ChatroomUserModel _item;
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            final String _tmpAvatar;
            if (_cursor.isNull(_cursorIndexOfAvatar)) {
              _tmpAvatar = null;
            } else {
              _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            }
            final String _tmpNickname;
            if (_cursor.isNull(_cursorIndexOfNickname)) {
              _tmpNickname = null;
            } else {
              _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
            }
            final boolean _tmpIsMuted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsMuted);
            _tmpIsMuted = _tmp != 0;
            final String _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            final String _tmpUserAction;
            if (_cursor.isNull(_cursorIndexOfUserAction)) {
              _tmpUserAction = null;
            } else {
              _tmpUserAction = _cursor.getString(_cursorIndexOfUserAction);
            }
            // Constructor arguments follow the user table's column order: id, avatar, nickname,
            // isMuted, updated, userAction.
            _item = new ChatroomUserModel(_tmpUserId,_tmpAvatar,_tmpNickname,_tmpIsMuted,_tmpUpdatedAt,_tmpUserAction);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Flow of one user by id, or null when that user is not stored. It re-emits on any change to the
   * users table, such as a mute, an avatar change or deleteAllUsers.
   */
  @Override
  public Flow<ChatroomUserModel> getChatroomUserLive(final int id) {
    final String _sql = "SELECT * FROM `chatroom-users`where id = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Watches only the users table. Message changes do not re-run this query.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"chatroom-users"}, new Callable<ChatroomUserModel>() {
      @Override
      public ChatroomUserModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfIsMuted = CursorUtil.getColumnIndexOrThrow(_cursor, "isMuted");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
          final int _cursorIndexOfUserAction = CursorUtil.getColumnIndexOrThrow(_cursor, "userAction");
          final ChatroomUserModel _result;
          if(_cursor.moveToFirst()) {
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            final String _tmpAvatar;
            if (_cursor.isNull(_cursorIndexOfAvatar)) {
              _tmpAvatar = null;
            } else {
              _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            }
            final String _tmpNickname;
            if (_cursor.isNull(_cursorIndexOfNickname)) {
              _tmpNickname = null;
            } else {
              _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
            }
            final boolean _tmpIsMuted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsMuted);
            _tmpIsMuted = _tmp != 0;
            final String _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            final String _tmpUserAction;
            if (_cursor.isNull(_cursorIndexOfUserAction)) {
              _tmpUserAction = null;
            } else {
              _tmpUserAction = _cursor.getString(_cursorIndexOfUserAction);
            }
            _result = new ChatroomUserModel(_tmpUserId,_tmpAvatar,_tmpNickname,_tmpIsMuted,_tmpUpdatedAt,_tmpUserAction);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Released when the callable is collected, since the Flow may re-run the same bound query
        // many times.
        _statement.release();
      }
    });
  }

  /**
   * Suspends until userStatus is written to every information row. A null argument stores SQL
   * NULL.
   */
  @Override
  public Object updateUserStatus(final String userStatus, final Continuation<? super Unit> continuation) {
    // The true flag makes Room run the callable on its transaction executor. Writes from these
    // suspend methods therefore run one at a time rather than in parallel.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is held from acquire until release in finally, so it is returned even when
        // the update throws. Binding happens before the transaction begins.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserStatus.acquire();
        int _argIndex = 1;
        if (userStatus == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, userStatus);
        }
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
          // The affected row count is discarded. With no information row the call still succeeds
          // and changes nothing.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Released after endTransaction so the next caller reuses this compiled statement
          // instead of compiling a new one.
          __preparedStmtOfUpdateUserStatus.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Suspends until the topic is written to every information row. getChatroomInfoLive then
   * re-emits with the new topic.
   */
  @Override
  public Object updateTopic(final String topic, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTopic.acquire();
        int _argIndex = 1;
        if (topic == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, topic);
        }
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateTopic.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Stores true as 1 and false as 0 in every information row. isMember and getChatroomInfoLive
   * read this value back.
   */
  @Override
  public Object setChatroomVisibility(final boolean isVisible,
                                      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetChatroomVisibility.acquire();
        int _argIndex = 1;
        final int _tmp;
        _tmp = isVisible ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfSetChatroomVisibility.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Suspends until all user rows are gone. Messages remain, but getMessagesLive shows none of them
   * until their senders are added again.
   */
  @Override
  public Object deleteAllUsers(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // No arguments to bind, since the DELETE has no placeholders.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllUsers.acquire();
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllUsers.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Sets the moderator id and username together in every information row. The id is a primitive
   * int here, so this method cannot store NULL for it; only the username may become NULL.
   */
  @Override
  public Object updateMasterModerator(final int masterModeratorId,
                                      final String masterModeratorUsername,
                                      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMasterModerator.acquire();
        int _argIndex = 1;
        // The id fills the first placeholder and the username the second, matching the SET order.
        _stmt.bindLong(_argIndex, masterModeratorId);
        _argIndex = 2;
        if (masterModeratorUsername == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, masterModeratorUsername);
        }
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateMasterModerator.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Writes the given value, which may be null, into userAction for every user in one statement. It
   * does not reset the column unless null is passed.
   */
  @Override
  public Object clearActions(final String userAction, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearActions.acquire();
        int _argIndex = 1;
        if (userAction == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, userAction);
        }
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearActions.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Changes the muted flag and userAction of one user by id. A missing id changes nothing. Bind
   * order is isMuted, userAction, userId, matching the SQL.
   */
  @Override
  public Object updateUserMuted(final int userId, final boolean isMuted, final String userAction,
                                final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserMuted.acquire();
        int _argIndex = 1;
        final int _tmp;
        _tmp = isMuted ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        if (userAction == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, userAction);
        }
        _argIndex = 3;
        // The user id goes last because it fills the WHERE placeholder after the two SET values.
        _stmt.bindLong(_argIndex, userId);
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateUserMuted.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Changes text, messageAction and lovesCount of one message found by id in one statement. Other
   * columns, sentLoves included, keep their stored values, and a missing id changes nothing.
   */
  @Override
  public Object updateMessage(final int messageId, final String text, final String messageAction,
                              final int lovesCount, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMessage.acquire();
        int _argIndex = 1;
        if (text == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, text);
        }
        _argIndex = 2;
        if (messageAction == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, messageAction);
        }
        _argIndex = 3;
        _stmt.bindLong(_argIndex, lovesCount);
        _argIndex = 4;
        // The message id is bound last because it fills the WHERE placeholder after the three SET
        // values.
        _stmt.bindLong(_argIndex, messageId);
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateMessage.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Moves the read marker for every information row. Example: with message ids 10 to 14 stored,
   * setting 12 makes getUnreadCount drop to 2, since only ids 13 and 14 are greater.
   */
  @Override
  public Object updateLastViewedId(final int lastViewedId, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLastViewedId.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, lastViewedId);
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateLastViewedId.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Replaces avatar, nickname and userAction of one user by id. Passing null for any of them
   * stores NULL in that column instead of keeping the old value.
   */
  @Override
  public Object updateUserProfile(final int userId, final String avatar, final String nickname,
                                  final String userAction, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserProfile.acquire();
        int _argIndex = 1;
        if (avatar == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, avatar);
        }
        _argIndex = 2;
        if (nickname == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, nickname);
        }
        _argIndex = 3;
        if (userAction == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, userAction);
        }
        _argIndex = 4;
        // The user id is bound fourth, after the three SET values.
        _stmt.bindLong(_argIndex, userId);
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateUserProfile.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Changes only avatar and userAction of one user by id. The nickname and muted flag keep their
   * stored values.
   */
  @Override
  public Object updateUserAvatar(final int userId, final String avatar, final String userAction,
                                 final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserAvatar.acquire();
        int _argIndex = 1;
        if (avatar == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, avatar);
        }
        _argIndex = 2;
        if (userAction == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, userAction);
        }
        _argIndex = 3;
        _stmt.bindLong(_argIndex, userId);
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateUserAvatar.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Writes the chatroom status to every information row. A null argument stores SQL NULL.
   */
  @Override
  public Object setChatroomStatus(final String chatroomStatus, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetChatroomStatus.acquire();
        int _argIndex = 1;
        if (chatroomStatus == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, chatroomStatus);
        }
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfSetChatroomStatus.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Writes sentLoves for one message by id. lovesCount is separate and only changes through
   * updateMessage.
   */
  @Override
  public Object updateSentLoves(final int messageId, final int sentLoves,
                                final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSentLoves.acquire();
        int _argIndex = 1;
        // sentLoves fills the SET placeholder first, then the message id fills the WHERE
        // placeholder.
        _stmt.bindLong(_argIndex, sentLoves);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, messageId);
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateSentLoves.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Same SQL and bind order as updateUserMuted: isMuted as 1 or 0, then userAction, then the user
   * id.
   */
  @Override
  public Object setMutedUser(final int userId, final boolean isMuted, final String userAction,
                             final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetMutedUser.acquire();
        int _argIndex = 1;
        final int _tmp;
        _tmp = isMuted ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        if (userAction == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, userAction);
        }
        _argIndex = 3;
        _stmt.bindLong(_argIndex, userId);
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfSetMutedUser.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Rewrites each given user by id in one transaction, all or nothing. Users without a stored row
   * are skipped, and an empty list commits without changes. Use this when OR IGNORE in
   * addChatroomUser kept an old row.
   */
  @Override
  public Object updateUsers(final List<ChatroomUserModel> users,
                            final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // No statement is acquired here, because the update adapter acquires and releases its own
        // statement inside handleMultiple.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
          // Binds and runs the update statement once per user on one shared statement. If an
          // update throws partway through the list, the statement is still released and
          // setTransactionSuccessful is skipped; endTransaction then runs in the outer finally.
          __updateAdapterOfChatroomUserModel.handleMultiple(users);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Suspends until every message is deleted. Users and the information row are untouched.
   */
  @Override
  public Object clearMessages(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearMessages.acquire();
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearMessages.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Writes the given value, which may be null, into messageAction for every message.
   * getMessagesLive re-emits with the new action on each message.
   */
  @Override
  public Object clearMessageActions(final String messageAction,
                                    final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearMessageActions.acquire();
        int _argIndex = 1;
        if (messageAction == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, messageAction);
        }
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearMessageActions.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Suspends until every information row is deleted. Observers of getChatroomInfoLive then receive
   * null.
   */
  @Override
  public Object deleteChatroomInfo(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteChatroomInfo.acquire();
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteChatroomInfo.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Writes the service status to every information row. With no row stored it changes nothing and
   * still succeeds.
   */
  @Override
  public Object updateServiceStatus(final String serviceStatus,
                                    final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateServiceStatus.acquire();
        int _argIndex = 1;
        if (serviceStatus == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, serviceStatus);
        }
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateServiceStatus.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Deletes one message by id. A missing id is not an error, and getMessagesLive and
   * getUnreadCount both re-run afterwards.
   */
  @Override
  public Object deleteMessage(final int messageId, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMessage.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, messageId);
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteMessage.release(_stmt);
        }
      }
    }, continuation);
  }
}
