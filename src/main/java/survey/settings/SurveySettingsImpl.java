package survey.settings;

import x.c.a0_2;

/**
 * Singleton that lazily provides the survey preferences
 */
public final class SurveySettingsImpl implements SurveySettingsSource
{

    public static final SurveySettingsImpl INSTANCE = new SurveySettingsImpl();
    public static final a0.c settings = a0_2.R1(com.instabug.survey.configuration.b.a_4);

    public final SurveyPreferences getSettings()
    {
        // The cast is unchecked: a value that is not SurveyPreferences throws ClassCastException
        // here.
        return (SurveyPreferences) settings.getValue();
    }
}
