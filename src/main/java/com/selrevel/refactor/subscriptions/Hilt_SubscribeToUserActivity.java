/*
 * Gives the subscribe-to-user activity a Hilt activity component, created lazily by
 * generatedComponent. Default view model creation is routed through Hilt's activity factory, and
 * the constructor registers a listener to run once a context exists.
 */
package com.selrevel.refactor.subscriptions;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import app.subscribe.HiltContextListener;

public abstract class Hilt_SubscribeToUserActivity extends AppCompatActivity
        implements
        GeneratedComponentManager {
    /**
     * Through double-checked locking in generatedComponent, volatile lets every thread see the
     * single manager once it is built.
     */
    public volatile ActivityComponentManager component;

    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = new ActivityComponentManager(this);
                }
            }
        }
        return component.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory with Hilt's activity factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public boolean injected = false;

    public Hilt_SubscribeToUserActivity() {
        super();
        // Registered in the constructor so the HiltContextListener, given this activity, is called
        // when the activity's context becomes available during creation.
        addOnContextAvailableListener(new HiltContextListener(this));
    }
}
