/*
 * Base activity whose generatedComponent comes from a single, lazily created
 * ActivityComponentManager, and whose default ViewModel factory is the superclass one passed
 * through DefaultViewModelFactories. A CampActivityContextListener tied to this activity is
 * registered at construction, to run when the activity's context becomes available.
 */
package com.selrevel.refactor.ixnenor.camp;

import com.selrevel.ui.base.BaseActivity;

import androidx.lifecycle.ViewModelProvider;

import camp.CampActivityContextListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_CampActivity extends BaseActivity
    implements GeneratedComponentManager<Object> {
  public final Object componentLock = new Object();

  public volatile ActivityComponentManager componentManager;

  public Hilt_CampActivity() {
    addOnContextAvailableListener(new CampActivityContextListener(this));
    injected = false;
  }

  @Override
  public final Object generatedComponent() {
    // Checks twice, outside and inside componentLock, so concurrent first callers share one
    // manager.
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
