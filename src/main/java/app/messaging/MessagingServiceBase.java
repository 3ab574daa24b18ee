package app.messaging;

import com.selrevel.SelrevelMessagingService;
import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base for the messaging service; only SelrevelMessagingService may extend it, since onCreate casts
 * this to that type.
 */
public abstract class MessagingServiceBase extends FirebaseMessagingService implements GeneratedComponentManager {
    /**
     * Holds the generated component; created lazily in {@link #generatedComponent()}.
     */
    public volatile ServiceComponentManager componentManager = null;

    /**
     * The lock guarding the lazy creation of {@link #componentManager}.
     */
    public final Object componentLock = new Object();

    /**
     * Set before the injection call, so a repeated onCreate never injects twice.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking; the volatile field makes a fully built manager visible to other
        // threads.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // Inject the service only once, before it is created.
        if (!injected) {
            injected = true;
            ((MessagingServiceInjector) generatedComponent()).injectService((SelrevelMessagingService) this);
        }
        super.onCreate();
    }
}
