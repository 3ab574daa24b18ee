/*
 * Base for CategoriesActivity that creates its Hilt activity component lazily and supplies Hilt's
 * view-model factory. The constructor registers a HiltCategoriesContextListener built with this
 * activity, which runs when the context becomes available, before onCreate.
 */
package com.selrevel.refactor.norveza;

import com.selrevel.ui.base.BaseActivity;

import androidx.lifecycle.ViewModelProvider;
import app.norveza.ui.HiltCategoriesContextListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_CategoriesActivity extends BaseActivity implements GeneratedComponentManager<Object> {
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_CategoriesActivity() {
    addOnContextAvailableListener(new HiltCategoriesContextListener(this));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking on componentLock with a volatile field yields exactly one
    // ActivityComponentManager, even when several threads ask at once.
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
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
