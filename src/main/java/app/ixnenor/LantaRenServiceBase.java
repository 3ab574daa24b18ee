/*
 * Base class for the service that builds its Hilt component lazily and injects the service once,
 * in onCreate, before the lifecycle base runs.
 */
package app.ixnenor;

import com.selrevel.refactor.ixnenor.LantaRenService;

import androidx.lifecycle.LifecycleService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class LantaRenServiceBase extends LifecycleService implements GeneratedComponentManager {
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a fully published
     * manager.
     */
    public volatile ServiceComponentManager component;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked locking: the fast path skips the lock once set, and the second check
        // stops two threads from both creating a manager.
        if (this.component == null) {
            synchronized (this.componentLock) {
                if (this.component == null) {
                    this.component = new ServiceComponentManager(this);
                }
            }
        }
        return this.component.generatedComponent();
    }

    @Override // androidx.lifecycle.LifecycleService, android.app.Service
    public void onCreate() {
        // Injection runs before super.onCreate, so injected fields are ready for any code that the
        // base onCreate triggers.
        if (!this.injected) {
            this.injected = true;
            ((LantaRenServiceInjector) generatedComponent()).inject((LantaRenService) this);
        }
        super.onCreate();
    }
}
