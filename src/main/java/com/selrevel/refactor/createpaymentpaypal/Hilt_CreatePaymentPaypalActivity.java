/*
 * Base activity that supplies a lazily created ActivityComponentManager and a ViewModel factory
 * built over the superclass default. Construction passes a PaypalHiltContextListener bound to this
 * activity to addOnContextAvailableListener, so the listener runs once a context is available.
 */
package com.selrevel.refactor.createpaymentpaypal;

import com.selrevel.ui.base.BaseActivity;

import androidx.lifecycle.ViewModelProvider;

import app.ui.payment.paypal.PaypalHiltContextListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_CreatePaymentPaypalActivity extends BaseActivity
    implements GeneratedComponentManager<Object> {
  public final Object componentLock = new Object();

  public volatile ActivityComponentManager componentManager;

  public Hilt_CreatePaymentPaypalActivity() {
    addOnContextAvailableListener(new PaypalHiltContextListener(this));
    injected = false;
  }

  /**
   * Double-checked locking on componentLock builds one manager even when threads race. The
   * volatile field makes the finished object visible to readers that skip the lock.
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
