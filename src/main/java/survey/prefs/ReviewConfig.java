package survey.prefs;

/**
 * The surveys' fetch state: when the surveys were last fetched, kept in the surveys' preferences.
 */
public class ReviewConfig {

    public static int state;

    public static void setLastFetchTime(long time) {
        SurveyPrefsStore store = SurveyPrefsStore.getInstance();
        if (store != null) {
            store.editor.putLong("survey_last_fetch_time", time).apply();
        }
    }
}
