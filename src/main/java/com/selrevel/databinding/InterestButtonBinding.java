/*
 * Abstract data-binding type for the interest button layout, exposing its icon and name views as
 * public fields set once by the constructor. The plain inflate and bind overloads read the shared
 * mapper holder, then delegate to the deprecated overloads with a null component. Those call
 * BindingBase with R.layout.interest_button and cast the result to this type, so the object
 * returned is whatever BindingBase builds for that layout id.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;

import com.selrevel.R;

import unnamed.BindingBase;
import unnamed.BinderMapperHolder;

public abstract class InterestButtonBinding extends BindingBase {
  public final ImageView icon;

  public final TextView name;

  /**
   * Subclasses pass views already found in the inflated tree; _localFieldCount goes unchanged to
   * BindingBase.
   */
  public InterestButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.name = name;
  }

  public static InterestButtonBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Reading the shared mapper makes sure its holder is initialised
    DataBinderMapperImpl mapper = BinderMapperHolder.mapper;
    return inflate(inflater, root, attachToRoot, null);
  }

  public static InterestButtonBinding inflate(LayoutInflater inflater) {
    DataBinderMapperImpl mapper = BinderMapperHolder.mapper;
    // Resolves to the two-argument deprecated inflate, so the view is inflated with no parent and
    // is not attached.
    return inflate(inflater, null);
  }

  public static InterestButtonBinding bind(View view) {
    DataBinderMapperImpl mapper = BinderMapperHolder.mapper;
    return bind(view, null);
  }

  @Deprecated
  public static InterestButtonBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (InterestButtonBinding) BindingBase.inflateInternal(inflater, R.layout.interest_button, root, attachToRoot, component);
  }

  @Deprecated
  public static InterestButtonBinding inflate(LayoutInflater inflater,
      Object component) {
    return (InterestButtonBinding) BindingBase.inflateInternal(inflater, R.layout.interest_button, null, false, component);
  }

  @Deprecated
  public static InterestButtonBinding bind(View view, Object component) {
    // Argument order differs from the public overloads: the component comes first and the layout
    // id last.
    return (InterestButtonBinding) BindingBase.bind(component, view, R.layout.interest_button);
  }
}
