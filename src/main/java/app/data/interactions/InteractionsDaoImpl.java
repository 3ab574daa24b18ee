/*
 * Room data access for the interactions-database table: one adapter writes rows with INSERT OR
 * REPLACE, another rewrites the row matched by id, and two readers fetch the first row whose id
 * contains both a team id and a user id. The adapters and readers all use the same thirteen
 * columns, so a column added to the table must be added to each SQL string, each bind method and
 * each cursor mapping. Inserts run as a suspending call and updates block the caller. Reads come
 * either as LiveData that reruns when the table changes or as a one-shot suspending result.
 */
package app.data.interactions;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.selrevel.refactor.model.data.api.dto.interactions.InteractionsModel;

import java.util.concurrent.Callable;

public final class InteractionsDaoImpl implements InteractionsDao {
   /**
    * Database that every query and transaction in this class runs against; both adapters are built
    * on it in the constructor.
    */
   public final RoomDatabase __db;

   /**
    * Builds and reuses the insert statement; each model passed to it is bound by the anonymous
    * bind method below.
    */
   public final EntityInsertionAdapter<InteractionsModel> __insertionAdapterOfInteractionsModel;

   /**
    * Builds the update statement; its handle call runs that statement once for the model given.
    */
   public final EntityDeletionOrUpdateAdapter<InteractionsModel> __updateAdapterOfInteractionsModel;

   public InteractionsDaoImpl(RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfInteractionsModel = new EntityInsertionAdapter<InteractionsModel>(__db) {
         public String createQuery() {
            // OR REPLACE: a row that clashes with a uniqueness constraint on the table is deleted
            // and the new row written in its place, so inserting an existing row overwrites it
            // instead of failing.
            return "INSERT OR REPLACE INTO `interactions-database` (`id`,`likes`,`loves`,`comments`,`views`,`totalViews`,`givedLoves`,`liked`,`userId`,`userName`,`avatar`,`comment`,`timestamp`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
         }

         // Placeholders are 1-based and follow the INSERT column list: 1 is id, 2 to 7 the
         // counters, 8 liked, 9 userId, 10 to 12 the text fields, 13 timestamp.
         public void bind(SupportSQLiteStatement stmt, InteractionsModel value) {
            if (value.getId() == null) {
                  stmt.bindNull(1);
               } else {
                  stmt.bindString(1, value.getId());
               }

            stmt.bindLong(2, (long)value.getLikes());
            stmt.bindLong(3, (long)value.getLoves());
            stmt.bindLong(4, (long)value.getComments());
            stmt.bindLong(5, (long)value.getViews());
            stmt.bindLong(6, (long)value.getTotalViews());
            stmt.bindLong(7, (long)value.getGivedLoves());
            // SQLite has no boolean type, so liked is stored as 1 for true and 0 for false; the
            // readers turn any non-zero value back into true.
            final int _tmp = value.getLiked() ? 1 : 0;
            stmt.bindLong(8, (long)_tmp);
            // userId is a nullable Integer and the cast to long unboxes it, which would throw on
            // null; this branch stores a missing id as SQL NULL instead.
            if (value.getUserId() == null) {
                  stmt.bindNull(9);
               } else {
                  stmt.bindLong(9, (long)value.getUserId());
               }

            if (value.getUserName() == null) {
                  stmt.bindNull(10);
               } else {
                  stmt.bindString(10, value.getUserName());
               }

            if (value.getAvatar() == null) {
                  stmt.bindNull(11);
               } else {
                  stmt.bindString(11, value.getAvatar());
               }

            if (value.getComment() == null) {
                  stmt.bindNull(12);
               } else {
                  stmt.bindString(12, value.getComment());
               }

            stmt.bindLong(13, value.getTimestamp());
         }
      };
      this.__updateAdapterOfInteractionsModel = new EntityDeletionOrUpdateAdapter<InteractionsModel>(__db) {
         public String createQuery() {
            // UPDATE OR ABORT: a constraint violation aborts this statement and throws, and
            // saveInteractions then ends its transaction without marking it successful, so nothing
            // is kept. SET id and WHERE id get the same value, so the row keeps its id.
            return "UPDATE OR ABORT `interactions-database` SET `id` = ?,`likes` = ?,`loves` = ?,`comments` = ?,`views` = ?,`totalViews` = ?,`givedLoves` = ?,`liked` = ?,`userId` = ?,`userName` = ?,`avatar` = ?,`comment` = ?,`timestamp` = ? WHERE `id` = ?";
         }

         // Binds the same thirteen values in the same order as the insert adapter, plus a
         // fourteenth for the WHERE clause.
         public void bind(SupportSQLiteStatement stmt, InteractionsModel value) {
            if (value.getId() == null) {
                  stmt.bindNull(1);
               } else {
                  stmt.bindString(1, value.getId());
               }

            stmt.bindLong(2, (long)value.getLikes());
            stmt.bindLong(3, (long)value.getLoves());
            stmt.bindLong(4, (long)value.getComments());
            stmt.bindLong(5, (long)value.getViews());
            stmt.bindLong(6, (long)value.getTotalViews());
            stmt.bindLong(7, (long)value.getGivedLoves());
            final int _tmp = value.getLiked() ? 1 : 0;
            stmt.bindLong(8, (long)_tmp);
            if (value.getUserId() == null) {
                  stmt.bindNull(9);
               } else {
                  stmt.bindLong(9, (long)value.getUserId());
               }

            if (value.getUserName() == null) {
                  stmt.bindNull(10);
               } else {
                  stmt.bindString(10, value.getUserName());
               }

            if (value.getAvatar() == null) {
                  stmt.bindNull(11);
               } else {
                  stmt.bindString(11, value.getAvatar());
               }

            if (value.getComment() == null) {
                  stmt.bindNull(12);
               } else {
                  stmt.bindString(12, value.getComment());
               }

            stmt.bindLong(13, value.getTimestamp());
            // Parameter 14 repeats the id so only the row with the model's id is updated; a null
            // id binds NULL, and id = NULL is never true, so no row changes.
            if (value.getId() == null) {
                  stmt.bindNull(14);
               } else {
                  stmt.bindString(14, value.getId());
               }
         }
      };
   }

