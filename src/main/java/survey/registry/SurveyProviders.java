package survey.registry;

import survey.settings.SurveyPreferences;
import survey.settings.SurveyPreferencesHolder;
import survey.settings.SurveySettingsImpl;
import survey.settings.SurveySettingsSource;

/**
 * Holds the shared survey settings components.
 */
public final class SurveyProviders
{
    /**
     * source for all surveys related settings
     */
    public static final SurveySettingsSource settingsSource = SurveySettingsImpl.INSTANCE;

    /**
     * survey preferences
     */
    public static final SurveyPreferences preferences = SurveyPreferencesHolder.instance;
}
