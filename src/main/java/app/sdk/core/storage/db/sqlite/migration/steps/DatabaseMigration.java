/*
 * Holds the SDK's current schema as an ordered map from each table to its column definitions,
 * filled once in the static block, and rebuilds every table from it. createStatement turns one
 * entry into SQL, and migrate drops and recreates each table in declaration order, so every stored
 * row is lost. DatabaseMigration2 reads the same map and createStatement to create missing tables
 * and add missing columns without dropping anything.
 */
package app.sdk.core.storage.db.sqlite.migration.steps;

import android.database.sqlite.SQLiteDatabase;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The SDK's current schema, and the destructive migration: drops every SDK table and creates it
 * anew. Used for a new database and for versions the upgrade chain doesn't cover. The columns are
 * the ones the SDK's code writes, reads and selects on.
 */
public class DatabaseMigration {
    /**
     * Declared above the static block so the map exists before table() fills it. A LinkedHashMap
     * keeps insertion order, which fixes both the order migrate works in and the column order of
     * each CREATE statement.
     */
    public static final Map<String, Map<String, String>> TABLES = new LinkedHashMap<>();

    static {
        table("user_attributes_table", "key", "TEXT PRIMARY KEY",
                "value", "TEXT", "uuid", "TEXT", "type", "INTEGER");
        table("user", "uuid", "TEXT PRIMARY KEY", "session_count", "INTEGER", "last_seen", "INTEGER");
        table("session_table", "session_id", "TEXT PRIMARY KEY", "uuid", "TEXT", "sync_status", "INTEGER",
                "user_email", "TEXT", "user_name", "TEXT", "os", "TEXT", "device", "TEXT", "sdk_version", "TEXT",
                "app_version", "TEXT", "app_token", "TEXT", "started_at", "INTEGER", "duration", "INTEGER",
                "users_page_enabled", "INTEGER", "production_usage", "TEXT");
        table("apm_session_table", "session_id", "INTEGER PRIMARY KEY AUTOINCREMENT", "core_session_id", "TEXT",
                "sync_status", "INTEGER", "termination_code", "INTEGER", "duration", "INTEGER");
        table("apm_app_launch_table", "_id", "INTEGER PRIMARY KEY AUTOINCREMENT", "session_id", "TEXT",
                "type", "TEXT", "screen_name", "TEXT", "start_time", "INTEGER", "duration", "INTEGER", "attributes", "TEXT");
        table("session_experiment_table", "_id", "INTEGER PRIMARY KEY AUTOINCREMENT", "session_serial", "INTEGER",
                "experiments", "TEXT");
        table("surveys_table", "survey_id", "INTEGER PRIMARY KEY", "survey_title", "TEXT", "survey_type", "INTEGER",
                "paused", "INTEGER", "targetAudiences", "TEXT", "answered", "INTEGER", "dismissed_at", "INTEGER",
                "shown_at", "INTEGER", "isCancelled", "INTEGER", "eventIndex", "INTEGER", "isAlreadyShown", "INTEGER",
                "surveyState", "TEXT", "surveyTriggerEvent", "TEXT", "sessionCounter", "INTEGER");
        table("announcement_table", "announcement_id", "INTEGER PRIMARY KEY", "announcement_type", "INTEGER",
                "announcement_title", "TEXT", "conditions_operator", "TEXT", "answered", "INTEGER",
                "dismissed_at", "INTEGER", "shown_at", "INTEGER", "isCancelled", "INTEGER", "eventIndex", "INTEGER",
                "isAlreadyShown", "INTEGER", "paused", "INTEGER", "targetAudiences", "TEXT", "announcement", "TEXT",
                "announceAssetsStatus", "INTEGER", "supportedLocales", "TEXT", "isLocalized", "INTEGER",
                "currentLocale", "TEXT", "surveyState", "TEXT");
        table("announcement_assets_table", "asset_id", "INTEGER PRIMARY KEY", "announcement_item_id", "INTEGER",
                "asset_path", "TEXT");
        table("terminations_table", "termination_id", "INTEGER PRIMARY KEY", "session_id", "TEXT",
                "activity_name", "TEXT", "state_uri", "TEXT", "attempts", "INTEGER");
        // Tables the SDK so far only clears.
        for (String name : new String[]{"network_logs", "instabug_logs", "attachments", "crashes_table",
                "experiments_table", "bugs_table", "fatal_hangs_table"}) {
            // Each of these tables gets only an autoincrement _id column, so creating one makes a
            // one-column table.
            table(name, "_id", "INTEGER PRIMARY KEY AUTOINCREMENT");
        }
    }

    /**
     * Takes alternating name and type arguments, so an odd count makes the last pair read past the
     * array and throw. A repeated column name keeps its first position but takes the last type. A
     * repeated table name replaces the earlier columns.
     */
    private static void table(String name, String... columnsAndTypes) {
        Map<String, String> columns = new LinkedHashMap<>();
        for (int i = 0; i < columnsAndTypes.length; i += 2) {
            columns.put(columnsAndTypes[i], columnsAndTypes[i + 1]);
        }
        TABLES.put(name, columns);
    }

    /**
     * The table must be a key of TABLES, or the get returns null and the loop throws. For the user
     * table it gives CREATE TABLE IF NOT EXISTS user (uuid TEXT PRIMARY KEY, session_count
     * INTEGER, last_seen INTEGER), with the separator empty only before the first column.
     */
    static String createStatement(String table) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table).append(" (");
        String separator = "";
        for (Map.Entry<String, String> column : TABLES.get(table).entrySet()) {
            sql.append(separator).append(column.getKey()).append(' ').append(column.getValue());
            separator = ", ";
        }
        return sql.append(')').toString();
    }

    public void migrate(SQLiteDatabase db) {
        for (String table : TABLES.keySet()) {
            // Dropping first is what makes the rebuild take effect, because CREATE TABLE IF NOT
            // EXISTS alone would leave an old table with its old columns in place.
            db.execSQL("DROP TABLE IF EXISTS " + table);
            db.execSQL(createStatement(table));
        }
    }
}
