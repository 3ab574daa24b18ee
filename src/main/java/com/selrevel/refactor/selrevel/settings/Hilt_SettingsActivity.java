/*
 * Builds the Hilt activity component for a subclass of BaseActivity and gives it a Hilt-aware
 * default view model factory. The constructor registers a SettingsInjector, created with this
 * activity, to be called once a context is available. generatedComponent creates the
 * ActivityComponentManager lazily and reuses it.
 */
package com.selrevel.refactor.selrevel.settings;

import com.selrevel.ui.base.BaseActivity;

import androidx.lifecycle.ViewModelProvider;

import app.settings.ui.SettingsInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Generated class from Hilt.
 */
public abstract class Hilt_SettingsActivity extends BaseActivity implements GeneratedComponentManager
{

    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_SettingsActivity(){
        addOnContextAvailableListener(new SettingsInjector(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: volatile plus the locked recheck means one manager is created
        // and seen by all threads.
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
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory(){
        // Wraps rather than replaces the inherited factory, passing it to Hilt as the delegate.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
