package survey.settings;

import android.content.SharedPreferences;

import survey.prefs.SurveyPrefsStore;

/**
 * The surveys' switches, kept in the surveys' preferences: surveys and their prompt are on, and
 * nothing paused, dismissed or shown, until stored otherwise. Without a context every switch
 * reads its default and writes are dropped.
 */
public final class SurveyPreferencesHolder implements SurveyPreferences {

    public static final SurveyPreferencesHolder instance = new SurveyPreferencesHolder();

    private static SharedPreferences preferences() {
        SurveyPrefsStore store = SurveyPrefsStore.getInstance();
        return store == null ? null : store.sharedPreferences;
    }

    private static boolean get(String key, boolean defaultValue) {
        SharedPreferences preferences = preferences();
        return preferences == null ? defaultValue : preferences.getBoolean(key, defaultValue);
    }

    private static void put(String key, boolean value) {
        SharedPreferences preferences = preferences();
        if (preferences != null) {
            preferences.edit().putBoolean(key, value).apply();
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        put("surveys_enabled", enabled);
    }

    @Override
    public boolean isEnabled() {
        return get("surveys_enabled", true);
    }

    @Override
    public boolean isSurveyShown() {
        return get("survey_shown", false);
    }

    @Override
    public boolean isPromptEnabled() {
        return get("surveys_prompt_enabled", true);
    }

    @Override
    public void setPaused(boolean paused) {
        put("surveys_paused", paused);
    }

    @Override
    public boolean isPaused() {
        return get("surveys_paused", false);
    }

    @Override
    public void setDismissed(boolean dismissed) {
        put("survey_dismissed", dismissed);
    }
}
