/*
 * Lazily creates one ActivityComponentManager per activity and exposes its component, a Hilt-aware
 * view-model factory and its saved-state holder. The constructor registers a
 * ContextAvailableListener before any lifecycle callback runs. onCreate fetches the
 * SavedStateHolder only when the application implements GeneratedComponent and hands it the
 * default creation extras. onDestroy clears those extras again.
 */
package com.selrevel.refactor.hashtag;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.hashtag.HashtagActivityContextListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_HashtagExplorerActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile for the double-checked creation in componentManager, which is the only place that
     * reads or writes it.
     */
    public volatile ActivityComponentManager cachedComponentManager;
    public final Object componentManagerLock;
    public SavedStateHandleHolder savedStateHolder;
    public boolean injected;

    public Hilt_HashtagExplorerActivity() {
        componentManagerLock = new Object();
        injected = false;
        addOnContextAvailableListener(new HashtagActivityContextListener(this));
    }

    public final ActivityComponentManager componentManager() {
        if (cachedComponentManager == null) {
            synchronized (componentManagerLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return cachedComponentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Without a generated application component no holder is fetched, so savedStateHolder
        // stays null and onDestroy skips its cleanup.
        if (getApplication() instanceof GeneratedComponentManager) {
            this.savedStateHolder = this.componentManager().getSavedStateHandleHolder();
            if (this.savedStateHolder.isInvalid()) {
                this.savedStateHolder.setExtras(this.getDefaultViewModelCreationExtras());
            }
        }
    }
    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder savedStateHolder = this.savedStateHolder;
        if (savedStateHolder != null) {
            // Drops the extras so the holder does not keep them after the activity is destroyed.
            savedStateHolder.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }
}
