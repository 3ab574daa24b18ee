/*
 * Empty interface implemented by SurveySettingsImpl and used as the type of
 * SurveyProviders.settingsSource.
 */
package survey.settings;

public interface SurveySettingsSource
{
}
