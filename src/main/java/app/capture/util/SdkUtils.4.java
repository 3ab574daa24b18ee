package app.capture.util;

import android.database.sqlite.SQLiteDatabase;

import app.capture.db.migration.AttachmentsMigration;
import app.capture.db.migration.CrashStackMigration;
import app.capture.db.migration.CrashesMigration;
import app.capture.db.migration.EventsMigration;
import app.capture.db.migration.ExperimentsMigration;
import app.capture.db.migration.LogsMigration;
import app.capture.db.migration.MigrationStepV12;
import app.capture.db.migration.MigrationStepV16;
import app.capture.db.migration.MigrationStepV19;
import app.capture.db.migration.MigrationStepV20;
import app.capture.db.migration.MigrationStepV21;
import app.capture.db.migration.MigrationStepV22;
import app.capture.db.migration.MigrationStepV24;
import app.capture.db.migration.MigrationStepV25;
import app.capture.db.migration.MigrationStepV26;
import app.capture.db.migration.MigrationStepV27;
import app.capture.db.migration.MigrationStepV28;
import app.capture.db.migration.MigrationStepV29;
import app.capture.db.migration.MigrationStepV30;
import app.helpers.common.AppHelpers;

// Database upgrade routines: each one applies, in order, the migration steps that follow
// the given old schema version, and hands unknown versions to migrateDestructively.
public class SdkUtils {

