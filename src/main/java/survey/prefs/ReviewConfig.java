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

    /** Records when a survey's page was last put in front of the user. */
    public static void update() {
        SurveyPrefsStore store = SurveyPrefsStore.getInstance();
        if (store != null) {
            store.editor.putLong("survey_last_shown_time", com.instabug.library.util.TimeUtils.currentTimeMillis()).apply();
        }
    }

    /** Whether a store-rating popup answered "yes" goes on to ask for the store rating (on unless the app turned it off). */
    public static boolean isRatingFlowEnabled() {
        SurveyPrefsStore store = SurveyPrefsStore.getInstance();
        return store == null || store.sharedPreferences.getBoolean("survey_rating_flow_enabled", true);
    }
}
