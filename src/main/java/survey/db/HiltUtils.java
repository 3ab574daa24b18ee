package survey.db;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.instabug.survey.common.models.f;
import com.instabug.survey.common.models.i;
import com.instabug.survey.models.Survey;
import com.instabug.survey.ui.ButtonPosition;
import com.instabug.survey.ui.survey.SurveyHeaderFragment;

import org.json.JSONException;

import app.capture.util.SdkUtils;
import app.core.ContextProvider2;
import app.core.FeatureFlags;
import app.core.events.FloatingButtonConfigHolder;
import app.db.DatabaseManager;
import app.db.SqlDatabase;
import app.media2.CoreUtils;
import com.selrevel.R;

/**
 * The surveys' rows in surveys_table: one row per survey id. The write tasks take this class's
 * lock around their calls.
 */
public final class HiltUtils {

    private HiltUtils() {
    }

    /** Inserts the survey's row, or rewrites it when the id is already stored. */
    public static void insertSurvey(SqlDatabase database, Survey survey) {
        database.beginTransaction();
        try {
            addSurvey(database, survey);
            database.setTransactionSuccessful();
            CoreUtils.logDebug("IBG-Surveys", "survey id: " + survey.a_4 + " has been added to DB");
        } finally {
            database.endTransaction();
        }
    }

    /** Writes the survey's row inside the caller's transaction. */
    public static void addSurvey(SqlDatabase database, Survey survey) {
        ContentValues values = toContentValues(survey);
        if (database.insert("surveys_table", null, values) == -1) {
            database.update("surveys_table", values, "survey_id=? ", new String[]{String.valueOf(survey.a_4)});
        }
    }

    /** Rewrites the stored row of the survey. */
    public static void saveSurvey(Survey survey) {
        synchronized (HiltUtils.class) {
            SqlDatabase database = DatabaseManager.getInstance().openDatabase();
            database.beginTransaction();
            try {
                database.update("surveys_table", toContentValues(survey), "survey_id=? ",
                        new String[]{String.valueOf(survey.a_4)});
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        }
    }

    /** The stored survey with this id, or null when there is none or it can't be read. */
    public static Survey getSurveyById(long id) {
        SqlDatabase database = DatabaseManager.getInstance().openDatabase();
        try (Cursor cursor = database.query("surveys_table", null, "survey_id=? ",
                new String[]{String.valueOf(id)}, null, null, null)) {
            return cursor != null && cursor.moveToFirst() ? readSurveyFromCursor(cursor) : null;
        } catch (Exception e) {
            SdkUtils.reportNonFatal(e, "retrieve survey failed: " + e.getMessage(), "IBG-Surveys");
            return null;
        }
    }

    public static Survey readSurveyFromCursor(Cursor cursor) throws JSONException {
        Survey survey = new Survey();
        survey.a_4 = cursor.getLong(cursor.getColumnIndexOrThrow("survey_id"));
        survey.title = cursor.getString(cursor.getColumnIndexOrThrow("survey_title"));
        survey.type = cursor.getInt(cursor.getColumnIndexOrThrow("survey_type"));
        survey.g = cursor.getInt(cursor.getColumnIndexOrThrow("paused")) == 1;
        String state = cursor.getString(cursor.getColumnIndexOrThrow("surveyState"));
        survey.surveyState = state == null ? null : f.valueOf(state);
        survey.triggerEvent = cursor.getString(cursor.getColumnIndexOrThrow("surveyTriggerEvent"));
        i userState = survey.f_3;
        String target = cursor.getString(cursor.getColumnIndexOrThrow("targetAudiences"));
        if (target != null) {
            userState.c.b(target);
        }
        userState.e = cursor.getInt(cursor.getColumnIndexOrThrow("answered")) == 1;
        userState.f_3 = cursor.getLong(cursor.getColumnIndexOrThrow("dismissed_at"));
        userState.g = cursor.getLong(cursor.getColumnIndexOrThrow("shown_at"));
        userState.h = cursor.getInt(cursor.getColumnIndexOrThrow("isCancelled")) == 1;
        userState.j = cursor.getInt(cursor.getColumnIndexOrThrow("eventIndex"));
        userState.k = cursor.getInt(cursor.getColumnIndexOrThrow("isAlreadyShown")) == 1;
        userState.l = cursor.getInt(cursor.getColumnIndexOrThrow("sessionCounter"));
        return survey;
    }

    /** A target that can't be written as JSON fails the write. */
    private static ContentValues toContentValues(Survey survey) {
        ContentValues values = new ContentValues();
        i state = survey.f_3;
        try {
            values.put("targetAudiences", state.c.toJson());
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        values.put("survey_id", survey.a_4);
        values.put("survey_title", survey.title);
        values.put("survey_type", survey.type);
        values.put("paused", survey.g ? 1 : 0);
        values.put("answered", state.e ? 1 : 0);
        values.put("dismissed_at", state.f_3);
        values.put("shown_at", state.g);
        values.put("isCancelled", state.h ? 1 : 0);
        values.put("eventIndex", state.j);
        values.put("isAlreadyShown", state.k ? 1 : 0);
        values.put("sessionCounter", state.l);
        values.put("surveyState", survey.surveyState == null ? null : survey.surveyState.toString());
        values.put("surveyTriggerEvent", survey.triggerEvent);
        return values;
    }

    /** Surveys are fetched once the SDK has its context. */
    public static boolean canFetchSurveys() {
        return ContextProvider2.isInitialized();
    }

    /** A button's color: the SDK's primary color for PRIMARY, else the theme's secondary text color. */
    public static int getButtonColor(Activity activity, ButtonPosition position) {
        if (position == ButtonPosition.PRIMARY) {
            return FeatureFlags.getPrimaryColor();
        }
        TypedArray attributes = activity.obtainStyledAttributes(new int[]{android.R.attr.textColorSecondary});
        int color = attributes.getColor(0, FeatureFlags.getPrimaryColor());
        attributes.recycle();
        return color;
    }

    /** Shows the SDK's invokers again as its own screen closes. */
    public static void release() {
        FloatingButtonConfigHolder.getInstance().refresh();
    }

    /**
     * Opens the full survey (its header page, which pages through the questions) in the survey
     * screen's container.
     */
    public static void showSurveyFragment(FragmentManager fragmentManager, Survey survey, int enterAnimation, int exitAnimation) {
        Fragment fragment = new SurveyHeaderFragment();
        Bundle args = new Bundle();
        args.putSerializable("survey", survey);
        fragment.setArguments(args);
        fragmentManager.beginTransaction()
                .setCustomAnimations(enterAnimation, exitAnimation)
                .replace(R.id.instabug_fragment_container, fragment)
                .commitAllowingStateLoss();
    }

    /** Hides the soft keyboard of the activity's focused view, if it shows one. */
    public static void hideKeyboard(Activity activity) {
        if (activity == null || activity.getCurrentFocus() == null) {
            return;
        }
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
    }

    /** Puts the "powered by" line into the container and shows it. */
    public static void addPoweredByView(Context context, ViewGroup container) {
        container.removeAllViews();
        TextView poweredBy = new TextView(context);
        poweredBy.setText(R.string.instabug_str_powered_by_instabug);
        poweredBy.setTextColor(context.getResources().getColor(R.color.instabug_survey_pbi_color, context.getTheme()));
        container.addView(poweredBy);
        container.setVisibility(View.VISIBLE);
    }

    /** Hides the "powered by" container of a page. */
    public static void removePoweredByView(View page) {
        View container = page.findViewById(R.id.instabug_pbi_container);
        if (container != null) {
            container.setVisibility(View.GONE);
        }
    }
}