    /**
     * Brings a database at oldVersion up through MigrationStepV30. newVersion is only forwarded to
     * migrateDestructively. Every listed case runs its chain to the end whatever newVersion says,
     * so a new step has to be appended to every case that should reach it.
     */
    public static void migrateToLatest(SQLiteDatabase database, int oldVersion, int newVersion) {
        // Each case is a suffix of one fixed chain, and the later the old version, the later the
        // chain starts. Versions with no case, such as 13, 16, anything below 12 or anything above
        // 32, take the destructive path.
        switch (oldVersion) {
            case 12:
                // Steps keep the same relative order in every case. A database upgraded from 12
                // and one upgraded from 25 must end in the same state, so a step inserted or moved
                // in one case has to be placed the same way in all the others.
                new MigrationStepV12().a(database);
                new AttachmentsMigration().a(database);
                new EventsMigration().a(database);
                new ExperimentsMigration().a(database);
                new MigrationStepV16().a(database);
                new CrashesMigration().a(database);
                new LogsMigration().a(database);
                new MigrationStepV19().a(database);
                new MigrationStepV20().a(database);
                new MigrationStepV21().a(database);
                new MigrationStepV22().a(database);
                new CrashStackMigration().a(database);
                new MigrationStepV24().a(database);
                new MigrationStepV25().a(database);
                new MigrationStepV26().a(database);
                new MigrationStepV27().a(database);
                new MigrationStepV28().a(database);
                new MigrationStepV29().a(database);
                new MigrationStepV30().a(database);
                // Each case returns instead of falling through, because its list already contains
                // every later step. Falling into the next case would run those steps a second
                // time.
                return;
            case 14:
                new AttachmentsMigration().a(database);
                new EventsMigration().a(database);
                new ExperimentsMigration().a(database);
                new MigrationStepV16().a(database);
                new CrashesMigration().a(database);
                new LogsMigration().a(database);
                new MigrationStepV19().a(database);
                new MigrationStepV20().a(database);
                new MigrationStepV21().a(database);
                new MigrationStepV22().a(database);
                new CrashStackMigration().a(database);
                new MigrationStepV24().a(database);
                new MigrationStepV25().a(database);
                new MigrationStepV26().a(database);
                new MigrationStepV27().a(database);
                new MigrationStepV28().a(database);
                new MigrationStepV29().a(database);
                new MigrationStepV30().a(database);
                return;
            case 15:
                new EventsMigration().a(database);
                new ExperimentsMigration().a(database);
                new MigrationStepV16().a(database);
                new CrashesMigration().a(database);
                new LogsMigration().a(database);
                new MigrationStepV19().a(database);
                new MigrationStepV20().a(database);
                new MigrationStepV21().a(database);
                new MigrationStepV22().a(database);
                new CrashStackMigration().a(database);
                new MigrationStepV24().a(database);
                new MigrationStepV25().a(database);
                new MigrationStepV26().a(database);
                new MigrationStepV27().a(database);
                new MigrationStepV28().a(database);
                new MigrationStepV29().a(database);
                new MigrationStepV30().a(database);
                return;
            case 17:
                new ExperimentsMigration().a(database);
                new MigrationStepV16().a(database);
                new CrashesMigration().a(database);
                new LogsMigration().a(database);
                new MigrationStepV19().a(database);
                new MigrationStepV20().a(database);
                new MigrationStepV21().a(database);
                new MigrationStepV22().a(database);
                new CrashStackMigration().a(database);
                new MigrationStepV24().a(database);
                new MigrationStepV25().a(database);
                new MigrationStepV26().a(database);
                new MigrationStepV27().a(database);
                new MigrationStepV28().a(database);
                new MigrationStepV29().a(database);
                new MigrationStepV30().a(database);
                return;
            case 18:
                new MigrationStepV16().a(database);
                new CrashesMigration().a(database);
                new LogsMigration().a(database);
                new MigrationStepV19().a(database);
                new MigrationStepV20().a(database);
                new MigrationStepV21().a(database);
                new MigrationStepV22().a(database);
                new CrashStackMigration().a(database);
                new MigrationStepV24().a(database);
                new MigrationStepV25().a(database);
                new MigrationStepV26().a(database);
                new MigrationStepV27().a(database);
                new MigrationStepV28().a(database);
                new MigrationStepV29().a(database);
                new MigrationStepV30().a(database);
                return;
            case 19:
                new CrashesMigration().a(database);
                new LogsMigration().a(database);
                new MigrationStepV19().a(database);
                new MigrationStepV20().a(database);
                new MigrationStepV21().a(database);
                new MigrationStepV22().a(database);
                new CrashStackMigration().a(database);
                new MigrationStepV24().a(database);
                new MigrationStepV25().a(database);
                new MigrationStepV26().a(database);
                new MigrationStepV27().a(database);
                new MigrationStepV28().a(database);
                new MigrationStepV29().a(database);
                new MigrationStepV30().a(database);
                return;
            case 20:
                new LogsMigration().a(database);
                new MigrationStepV19().a(database);
                new MigrationStepV20().a(database);
                new MigrationStepV21().a(database);
                new MigrationStepV22().a(database);
                new CrashStackMigration().a(database);
                new MigrationStepV24().a(database);
                new MigrationStepV25().a(database);
                new MigrationStepV26().a(database);
                new MigrationStepV27().a(database);
                new MigrationStepV28().a(database);
                new MigrationStepV29().a(database);
                new MigrationStepV30().a(database);
                return;
            case 21:
                new MigrationStepV19().a(database);
                new MigrationStepV20().a(database);
                new MigrationStepV21().a(database);
                new MigrationStepV22().a(database);
                new CrashStackMigration().a(database);
                new MigrationStepV24().a(database);
                new MigrationStepV25().a(database);
                new MigrationStepV26().a(database);
                new MigrationStepV27().a(database);
                new MigrationStepV28().a(database);
                new MigrationStepV29().a(database);
                new MigrationStepV30().a(database);
                return;
            case 22:
                new MigrationStepV20().a(database);
                new MigrationStepV21().a(database);
                new MigrationStepV22().a(database);
                new CrashStackMigration().a(database);
                new MigrationStepV24().a(database);
                new MigrationStepV25().a(database);
                new MigrationStepV26().a(database);
                new MigrationStepV27().a(database);
                new MigrationStepV28().a(database);
                new MigrationStepV29().a(database);
                new MigrationStepV30().a(database);
                return;
            case 23:
                new MigrationStepV21().a(database);
                new MigrationStepV22().a(database);
                new CrashStackMigration().a(database);
                new MigrationStepV24().a(database);
                new MigrationStepV25().a(database);
                new MigrationStepV26().a(database);
                new MigrationStepV27().a(database);
                new MigrationStepV28().a(database);
                new MigrationStepV29().a(database);
                new MigrationStepV30().a(database);
                return;
            case 24:
                new MigrationStepV22().a(database);
                new CrashStackMigration().a(database);
                new MigrationStepV24().a(database);
                new MigrationStepV25().a(database);
                new MigrationStepV26().a(database);
                new MigrationStepV27().a(database);
                new MigrationStepV28().a(database);
                new MigrationStepV29().a(database);
                new MigrationStepV30().a(database);
                return;
            case 25:
                new CrashStackMigration().a(database);
                new MigrationStepV24().a(database);
                new MigrationStepV25().a(database);
                new MigrationStepV26().a(database);
                new MigrationStepV27().a(database);
                new MigrationStepV28().a(database);
                new MigrationStepV29().a(database);
                new MigrationStepV30().a(database);
                return;
            case 26:
                new MigrationStepV24().a(database);
                new MigrationStepV25().a(database);
                new MigrationStepV26().a(database);
                new MigrationStepV27().a(database);
                new MigrationStepV28().a(database);
                new MigrationStepV29().a(database);
                new MigrationStepV30().a(database);
                return;
            case 27:
                new MigrationStepV25().a(database);
                new MigrationStepV26().a(database);
                new MigrationStepV27().a(database);
                new MigrationStepV28().a(database);
                new MigrationStepV29().a(database);
                new MigrationStepV30().a(database);
                return;
            case 28:
                new MigrationStepV26().a(database);
                new MigrationStepV27().a(database);
                new MigrationStepV28().a(database);
                new MigrationStepV29().a(database);
                new MigrationStepV30().a(database);
                return;
            case 29:
                new MigrationStepV27().a(database);
                new MigrationStepV28().a(database);
                new MigrationStepV29().a(database);
                new MigrationStepV30().a(database);
                return;
            case 30:
                new MigrationStepV28().a(database);
                new MigrationStepV29().a(database);
                new MigrationStepV30().a(database);
                return;
            // Upgrading from 31 runs only the last two steps of the chain.
            case 31:
                new MigrationStepV29().a(database);
                new MigrationStepV30().a(database);
                return;
            case 32:
                // The same two columns go into both the live and the dangling network-log tables.
                // Existing rows read 0 for client_side_error_code and NULL for grpc_method_name.
                // SQLite rejects ADD COLUMN for a column that already exists, so running this on a
                // database that already has either column throws. In this method, only an old
                // version of exactly 32 reaches these statements.
                AppHelpers.execSqlStatements(database, "ALTER TABLE apm_network_log ADD COLUMN client_side_error_code INTEGER DEFAULT 0", "ALTER TABLE apm_network_log ADD COLUMN grpc_method_name TEXT", "ALTER TABLE dangling_apm_network_log ADD COLUMN client_side_error_code INTEGER DEFAULT 0", "ALTER TABLE dangling_apm_network_log ADD COLUMN grpc_method_name TEXT");
                return;
            default:
                // Receives every old version that has no case above, together with both version
                // numbers unchanged.
                migrateDestructively(database, oldVersion, newVersion);
                return;
        }
    }

