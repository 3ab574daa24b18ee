/*
 * Abstract data-binding type for the interest button layout, exposing its icon and name views as
 * public fields set once by the constructor. The plain inflate and bind overloads read the shared
 * mapper holder, then delegate to the deprecated overloads with a null component. Those call
 * ViewDataBinding with R.layout.interest_button and cast the result to this type, so the object
 * returned is whatever ViewDataBinding builds for that layout id.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public abstract class InterestButtonBinding extends ViewDataBinding {
  public final ImageView icon;

  public final TextView name;

  /**
   * Subclasses pass views already found in the inflated tree; _localFieldCount goes unchanged to
   * ViewDataBinding.
   */
  public InterestButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.name = name;
  }

  public static InterestButtonBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  public static InterestButtonBinding inflate(LayoutInflater inflater) {
    // Resolves to the two-argument deprecated inflate, so the view is inflated with no parent and
    // is not attached.
    return inflate(inflater, null);
  }

  public static InterestButtonBinding bind(View view) {
    return bind(view, null);
  }

  @Deprecated
  public static InterestButtonBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (InterestButtonBinding) ViewDataBinding.inflateInternal(inflater, R.layout.interest_button, root, attachToRoot, component);
  }

  @Deprecated
  public static InterestButtonBinding inflate(LayoutInflater inflater,
      Object component) {
    return (InterestButtonBinding) ViewDataBinding.inflateInternal(inflater, R.layout.interest_button, null, false, component);
  }

  @Deprecated
  public static InterestButtonBinding bind(View view, Object component) {
    // Argument order differs from the public overloads: the component comes first and the layout
    // id last.
    return (InterestButtonBinding) ViewDataBinding.bind(component, view, R.layout.interest_button);
  }
}
