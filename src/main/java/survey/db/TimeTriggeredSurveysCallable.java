/*
 * Returns the surveys whose surveyTriggerEvent column equals the bound argument, reading each row
 * through HiltUtils.readSurveyFromCursor into an ArrayList. A null cursor, an empty open cursor or
 * any exception each give an empty list, and an exception is also reported as non-fatal. The
 * cursor is closed in finally.
 */
package survey.db;

import android.database.Cursor;

import java.util.ArrayList;

import app.capture.util.SdkUtils;
import app.db.DatabaseManager;
import app.db.SqlDatabase;
import app.media2.CoreUtils;
import app.core.safe.ValueTask;

public class TimeTriggeredSurveysCallable implements ValueTask {
    public TimeTriggeredSurveysCallable() {
    }

    @Override
    public Object run() {
        CoreUtils.logDebug("IBG-Surveys", "Getting time triggered surveys");
        SqlDatabase database = DatabaseManager.getInstance().openDatabase();
        Cursor cursor = null;
        ArrayList list;
        try {
            // The trigger value is passed as a selection argument bound to the ? placeholder
            // rather than written into the SQL text.
            cursor = database.query("surveys_table", null, "surveyTriggerEvent=?", new String[]{""}, null, null, null);
            if (cursor == null) {
                list = new ArrayList<>();
            } else if (!cursor.moveToFirst() && !cursor.isClosed()) {
                cursor.close();
                list = new ArrayList<>();
            } else {
                list = new ArrayList<>();
                do {
                    list.add(HiltUtils.readSurveyFromCursor(cursor));
                } while (cursor.moveToNext());
                CoreUtils.logDebug("IBG-Surveys", "Retrieved " + list.size() + " unanswered surveys from DB");
            }
        } catch (Exception e) {
            SdkUtils.reportNonFatal(e, " retrieve time triggered surveys failed: " + e.getMessage(), "IBG-Surveys");
            list = new ArrayList<>();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            // acquires and releases the database monitor
            synchronized (database) {}
        }
        return list;
    }
}
