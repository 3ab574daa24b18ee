/*
 * Base activity that supplies its subclass with a dependency-injection component built on first
 * use, plus a view-model factory backed by that component. The constructor registers a
 * context-available listener, generatedComponent creates the manager once under a lock, and the
 * default view-model factory wraps the platform one.
 */
package com.selrevel.ui.fanbasepluscreation;

import com.selrevel.ui.base.BaseActivity;

import androidx.lifecycle.ViewModelProvider;

import app.ui.creation.fragment.GalreBexCreationContextListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_GalreBexCreationActivity extends BaseActivity implements GeneratedComponentManager {
    /**
     * Volatile so that the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public Hilt_GalreBexCreationActivity() {
        this.addOnContextAvailableListener(new GalreBexCreationContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