    /**
     * Same scheme as migrateToLatest, but this chain stops at MigrationStepV21. Versions from 24
     * upward have no case here and go to the destructive path, as does 23 after its create.
     */
    public static void migrateExperimentsTable(SQLiteDatabase database, int oldVersion, int newVersion) {
        switch (oldVersion) {
            case 12:
                new MigrationStepV12().a(database);
                new AttachmentsMigration().a(database);
                new EventsMigration().a(database);
                new ExperimentsMigration().a(database);
                new MigrationStepV16().a(database);
                new CrashesMigration().a(database);
                new LogsMigration().a(database);
                new MigrationStepV19().a(database);
                new MigrationStepV20().a(database);
                new MigrationStepV21().a(database);
                return;
            case 14:
                new AttachmentsMigration().a(database);
                new EventsMigration().a(database);
                new ExperimentsMigration().a(database);
                new MigrationStepV16().a(database);
                new CrashesMigration().a(database);
                new LogsMigration().a(database);
                new MigrationStepV19().a(database);
                new MigrationStepV20().a(database);
                new MigrationStepV21().a(database);
                return;
            case 15:
                new EventsMigration().a(database);
                new ExperimentsMigration().a(database);
                new MigrationStepV16().a(database);
                new CrashesMigration().a(database);
                new LogsMigration().a(database);
                new MigrationStepV19().a(database);
                new MigrationStepV20().a(database);
                new MigrationStepV21().a(database);
                return;
            case 17:
                new ExperimentsMigration().a(database);
                new MigrationStepV16().a(database);
                new CrashesMigration().a(database);
                new LogsMigration().a(database);
                new MigrationStepV19().a(database);
                new MigrationStepV20().a(database);
                new MigrationStepV21().a(database);
                return;
            case 18:
                new MigrationStepV16().a(database);
                new CrashesMigration().a(database);
                new LogsMigration().a(database);
                new MigrationStepV19().a(database);
                new MigrationStepV20().a(database);
                new MigrationStepV21().a(database);
                return;
            case 19:
                new CrashesMigration().a(database);
                new LogsMigration().a(database);
                new MigrationStepV19().a(database);
                new MigrationStepV20().a(database);
                new MigrationStepV21().a(database);
                return;
            case 20:
                new LogsMigration().a(database);
                new MigrationStepV19().a(database);
                new MigrationStepV20().a(database);
                new MigrationStepV21().a(database);
                return;
            case 21:
                new MigrationStepV19().a(database);
                new MigrationStepV20().a(database);
                new MigrationStepV21().a(database);
                return;
            case 22:
                new MigrationStepV20().a(database);
                new MigrationStepV21().a(database);
                return;
            case 23:
                // IF NOT EXISTS leaves an existing experiments_table and its rows as they are.
                // Because there is no return, migrateDestructively then runs with oldVersion still
                // 23, so whatever it does also applies after this create.
                database.execSQL("CREATE TABLE IF NOT EXISTS experiments_table ( experiment_id INTEGER PRIMARY KEY AUTOINCREMENT,experiment TEXT)");
                // falls through to the default handling
            default:
                // Reached by every unlisted version and, after the create above, by 23.
                migrateDestructively(database, oldVersion, newVersion);
                return;
        }
    }

