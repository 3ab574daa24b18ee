/*
 * Applies a new SDK locale. It checks the value and the SDK context, stores the locale in the
 * configuration holder when it differs from the current one, and passes the old and new locale to
 * each registered plugin.
 */
package app.core;

import android.content.Context;

import com.instabug.library.core.plugin.Plugin;

import sdk.core.app.features.plugins.PluginRegistry;
import app.core.safe.ThrowingTask;
import app.core.settings.ConfigurationHolder;
import app.core.settings.SettingsManager;
import app.media2.CoreUtils;

import java.util.Iterator;
import java.util.Locale;
import java.util.Objects;

public class SetLocaleTask implements ThrowingTask {

    public final Locale locale;

    @Override
    public void run() {
        // A null locale only logs a warning and changes nothing.
        if (this.locale == null) {

            CoreUtils.logWarning("IBG-Core", "locale object passed to Instabug.setLocale is null");
            return;
        }
        // Before the SDK has its context the call does nothing.
        if (ContextProvider2.isInitialized()) {
            Context sdkContext = ContextProvider2.getContext();
            Locale newLocale = this.locale;
            Objects.requireNonNull(sdkContext);
            Locale currentInstabugLocale = SettingsManager.getInstance().getInstabugLocale(sdkContext.getApplicationContext());
            // When the locales are equal, both the store and the plugin notices are skipped, so a
            // repeated call notifies no plugin.
            if (!currentInstabugLocale.equals(newLocale)) {
                Objects.requireNonNull(SettingsManager.getInstance());
                ConfigurationHolder.getInstance().locale = newLocale;
                // The plugins are walked while PluginRegistry.lock is held; when checkInitialized
                // fails, the new locale is already stored but no plugin hears of the change.
                synchronized (PluginRegistry.lock) {

                    if (PluginRegistry.checkInitialized("notifyPluginsLocaleChanged()")) {
                        Iterator<Plugin> iteratorPlugin = PluginRegistry.plugins.iterator();
                        while (iteratorPlugin.hasNext()) {
                            iteratorPlugin.next().onLocaleChanged(currentInstabugLocale, newLocale);
                        }

                    }


                }

            }
        }
    }

    public SetLocaleTask(Locale locale) {
        this.locale = locale;
    }
}
