/*
 * Sets up Hilt for the streaming activity. A HiltStreamingInjector built with this activity is
 * registered as a context-available listener at construction. generatedComponent() lazily creates
 * one ActivityComponentManager under componentLock and returns its component.
 */
package com.selrevel.refactor.stream.activities;

import androidx.appcompat.app.AppCompatActivity;

import androidx.lifecycle.ViewModelProvider;

import app.stream.listeners.HiltStreamingInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_StreamingActivity extends AppCompatActivity implements GeneratedComponentManager {

    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Fast path without the lock once the volatile manager has been published.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    // Runs for one thread only, because the null test is repeated while holding
                    // componentLock.
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public Hilt_StreamingActivity() {
        super();
        addOnContextAvailableListener(new HiltStreamingInjector(this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory is given the superclass factory to delegate to.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
