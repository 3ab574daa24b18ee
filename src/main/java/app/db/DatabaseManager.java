package app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.core.ContextProvider2;
import app.db.statement.DestructiveMigrationTask;
import app.db.statement.MigrationTask;
import app.sdk.core.storage.db.sqlite.migration.steps.DatabaseMigration;

/**
 * Opens the SDK's database once, with the SDK's context, and keeps it open. A new database gets
 * the current schema; an older one is brought up to date by the migration chain in SdkUtils
 * (MigrationTask), a newer one is rebuilt (DestructiveMigrationTask).
 */
public class DatabaseManager {
    public static final String DATABASE_NAME = "instabug.db";
    public static final int DATABASE_VERSION = 32;

    private static DatabaseManager instance;
    private SqlDatabase database;

    public static synchronized DatabaseManager getInstance() {
        if (instance == null) {
            instance = new DatabaseManager();
        }
        return instance;
    }

    public synchronized SqlDatabase openDatabase() {
        if (database == null) {
            Context context = ContextProvider2.getContext();
            if (context == null) {
                throw new IllegalStateException("The SDK has no context to open its database with");
            }
            database = new SqlDatabase(new Helper(context).getWritableDatabase());
        }
        return database;
    }

    private static final class Helper extends SQLiteOpenHelper {
        Helper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            new DatabaseMigration().migrate(db);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            new MigrationTask(db, oldVersion).run();
        }

        @Override
        public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            new DestructiveMigrationTask(db).run();
        }
    }
}
