/*
 * Serves as the Hilt base for BlockedUsersActivity, extending BaseActivity. Construction registers
 * a BlockedUsersContextListener, generatedComponent builds a single ActivityComponentManager on
 * first call and returns its component, and ViewModels come from Hilt's activity factory wrapped
 * around the framework default.
 */
package com.selrevel.refactor.selrevel.blockedusers;

import androidx.lifecycle.ViewModelProvider;

import com.selrevel.ui.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import app.blockedusers.BlockedUsersContextListener;

public abstract class Hilt_BlockedUsersActivity extends BaseActivity implements GeneratedComponentManager {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_BlockedUsersActivity() {
        // Registering here, in the constructor, makes the listener present before the context
        // becomes available, the moment such listeners are called.
        addOnContextAvailableListener(new BlockedUsersContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // After the first creation, the volatile read skips the lock. Inside the lock the recheck
        // keeps concurrent first calls from producing two managers.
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
        // The default ViewModel factory is always routed through Hilt's activity factory.
        return DefaultViewModelFactories.getActivityFactory(this, superFactory);
    }
}
