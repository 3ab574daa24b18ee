package sdk.core.bug.view;

/**
 * What the report screens ask of the activity that hosts them: its toolbar title.
 */
public interface DirectVoiceServicePing {

    CharSequence getToolbarTitle();

    void setToolbarTitle(String title);
}
