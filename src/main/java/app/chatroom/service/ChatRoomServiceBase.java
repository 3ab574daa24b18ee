/*
 * Lazily builds the Hilt service component and injects the chat room service once when it is
 * created. generatedComponent is the shared entry point: the first caller builds the
 * ServiceComponentManager, later callers reuse it, and onCreate injects before calling
 * super.onCreate.
 */
package app.chatroom.service;

import androidx.lifecycle.LifecycleService;

import com.selrevel.refactor.chatroom.services.ChatRoomService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class ChatRoomServiceBase extends LifecycleService implements GeneratedComponentManager<Object> {

    public volatile ServiceComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public ChatRoomServiceBase() {
        super();
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager, and the second check inside the lock stops two threads from each creating one.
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
        // The cast only succeeds when the runtime object is a ChatRoomService; the injected flag
        // stops a repeated onCreate from injecting a second time.
        if (!injected) {
            injected = true;
            ((ChatRoomServiceInjector) generatedComponent()).inject((ChatRoomService) this);
        }
        super.onCreate();
    }
}
