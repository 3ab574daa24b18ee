/*
 * Serves as the Hilt base for EpisodesActivity on top of BaseActivity. An
 * EpisodesActivityContextListener is registered during construction, generatedComponent lazily
 * creates one ActivityComponentManager and returns its component, and the ViewModel factory is the
 * framework default routed through Hilt's helper.
 */
package com.selrevel.refactor.episodes;

import androidx.lifecycle.ViewModelProvider;

import com.selrevel.ui.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import app.episodes.EpisodesActivityContextListener;

public abstract class Hilt_EpisodesActivity extends BaseActivity implements GeneratedComponentManager {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_EpisodesActivity() {
        // Added in the constructor so that the listener is registered before the activity's
        // context becomes available and the listeners fire.
        addOnContextAvailableListener(new EpisodesActivityContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The volatile field is read without a lock, and the second check
        // inside the lock ensures only one manager is created even under a race.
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
        ViewModelProvider.Factory superFactory = super.getDefaultViewModelProviderFactory();
        // The default ViewModel factory is always routed through DefaultViewModelFactories.getActivityFactory.
        return DefaultViewModelFactories.getActivityFactory(this, superFactory);
    }
}