   @Override
   public Object insertInteractions(final InteractionsModel[] interactions,
      Continuation<? super Unit> continuation) {
      // Suspending insert: the callable goes to Room's coroutine support (true marks it as a
      // transaction) and the continuation resumes with Unit once it returns.
      return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            public Unit call() throws Exception {
               __db.beginTransaction();
               try {
                  // The whole array is written in one transaction; an empty array runs no
                  // statement and commits with nothing written.
                  __insertionAdapterOfInteractionsModel.insert(interactions);
                  // Marking success is what makes endTransaction commit; an exception from insert
                  // skips this line, so every row of the batch is rolled back.
                  __db.setTransactionSuccessful();
                  return Unit.INSTANCE;
               } finally {
                  __db.endTransaction();
               }
            }
          }, continuation);
   }

   @Override
   public void saveInteractions(final InteractionsModel interactions) {
      // Blocking write: Room throws here if the call is made from within a suspending transaction,
      // so this must be called from plain blocking code.
      __db.assertNotSuspendingTransaction();
      __db.beginTransaction();
      try {
         // handle runs the UPDATE for this one model; if no row has its id, zero rows change and
         // no error is raised.
         __updateAdapterOfInteractionsModel.handle(interactions);
         __db.setTransactionSuccessful();
      } finally {
         __db.endTransaction();
      }
   }

   @Override
   public LiveData<InteractionsModel> getInteractionsLiveData(String teamId, String userId) {
      // Both arguments are wrapped in % wildcards, so a row matches when its id contains teamId
      // and userId anywhere, in either order. Example: teamId "12" and userId "7" match id "12_7"
      // and also "127". SQLite's LIKE ignores ASCII case by default, and a % or _ inside an
      // argument acts as a wildcard. With no ORDER BY, LIMIT 1 keeps whichever matching row SQLite
      // yields first.
      final String _sql = "SELECT * FROM `interactions-database` WHERE id LIKE '%' || ? || '%' AND id LIKE '%' || ? || '%' LIMIT 1";
      // acquire takes the SQL and the argument count (2); the statement comes from a shared pool
      // and has to be released once it is no longer needed.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
      int _argIndex = 1;
      // A null teamId binds NULL, which makes the concatenation NULL and the first LIKE never
      // true, so no row matches and the LiveData emits null.
      if (teamId == null) {
         _statement.bindNull(_argIndex);
      } else {
         _statement.bindString(_argIndex, teamId);
      }
      _argIndex = 2;
      _statement.bindString(_argIndex, userId);
      // The tracker reruns the callable whenever the interactions-database table is written and
      // the LiveData emits each fresh result; false means the read is not wrapped in a
      // transaction.
      return __db.getInvalidationTracker().createLiveData(new String[]{"interactions-database"}, false, new Callable<InteractionsModel>() {
          public InteractionsModel call() throws Exception {
           Cursor cursor = DBUtil.query(__db, _statement, false, null);
           try {
               // Indexes are looked up by column name, so SELECT * still maps correctly if the
               // table's column order changes; a missing column throws IllegalArgumentException.
               int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
               int _cursorIndexOfLikes = CursorUtil.getColumnIndexOrThrow(cursor, "likes");
               int _cursorIndexOfLoves = CursorUtil.getColumnIndexOrThrow(cursor, "loves");
               int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(cursor, "comments");
               int _cursorIndexOfViews = CursorUtil.getColumnIndexOrThrow(cursor, "views");
               int _cursorIndexOfTotalViews = CursorUtil.getColumnIndexOrThrow(cursor, "totalViews");
               int _cursorIndexOfGivedLoves = CursorUtil.getColumnIndexOrThrow(cursor, "givedLoves");
               int _cursorIndexOfLiked = CursorUtil.getColumnIndexOrThrow(cursor, "liked");
               int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
               int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(cursor, "userName");
               int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(cursor, "avatar");
               int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(cursor, "comment");
               int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
               final InteractionsModel _result;
               // Only the first row is read; with no match the result stays null, and observers
               // receive null.
               if (cursor.moveToFirst()) {
                 _result = new InteractionsModel();
                 final String _tmpId;
                 if (cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                 } else {
                    _tmpId = cursor.getString(_cursorIndexOfId);
                 }
                 _result.setId(_tmpId);
                 final int _tmpLikes;
                 // Counters and liked are read with no null check, unlike id, userId and the text
                 // columns, in line with the adapters, which never bind NULL to them.
                 _tmpLikes = cursor.getInt(_cursorIndexOfLikes);
                 _result.setLikes(_tmpLikes);
                 final int _tmpLoves;
                 _tmpLoves = cursor.getInt(_cursorIndexOfLoves);
                 _result.setLoves(_tmpLoves);
                 final int _tmpComments;
                 _tmpComments = cursor.getInt(_cursorIndexOfComments);
                 _result.setComments(_tmpComments);
                 final int _tmpViews;
                 _tmpViews = cursor.getInt(_cursorIndexOfViews);
                 _result.setViews(_tmpViews);
                 final int _tmpTotalViews;
                 _tmpTotalViews = cursor.getInt(_cursorIndexOfTotalViews);
                 _result.setTotalViews(_tmpTotalViews);
                 final int _tmpGivedLoves;
                 _tmpGivedLoves = cursor.getInt(_cursorIndexOfGivedLoves);
                 _result.setGivedLoves(_tmpGivedLoves);
                 final boolean _tmpLiked;
                 final int _tmp;
                 _tmp = cursor.getInt(_cursorIndexOfLiked);
                 // Any non-zero value counts as liked, so the 1 or 0 written by the adapters maps
                 // back to true or false.
                 _tmpLiked = _tmp != 0;
                 _result.setLiked(_tmpLiked);
                 final Integer _tmpUserId;
                 if (cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                 } else {
                    // The int is boxed into Integer; the isNull check above keeps a stored NULL as
                    // null instead of a number.
                    _tmpUserId = cursor.getInt(_cursorIndexOfUserId);
                 }
                 _result.setUserId(_tmpUserId);
                 final String _tmpUserName;
                 if (cursor.isNull(_cursorIndexOfUserName)) {
                    _tmpUserName = null;
                 } else {
                    _tmpUserName = cursor.getString(_cursorIndexOfUserName);
                 }
                 _result.setUserName(_tmpUserName);
                 final String _tmpAvatar;
                 if (cursor.isNull(_cursorIndexOfAvatar)) {
                    _tmpAvatar = null;
                 } else {
                    _tmpAvatar = cursor.getString(_cursorIndexOfAvatar);
                 }
                 _result.setAvatar(_tmpAvatar);
                 final String _tmpComment;
                 if (cursor.isNull(_cursorIndexOfComment)) {
                    _tmpComment = null;
                 } else {
                    _tmpComment = cursor.getString(_cursorIndexOfComment);
                 }
                 _result.setComment(_tmpComment);
                 final long _tmpTimestamp;
                 _tmpTimestamp = cursor.getLong(_cursorIndexOfTimestamp);
                 _result.setTimestamp(_tmpTimestamp);
               } else {
                 _result = null;
               }
               return _result;
           } finally {
              cursor.close();
           }
          }

          @Override
          public void finalize() {
           // The statement is released only when this callable is finalized, because the LiveData
           // may rerun the query many times and needs the bound statement on each run.
           _statement.release();
          }
        });
   }

   @Override
   public Object
       getInteractions(String teamId, String userId,
      Continuation<? super InteractionsModel> continuation) {
      // Same query, binding and matching rules as getInteractionsLiveData, but the row is returned
      // once through a suspending call instead of being observed.
      final String _sql = "SELECT * FROM `interactions-database` WHERE id LIKE '%' || ? || '%' AND id LIKE '%' || ? || '%' LIMIT 1";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
      int _argIndex = 1;
      if (teamId == null) {
         _statement.bindNull(_argIndex);
      } else {
         _statement.bindString(_argIndex, teamId);
      }
      _argIndex = 2;
      _statement.bindString(_argIndex, userId);
      final CancellationSignal _cancellationSignal = new CancellationSignal();
      // false: the read runs outside a transaction; the continuation resumes with the model, or
      // with null when no row matches.
      return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<InteractionsModel>() {
            public InteractionsModel call() throws Exception {
               Cursor _cursor = DBUtil.query(__db, _statement, false, null);
              try {
               int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
               int _cursorIndexOfLikes = CursorUtil.getColumnIndexOrThrow(_cursor, "likes");
               int _cursorIndexOfLoves = CursorUtil.getColumnIndexOrThrow(_cursor, "loves");
               int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
               int _cursorIndexOfViews = CursorUtil.getColumnIndexOrThrow(_cursor, "views");
               int _cursorIndexOfTotalViews = CursorUtil.getColumnIndexOrThrow(_cursor, "totalViews");
               int _cursorIndexOfGivedLoves = CursorUtil.getColumnIndexOrThrow(_cursor, "givedLoves");
               int _cursorIndexOfLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "liked");
               int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
               int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
               int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
               int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
               int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
                final InteractionsModel _result;
                if (_cursor.moveToFirst()) {
                  _result = new InteractionsModel();
                  final String _tmpId;
                  if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                  } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                  }
                  _result.setId(_tmpId);
                  final int _tmpLikes;
                  _tmpLikes = _cursor.getInt(_cursorIndexOfLikes);
                  _result.setLikes(_tmpLikes);
                  final int _tmpLoves;
                  _tmpLoves = _cursor.getInt(_cursorIndexOfLoves);
                  _result.setLoves(_tmpLoves);
                  final int _tmpComments;
                  _tmpComments = _cursor.getInt(_cursorIndexOfComments);
                  _result.setComments(_tmpComments);
                  final int _tmpViews;
                  _tmpViews = _cursor.getInt(_cursorIndexOfViews);
                  _result.setViews(_tmpViews);
                  final int _tmpTotalViews;
                  _tmpTotalViews = _cursor.getInt(_cursorIndexOfTotalViews);
                  _result.setTotalViews(_tmpTotalViews);
                  final int _tmpGivedLoves;
                  _tmpGivedLoves = _cursor.getInt(_cursorIndexOfGivedLoves);
                  _result.setGivedLoves(_tmpGivedLoves);
                  final boolean _tmpLiked;
                  final int _tmp;
                  _tmp = _cursor.getInt(_cursorIndexOfLiked);
                  _tmpLiked = _tmp != 0;
                  _result.setLiked(_tmpLiked);
                  final Integer _tmpUserId;
                  if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                  } else {
                    _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
                  }
                  _result.setUserId(_tmpUserId);
                  final String _tmpUserName;
                  if (_cursor.isNull(_cursorIndexOfUserName)) {
                    _tmpUserName = null;
                  } else {
                    _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
                  }
                  _result.setUserName(_tmpUserName);
                  final String _tmpAvatar;
                  if (_cursor.isNull(_cursorIndexOfAvatar)) {
                    _tmpAvatar = null;
                  } else {
                    _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
                  }
                  _result.setAvatar(_tmpAvatar);
                  final String _tmpComment;
                  if (_cursor.isNull(_cursorIndexOfComment)) {
                    _tmpComment = null;
                  } else {
                    _tmpComment = _cursor.getString(_cursorIndexOfComment);
                  }
                  _result.setComment(_tmpComment);
                  final long _tmpTimestamp;
                  _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                  _result.setTimestamp(_tmpTimestamp);
                } else {
                  _result = null;
                }
                return _result;
              } finally {
                _cursor.close();
                // Released right after the single run because nothing reruns this query, unlike
                // the LiveData reader, which keeps its statement until finalize.
                _statement.release();
              }
            }
          }, continuation);
   }
}
