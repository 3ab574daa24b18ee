/*
 * Fetches only the surveys whose surveyState column equals the READY_TO_SEND value and reads each
 * matching row through HiltUtils.readSurveyFromCursor into an ArrayList returned by run(). Query
 * or read errors are reported as non-fatal and turned into an empty list. The cursor is closed in
 * finally on every path.
 */
package survey.db;

import android.database.Cursor;

import java.util.ArrayList;

import app.capture.util.SdkUtils;
import app.db.DatabaseManager;
import app.db.SqlDatabase;
import app.media2.CoreUtils;
import app.core.safe.ValueTask;

public class ReadyToSendSurveysCallable implements ValueTask {
    public ReadyToSendSurveysCallable() {
    }

    @Override
    public Object run() {
        SqlDatabase database = DatabaseManager.getInstance().openDatabase();
        Cursor cursor = null;
        ArrayList list;
        try {
            // The state is bound to the ? placeholder in its toString() form, so a row matches
            // only when its stored column holds that exact string.
            cursor = database.query("surveys_table", null, "surveyState=? ",
                    new String[]{com.instabug.survey.common.models.f.READY_TO_SEND.toString()}, null, null, null);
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
                CoreUtils.logDebug("IBG-Surveys", list.size() + " surveys are ready to be sent");
            }
        } catch (Exception e) {
            SdkUtils.reportNonFatal(e, " retrieve ready to be send surveys failed: " + e.getMessage(), "IBG-Surveys");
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
