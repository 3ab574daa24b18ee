package app.messaging;

import com.selrevel.SelrevelMessagingService;
import com.google.firebase.messaging.FirebaseMessagingService;

import u.a.a.c.c.g_2;

/**
 * Base for the messaging service; only SelrevelMessagingService may extend it, since onCreate casts
 * this to that type.
 */
public abstract class MessagingServiceBase extends FirebaseMessagingService implements u.a.b.b {
    /**
     * Holds the generated component; created lazily in {@link #generatedComponent()}.
     */
    public volatile g_2 componentManager = null;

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
                    componentManager = new g_2(this);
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
