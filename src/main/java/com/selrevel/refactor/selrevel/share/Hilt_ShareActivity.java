/*
 * Builds the Hilt activity component for a subclass of BaseActivity and provides a Hilt-aware view
 * model factory. The constructor registers a HiltShareActivityContextListener, created with this
 * activity, to be called once a context is available. generatedComponent creates the
 * ActivityComponentManager on first call and returns its component afterward.
 */
package com.selrevel.refactor.selrevel.share;

import com.selrevel.ui.base.BaseActivity;

import androidx.lifecycle.ViewModelProvider;

import app.share.ui.HiltShareActivityContextListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Generated class from Hilt.
 */
public abstract class Hilt_ShareActivity extends BaseActivity implements GeneratedComponentManager
{
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_ShareActivity(){
        addOnContextAvailableListener(new HiltShareActivityContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // The unlocked check avoids locking after the first call. The locked recheck keeps racing
        // threads from creating two managers.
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
        // The inherited factory becomes the delegate of Hilt's activity factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
