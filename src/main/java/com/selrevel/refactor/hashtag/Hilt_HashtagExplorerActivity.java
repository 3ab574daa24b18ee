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

import unnamed.ActivityComponentManager;
import unnamed.ContextAvailableListener;
import unnamed.GeneratedComponent;
import unnamed.HiltViewModelFactories;
import unnamed.SavedStateHolder;

public abstract class Hilt_HashtagExplorerActivity extends AppCompatActivity implements GeneratedComponent {
    /**
     * Volatile for the double-checked creation in componentManager, which is the only place that
     * reads or writes it.
     */
    public volatile ActivityComponentManager cachedComponentManager;
    public final Object componentManagerLock;
    public SavedStateHolder savedStateHolder;
    public boolean injected;

    public Hilt_HashtagExplorerActivity() {
        componentManagerLock = new Object();
        injected = false;
        addOnContextAvailableListener(new ContextAvailableListener(this));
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
        return HiltViewModelFactories.getActivityFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Without a generated application component no holder is fetched, so savedStateHolder
        // stays null and onDestroy skips its cleanup.
        if (getApplication() instanceof GeneratedComponent) {
            this.savedStateHolder = this.componentManager().savedStateHolder();
            if (this.savedStateHolder.isEnabled()) {
                this.savedStateHolder.extras = this.getDefaultViewModelCreationExtras();
            }
        }
    }
    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHolder savedStateHolder = this.savedStateHolder;
        if (savedStateHolder != null) {
            // Drops the extras so the holder does not keep them after the activity is destroyed.
            savedStateHolder.extras = null;
        }
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }
}
