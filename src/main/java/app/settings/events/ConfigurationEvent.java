/*
 * Wraps each configuration change in an event and publishes it on one shared stream. The first
 * getInstance call creates the hub and registers it with the application context, so system
 * changes arrive in onConfigurationChanged and leave through the inherited subject.
 */
package app.settings.events;

import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.Configuration;

import app.core.ContextProvider2;
import app.sdk.core.base.common.BaseHolder;

/**
 * The app's configuration changed (rotation, screen size). Its stream is heard from the
 * application context once somebody subscribes.
 */
public class ConfigurationEvent {

    public final Configuration configuration;

    public ConfigurationEvent(Configuration configuration) {
        this.configuration = configuration;
    }

    private static Hub hub;

    public static synchronized Hub getInstance() {
        if (hub == null) {
            hub = new Hub();
            Context context = ContextProvider2.getContext();
            // Without a context the hub is still cached but never registered, and later calls skip
            // registration because the hub already exists.
            if (context != null) {
                context.getApplicationContext().registerComponentCallbacks(hub);
            }
        }
        return hub;
    }

    /** The stream of configuration changes. */
    public static final class Hub extends BaseHolder<ConfigurationEvent> implements ComponentCallbacks {

        @Override
        public void onConfigurationChanged(Configuration newConfig) {
            subject.onNext(new ConfigurationEvent(newConfig));
        }

        @Override
        public void onLowMemory() {
        }
    }
}
