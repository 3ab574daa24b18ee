/*
 * Base activity over PermissionsActivity that lazily builds one ActivityComponentManager and wraps
 * the superclass ViewModel factory with DefaultViewModelFactories. The constructor hands an
 * IxneNorActivityContextListener for this instance to addOnContextAvailableListener and starts
 * with injected false.
 */
package com.selrevel.refactor.ixnenor;

import com.selrevel.refactor.ixnenor.utils.PermissionsActivity;

import androidx.lifecycle.ViewModelProvider;

import app.ixnenor.IxneNorActivityContextListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_IxneNorActivity extends PermissionsActivity
    implements GeneratedComponentManager<Object> {
  public final Object componentLock = new Object();

  public volatile ActivityComponentManager componentManager;

  public Hilt_IxneNorActivity() {
    addOnContextAvailableListener(new IxneNorActivityContextListener(this));
    injected = false;
  }

  /**
   * The manager is created at most once. The unsynchronized null test is a fast path, and the
   * repeated test inside the lock covers a second thread that waited there.
   */
  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  public boolean injected;

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
