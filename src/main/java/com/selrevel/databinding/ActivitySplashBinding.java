/*
 * Exposes the root ConstraintLayout of the activity_splash layout as the container field and
 * provides the static bind and inflate entry points. Each non-deprecated overload touches
 * DataBindingUtil's mapper and forwards with a null component to a deprecated overload. That
 * overload calls the base class's bind or inflateInternal with R.layout.activity_splash and casts
 * the result to this type.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public abstract class ActivitySplashBinding extends ViewDataBinding {

  public final ConstraintLayout container;

  public ActivitySplashBinding(Object bindingComponent, View root, int localFieldCount
      , ConstraintLayout container
    ) {
    // The container is stored as given; localFieldCount passes to ViewDataBinding unchanged.
    super(bindingComponent, root, localFieldCount);
    this.container = container;
  }

  public static ActivitySplashBinding bind(View view) {
  return bind(view, null);
  }

  public static ActivitySplashBinding inflate(LayoutInflater inflater
      , ViewGroup parent, boolean attachToParent) {
  return inflate(inflater, parent, attachToParent, null);
  }

  /**
   * The cast assumes that the base bind returns a binding for activity_splash.
   */
  @Deprecated
  public static ActivitySplashBinding bind(View view, Object component) {
    return (ActivitySplashBinding)bind(component, view, R.layout.activity_splash);
  }

  @Deprecated
  public static ActivitySplashBinding inflate(LayoutInflater inflater
      , ViewGroup parent, boolean attachToParent, Object component) {
    return (ActivitySplashBinding)inflateInternal(inflater, R.layout.activity_splash
      , parent, attachToParent, component);
  }

  /**
   * Inflates without a parent: the chain ends with parent null and attachToParent false.
   */
  public static ActivitySplashBinding inflate(LayoutInflater inflater) {
  return inflate(inflater, null);
  }

  @Deprecated
  public static ActivitySplashBinding inflate(LayoutInflater inflater
      , Object component) {
    return (ActivitySplashBinding)inflateInternal(inflater, R.layout.activity_splash, null
      , false, component);
  }
}
