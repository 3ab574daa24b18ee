/*
 * Supplies the post detail activity's dependency component and view-model factory. The constructor
 * registers an injector listener that runs once the activity's context is available. The component
 * manager is created lazily on the first request and then shared by every later caller.
 */
package com.selrevel.ui.postdetails.view;

import androidx.lifecycle.ViewModelProvider;

import com.selrevel.ui.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import app.postdetails.inject.PostDetailContainerInjector;

public abstract class Hilt_PostDetailContainer extends BaseActivity implements GeneratedComponentManager {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_PostDetailContainer() {
        addOnContextAvailableListener(new PostDetailContainerInjector(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unlocked check see a fully built
        // manager, and the second check inside the lock stops two threads from each creating one.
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
        // Hilt's activity factory wraps the inherited factory and falls back to it for view models
        // that Hilt does not provide.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
