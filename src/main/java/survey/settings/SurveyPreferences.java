/*
 * Read and write access to survey flags; dismissed is write-only, shown and prompt are read-only.
 */
package survey.settings;

public interface SurveyPreferences
{
    void setEnabled(boolean enabled);

    boolean isEnabled();

    boolean isSurveyShown();

    boolean isPromptEnabled();

    void setPaused(boolean paused);

    boolean isPaused();

    void setDismissed(boolean dismissed);

}
