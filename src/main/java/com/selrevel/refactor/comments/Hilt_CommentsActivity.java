/*
 * Activity base that lazily builds one ActivityComponentManager and exposes its generated
 * component, registers a context-available listener at construction, and wraps the default
 * ViewModel factory.
 */
package com.selrevel.refactor.comments;

import com.selrevel.ui.base.BaseActivity;

import app.comments.HiltCommentsActivityContextListener;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_CommentsActivity extends BaseActivity implements GeneratedComponentManager {
    /**
     * Guards creation of componentManager in generatedComponent; componentManager is volatile so
     * the unlocked first check sees a manager built by another thread.
     */
    public final Object componentLock = new Object();
    public volatile ActivityComponentManager componentManager;
    public boolean injected = false;

    public Hilt_CommentsActivity() {
        addOnContextAvailableListener(new HiltCommentsActivityContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // The check is repeated under componentLock, so only one manager is built even if
        // several threads arrive at once.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed in as the delegate for the activity factory built here.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
