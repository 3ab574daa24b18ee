/*
 * Returns the configValue held by the ConfigurationHolder singleton, first throwing
 * NullPointerException if the SettingsManager singleton is null.
 */
package app.core;

import app.core.settings.ConfigurationHolder;
import app.core.settings.SettingsManager;

import java.util.Objects;

public class ConfigValueTask implements app.core.safe.ValueTask {
    @Override
    public Object run() {
        SettingsManager settingsManager = SettingsManager.getInstance();
        Objects.requireNonNull(settingsManager);

        return ConfigurationHolder.getInstance().configValue;
    }

}
