/*
 * Keeps one lazily built component holder for the activity and returns its component from
 * generatedComponent. In onCreate, if the application also owns a component, the holder's extras
 * holder gets the default view-model creation extras when it asks for them. onDestroy drops those
 * extras again.
 */
package com.selrevel.refactor.welcome;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.selrevel.ui.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base class of the welcome flow's Compose host (WelcomeComposeActivity) that holds its injection component.
 */
public abstract class Hilt_WelcomeComposeActivity extends BaseActivity implements GeneratedComponentManager<Object> {

    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    /**
     * The listener is registered in the constructor so that it is in place before onCreate, which
     * is when ComponentActivity reports that the context is available.
     */
    public Hilt_WelcomeComposeActivity() {
        // The Compose host has no injected fields, so injecting only marks it done.
        addOnContextAvailableListener(context -> injected = true);
    }

    /**
     * This is double-checked locking. The volatile read skips the lock once the holder exists, and
     * the second check inside the lock stops two threads from each building a holder.
     */
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The inherited default factory is passed to DefaultViewModelFactories.getActivityFactory, and whatever
        // that call builds is returned in its place.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public SavedStateHandleHolder creationExtrasHolder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof GeneratedComponentManager) {
            // This stays null when the application is not a component owner, so onDestroy must
            // check it before use.
            creationExtrasHolder = componentManager().getSavedStateHandleHolder();
            if (creationExtrasHolder.isInvalid()) {
                creationExtrasHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (creationExtrasHolder != null) {
            // Clearing the extras here stops the holder from keeping this activity's extras after
            // the activity is destroyed.
            creationExtrasHolder.clear();
        }
    }
}
