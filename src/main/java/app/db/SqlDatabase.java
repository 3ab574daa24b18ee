package app.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import app.db.statement.ContentValuesBuilder;
import app.db.statement.ExecSqlTask;
import app.db.statement.InsertWithConflictTask;
import app.media2.CoreUtils;

/** The SDK's handle on its database: the SQLiteDatabase calls the SDK makes. */
public class SqlDatabase {
    public SQLiteDatabase database;

    public SqlDatabase(SQLiteDatabase database) {
        this.database = database;
    }

    public void beginTransaction() {
        database.beginTransaction();
    }

    public void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    public void endTransaction() {
        database.endTransaction();
    }

    /** Reopens the database when it was closed. */
    public synchronized void openDatabase() {
        if (database != null && !database.isOpen()) {
            database = SQLiteDatabase.openDatabase(database.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        }
    }

    public boolean isDatabaseAvailable() {
        return database != null && database.isOpen();
    }

    public void logOperationFailed(String message) {
        CoreUtils.logError("IBG-Core", message);
    }

    /** A failing statement is logged and reported, not thrown. */
    public void execSQL(String sql) {
        new ExecSqlTask(this, sql).run();
    }

    /** The new row's id; -1 when a row with the same key is there already or the insert failed. */
    public long insertWithOnConflict(String table, String nullColumnHack, ContentValuesBuilder values) {
        return (Long) new InsertWithConflictTask(this, table, nullColumnHack, values).run();
    }

    public Cursor query(String table, String[] columns, String selection, String[] selectionArgs,
                        String groupBy, String having, String orderBy) {
        return database.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
    }

    public Cursor rawQuery(String sql, String[] selectionArgs) {
        return database.rawQuery(sql, selectionArgs);
    }

    /** The new row's id, or -1 on failure. */
    public long insert(String table, String nullColumnHack, ContentValues values) {
        return database.insert(table, nullColumnHack, values);
    }

    public int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
        return database.update(table, values, whereClause, whereArgs);
    }

    public int delete(String table, String whereClause, String[] whereArgs) {
        return database.delete(table, whereClause, whereArgs);
    }

    public long count(String table) {
        return DatabaseUtils.queryNumEntries(database, table);
    }
}
