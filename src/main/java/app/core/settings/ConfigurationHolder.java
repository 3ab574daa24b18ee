/*
 * One process-wide set of volatile fields that other SDK parts read and write directly, so each
 * field read or write is seen by other threads at once. Its values are lost when the process ends.
 */
package app.core.settings;

import com.instabug.library.InstabugCustomTextPlaceHolder;
import com.instabug.library.ui.onboarding.WelcomeMessage;

import java.util.Locale;

/** The SDK's configuration set at run time by the host app; kept in memory only. */
public class ConfigurationHolder {
    private static ConfigurationHolder instance;

    public volatile boolean enabled = true;
    public volatile int captureMode;
    public volatile int primaryColor = 0xFF1D82DC;
    public volatile Object configValue;
    public volatile Locale locale;
    public volatile InstabugCustomTextPlaceHolder customTextPlaceHolder;
    /**
     * SettingsManager.getWelcomeMessageState returns this field, so LIVE is what callers get until
     * it is set.
     */
    public volatile WelcomeMessage.State welcomeMessageState = WelcomeMessage.State.LIVE;

    public static synchronized ConfigurationHolder getInstance() {
        if (instance == null) {
            instance = new ConfigurationHolder();
        }
        return instance;
    }
}
