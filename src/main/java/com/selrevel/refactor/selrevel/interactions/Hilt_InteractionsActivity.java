/*
 * Provides InteractionsActivity with its Hilt activity component. The constructor adds an
 * InteractionsContextListener, generatedComponent lazily builds one ActivityComponentManager and
 * returns its component, and the ViewModel factory is Hilt's activity factory built on the
 * framework default.
 */
package com.selrevel.refactor.selrevel.interactions;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import app.interactions.InteractionsContextListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_InteractionsActivity extends AppCompatActivity implements GeneratedComponentManager {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_InteractionsActivity() {
        // Added in the constructor so the listener exists before the activity's context becomes
        // available and the listeners are run.
        addOnContextAvailableListener(new InteractionsContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field means only one manager is created, and
        // there is no locking once it exists.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The framework's own factory is handed straight to Hilt's helper, and its result is the
        // factory this activity uses.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
