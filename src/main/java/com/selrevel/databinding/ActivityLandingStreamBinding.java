/*
 * Binding base for the activity_landing_stream layout, exposing no view fields and no variables.
 * The static factories follow the same path as the other layout bindings: overloads without a
 * component read DataBindingUtil's mapper and delegate with null, and the rest pass this layout's
 * resource to ViewDataBinding and cast the result.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public abstract class ActivityLandingStreamBinding extends ViewDataBinding {
  /**
   * Only forwards its three arguments; the concrete subclass passes 0 local fields.
   */
  public ActivityLandingStreamBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityLandingStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ActivityLandingStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass unchanged to inflateInternal with this layout's resource.
    return ((ActivityLandingStreamBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_landing_stream, root, attachToRoot, component));
  }

  @NonNull
  public static ActivityLandingStreamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ActivityLandingStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path with a null root and attachToRoot false.
    return ((ActivityLandingStreamBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_landing_stream, null, false, component));
  }

  public static ActivityLandingStreamBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ActivityLandingStreamBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding for an existing view by this layout's resource id.
    return (ActivityLandingStreamBinding)bind(component, view, R.layout.activity_landing_stream);
  }
}
