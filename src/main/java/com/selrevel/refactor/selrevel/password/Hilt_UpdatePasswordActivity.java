/*
 * Gives an activity built on BaseActivity a lazily created Hilt component and Hilt's view-model
 * factory. The constructor registers an ActivityContextInjector as a context-available listener,
 * so that object runs once the activity's context exists rather than during construction.
 */
package com.selrevel.refactor.selrevel.password;

import com.selrevel.ui.base.BaseActivity;

import androidx.lifecycle.ViewModelProvider;

import app.password.view.ActivityContextInjector;


import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_UpdatePasswordActivity extends BaseActivity implements GeneratedComponentManager {

    public volatile ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public Hilt_UpdatePasswordActivity() {
        addOnContextAvailableListener(new ActivityContextInjector(this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            // The lock and the second null check keep the manager to one instance, even when
            // several threads ask for it first at the same time.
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
