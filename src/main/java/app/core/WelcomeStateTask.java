/*
 * Applies the welcome message state carried by a SetWelcomeStateTask to the shared
 * ConfigurationHolder and logs the new state's name.
 */
package app.core;

import com.instabug.library.ui.onboarding.WelcomeMessage;

import app.core.settings.ConfigurationHolder;
import app.core.settings.SettingsManager;
import app.media2.CoreUtils;

import java.util.Objects;

public class WelcomeStateTask implements Runnable {
    public final SetWelcomeStateTask holder;

    public WelcomeStateTask(SetWelcomeStateTask task) {
        this.holder = task;
    }

    @Override
    public void run() {
        SettingsManager settingsManager = SettingsManager.getInstance();
        WelcomeMessage.State state = this.holder.state;
        // Fails with NullPointerException here if no SettingsManager instance is available.
        Objects.requireNonNull(settingsManager);
        ConfigurationHolder configurationHolder = ConfigurationHolder.getInstance();
        configurationHolder.welcomeMessageState = state;
        // name() throws NullPointerException for a null state, but only after that null has
        // already been stored.
        CoreUtils.logDebug("IBG-Core", new StringBuilder("setWelcomeMessageState: ").append(this.holder.state.name()).toString());
    }
}
