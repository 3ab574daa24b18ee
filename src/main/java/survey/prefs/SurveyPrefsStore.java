/*
 * Opens the surveys' preferences file on first use. getInstance stays null until the SDK has a
 * context, and after that it returns the same store.
 */
package survey.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.core.ContextProvider2;
import app.prefs.factory.PrefsProvider;

/**
 * The surveys' preferences file; null until the SDK has a context.
 */
public class SurveyPrefsStore {

    private static SurveyPrefsStore instance;
    public final SharedPreferences sharedPreferences;
    /**
     * One editor is shared by every caller. Writers such as ReviewConfig put values through it and
     * apply them.
     */
    public final SharedPreferences.Editor editor;

    /**
     * The store is built on the first call that finds a context.
     */
    public static SurveyPrefsStore getInstance() {
        if (instance == null && ContextProvider2.getContext() != null) {
            instance = new SurveyPrefsStore(ContextProvider2.getContext());
        }
        return instance;
    }

    public SurveyPrefsStore(Context context) {
        sharedPreferences = PrefsProvider.getSharedPreferences(context, "instabug_survey");
        editor = sharedPreferences.edit();
    }
}
