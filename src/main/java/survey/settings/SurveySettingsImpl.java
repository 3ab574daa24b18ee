/*
 * Exposes one shared instance whose getSettings returns the value of a static Lazy built from a
 * SurveyConfigProvider. The value is created on first access and cast to SurveyPreferences.
 */
package survey.settings;

import com.instabug.survey.configuration.SurveyConfigProvider;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Singleton that lazily provides the survey preferences
 */
public final class SurveySettingsImpl implements SurveySettingsSource
{

    public static final SurveySettingsImpl INSTANCE = new SurveySettingsImpl();
    public static final Lazy settings = LazyKt.lazy(new SurveyConfigProvider());

    public final SurveyPreferences getSettings()
    {
        return (SurveyPreferences) settings.getValue();
    }
}
