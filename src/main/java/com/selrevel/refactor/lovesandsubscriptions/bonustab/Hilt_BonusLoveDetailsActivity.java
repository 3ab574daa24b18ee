/*
 * Lazily builds one ActivityComponentManager per activity and routes component lookups and the
 * default ViewModel factory through it. The constructor registers a ContextAvailableListener on
 * the activity. When the application also implements GeneratedComponentManager, onCreate takes a
 * SavedStateHandleHolder from the manager and may put the default creation extras into it.
 * onDestroy clears that holder field again.
 */
package com.selrevel.refactor.lovesandsubscriptions.bonustab;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import unnamed.ActivityComponentManager;
import unnamed.ContextAvailableListener;
import unnamed.DefaultViewModelFactories;
import unnamed.GeneratedComponentManager;
import unnamed.SavedStateHandleHolder;

public abstract class Hilt_BonusLoveDetailsActivity extends AppCompatActivity implements GeneratedComponentManager {
  /**
   * Volatile so that the unlocked first check in componentManager sees a manager published by
   * another thread.
   */
  public volatile ActivityComponentManager cachedComponentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_BonusLoveDetailsActivity() {
    addOnContextAvailableListener(new ContextAvailableListener( this, 0));
  }

  /**
   * Double-checked locking takes the lock only while no manager exists, so every caller gets the
   * same instance.
   */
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
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.a(this, super.getDefaultViewModelProviderFactory());
  }

  public SavedStateHandleHolder creationExtrasHolder;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getApplication() instanceof GeneratedComponentManager) {
      creationExtrasHolder = componentManager().b();
      if (creationExtrasHolder.a()) {
        creationExtrasHolder.a = getDefaultViewModelCreationExtras();
      }
    }
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    // Stays null when onCreate skipped the holder because the application is not a
    // GeneratedComponentManager.
    if (creationExtrasHolder != null) {
      creationExtrasHolder.a = null;
    }
  }
}
