/*
 * Builds the activity's Hilt pieces: the constructor registers the context listener,
 * generatedComponent makes one ActivityComponentManager under double-checked locking, and the
 * default view-model factory is swapped for Hilt's.
 */
package com.selrevel.ui.aldatro.editpost.view;

import com.selrevel.ui.base.BaseActivity;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import ui.aldatro.editpost.listeners.EditPostContextListener;

/**
 * Activity base whose dependency component is created on first request and then reused for the
 * rest of the activity's life.
 */
public abstract class Hilt_EditPostActivity extends BaseActivity implements GeneratedComponentManager {
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public Hilt_EditPostActivity() {
        // Registered in the constructor so the listener is in place before any context becomes
        // available.
        this.addOnContextAvailableListener(new EditPostContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // Rechecked under the lock so racing threads create only one manager; volatile
                // lets the unlocked first read see it fully built.
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the superclass default; EditPostActivity's viewModels() gets its
        // view model through it.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