    /**
     * Same scheme, but the chain stops at MigrationStepV20. Version 22 rebuilds surveys_table
     * instead, and every other unlisted version goes to the destructive path.
     */
    public static void migrateSurveysTable(SQLiteDatabase database, int oldVersion, int newVersion) {
        switch (oldVersion) {
            case 12:
                new MigrationStepV12().a(database);
                new AttachmentsMigration().a(database);
                new EventsMigration().a(database);
                new ExperimentsMigration().a(database);
                new MigrationStepV16().a(database);
                new CrashesMigration().a(database);
                new LogsMigration().a(database);
                new MigrationStepV19().a(database);
                new MigrationStepV20().a(database);
                return;
            case 14:
                new AttachmentsMigration().a(database);
                new EventsMigration().a(database);
                new ExperimentsMigration().a(database);
                new MigrationStepV16().a(database);
                new CrashesMigration().a(database);
                new LogsMigration().a(database);
                new MigrationStepV19().a(database);
                new MigrationStepV20().a(database);
                return;
            case 15:
                new EventsMigration().a(database);
                new ExperimentsMigration().a(database);
                new MigrationStepV16().a(database);
                new CrashesMigration().a(database);
                new LogsMigration().a(database);
                new MigrationStepV19().a(database);
                new MigrationStepV20().a(database);
                return;
            case 17:
                new ExperimentsMigration().a(database);
                new MigrationStepV16().a(database);
                new CrashesMigration().a(database);
                new LogsMigration().a(database);
                new MigrationStepV19().a(database);
                new MigrationStepV20().a(database);
                return;
            case 18:
                new MigrationStepV16().a(database);
                new CrashesMigration().a(database);
                new LogsMigration().a(database);
                new MigrationStepV19().a(database);
                new MigrationStepV20().a(database);
                return;
            case 19:
                new CrashesMigration().a(database);
                new LogsMigration().a(database);
                new MigrationStepV19().a(database);
                new MigrationStepV20().a(database);
                return;
            case 20:
                new LogsMigration().a(database);
                new MigrationStepV19().a(database);
                new MigrationStepV20().a(database);
                return;
            case 21:
                new MigrationStepV19().a(database);
                new MigrationStepV20().a(database);
                return;
            case 22:
                // The table is rebuilt rather than altered: create the new layout, copy the rows,
                // drop the old table, then rename. The new layout places in_app_rating before
                // survey_title, and ADD COLUMN can only append. IF NOT EXISTS means a
                // surveys_table_temp left over from an earlier attempt is reused with whatever
                // rows it already holds.
                database.execSQL("CREATE TABLE IF NOT EXISTS surveys_table_temp ( survey_id INTEGER PRIMARY KEY,survey_type INTEGER,in_app_rating INTEGER DEFAULT 0 ,survey_title TEXT,survey_token TEXT,conditions_operator TEXT,answered INTEGER,dismissed_at INTEGER,shown_at INTEGER,isCancelled INTEGER,attemptCount INTEGER,eventIndex INTEGER,shouldShowAgain INTEGER,paused INTEGER,sessionCounter INTEGER,questions TEXT,thanks_list TEXT,targetAudiences TEXT,customAttributes TEXT,userEvents TEXT,surveyState TEXT,surveyTargeting TEXT,surveyTriggerEvent TEXT,isLocalized BOOLEAN,currentLocale TEXT,supportedLocales TEXT)");
                StringBuilder sb = new StringBuilder();
                sb.append("INSERT INTO ");
                sb.append("surveys_table_temp");
                sb.append("(");
                // The two column lists must match one for one, because the SELECT feeds the INSERT
                // by position. Both name their columns, so their order may differ from the CREATE
                // above; here supportedLocales comes before currentLocale. in_app_rating is in
                // neither list, so every copied row gets its DEFAULT 0. Each listed column must
                // exist in the old surveys_table, or the statement fails before anything is
                // dropped.
                AppHelpers.appendFourParts(sb, "survey_id,survey_type,survey_title,survey_token,conditions_operator,answered,dismissed_at,shown_at,isCancelled,attemptCount,eventIndex,shouldShowAgain,paused,sessionCounter,questions,thanks_list,targetAudiences,customAttributes,userEvents,surveyState,surveyTargeting,surveyTriggerEvent,isLocalized,supportedLocales,currentLocale", ") SELECT ", "survey_id,survey_type,survey_title,survey_token,conditions_operator,answered,dismissed_at,shown_at,isCancelled,attemptCount,eventIndex,shouldShowAgain,paused,sessionCounter,questions,thanks_list,targetAudiences,customAttributes,userEvents,surveyState,surveyTargeting,surveyTriggerEvent,isLocalized,supportedLocales,currentLocale", " FROM ");
                sb.append("surveys_table");
                // The copy runs before the drop, so a failing INSERT throws while surveys_table
                // still holds its rows.
                database.execSQL(sb.toString());
                database.execSQL("DROP TABLE IF EXISTS surveys_table");
                // The rename comes last, so the rebuilt table takes the old name only once it is
                // filled. survey_id stays INTEGER PRIMARY KEY, and the copied rows keep their old
                // ids.
                database.execSQL("ALTER TABLE surveys_table_temp RENAME TO surveys_table");
                return;
            default:
                migrateDestructively(database, oldVersion, newVersion);
                return;
        }
    }

}
