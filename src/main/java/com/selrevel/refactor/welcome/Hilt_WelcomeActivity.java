/*
 * Keeps one lazily built component holder for the activity and returns its component from
 * generatedComponent. In onCreate, if the application also owns a component, the holder's extras
 * holder gets the default view-model creation extras when it asks for them. onDestroy drops those
 * extras again.
 */
package com.selrevel.refactor.welcome;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import unnamed.ActivityComponentHolder;
import unnamed.ContextAvailableCallback;
import unnamed.CreationExtrasHolder;
import unnamed.GeneratedComponentOwner;
import unnamed.ViewModelFactories;

/**
 * Base class of the welcome activity that holds its injection component.
 */
public abstract class Hilt_WelcomeActivity extends AppCompatActivity implements GeneratedComponentOwner {

    public volatile ActivityComponentHolder componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    /**
     * The listener is registered in the constructor so that it is in place before onCreate, which
     * is when ComponentActivity reports that the context is available.
     */
    public Hilt_WelcomeActivity() {
        addOnContextAvailableListener(new ContextAvailableCallback(this, 1));
    }

    /**
     * This is double-checked locking. The volatile read skips the lock once the holder exists, and
     * the second check inside the lock stops two threads from each building a holder.
     */
    public final ActivityComponentHolder componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentHolder(this);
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
        // The inherited default factory is passed to ViewModelFactories.forActivity, and whatever
        // that call builds is returned in its place.
        return ViewModelFactories.forActivity(this, super.getDefaultViewModelProviderFactory());
    }

    public CreationExtrasHolder creationExtrasHolder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof GeneratedComponentOwner) {
            // This stays null when the application is not a component owner, so onDestroy must
            // check it before use.
            creationExtrasHolder = componentManager().extrasHolder();
            if (creationExtrasHolder.needsExtras()) {
                creationExtrasHolder.extras = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (creationExtrasHolder != null) {
            // Clearing the extras here stops the holder from keeping this activity's extras after
            // the activity is destroyed.
            creationExtrasHolder.extras = null;
        }
    }
}
