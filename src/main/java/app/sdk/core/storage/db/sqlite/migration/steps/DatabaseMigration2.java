package app.sdk.core.storage.db.sqlite.migration.steps;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * One step of the upgrade chain in SdkUtils.runLatestMigrations. A step keeps the rows: it creates
 * the tables it covers when they are missing and adds the columns they lack, as the current schema
 * in {@link DatabaseMigration#TABLES} has them. Steps that name a table cover only that table.
 */
public abstract class DatabaseMigration2 {

    /** The tables this step covers; all of them unless a step names its own. */
    protected String[] tables() {
        return DatabaseMigration.TABLES.keySet().toArray(new String[0]);
    }

    public void migrate(SQLiteDatabase db) {
        for (String table : tables()) {
            Map<String, String> columns = DatabaseMigration.TABLES.get(table);
            Set<String> present = existingColumns(db, table);
            if (present.isEmpty()) {
                db.execSQL(DatabaseMigration.createStatement(table));
                continue;
            }
            for (Map.Entry<String, String> column : columns.entrySet()) {
                if (!present.contains(column.getKey()) && !column.getValue().contains("PRIMARY KEY")) {
                    db.execSQL("ALTER TABLE " + table + " ADD COLUMN " + column.getKey() + " " + column.getValue());
                }
            }
        }
    }

    static Set<String> existingColumns(SQLiteDatabase db, String table) {
        Set<String> names = new HashSet<>();
        try (Cursor cursor = db.rawQuery("PRAGMA table_info(" + table + ")", null)) {
            while (cursor.moveToNext()) {
                names.add(cursor.getString(cursor.getColumnIndexOrThrow("name")));
            }
        }
        return names;
    }
}
