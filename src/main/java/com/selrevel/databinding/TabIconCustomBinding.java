/*
 * Binding base for the tab_icon_custom layout, exposing its single ImageView. Instances come from
 * subclasses; the static inflate and bind overloads route to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.tab_icon_custom and cast the result. The overloads without a
 * component read DataBindingUtil's mapper before forwarding a null one.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public abstract class TabIconCustomBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIconCustom;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the ImageView is stored as given.
   */
  public TabIconCustomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIconCustom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIconCustom = ivIconCustom;
  }

  @NonNull
  public static TabIconCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static TabIconCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns whatever inflateInternal builds for this layout id, cast to this type; root and
    // attachToRoot are passed unchanged.
    return (TabIconCustomBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tab_icon_custom, root, attachToRoot, component);
  }

  @NonNull
  public static TabIconCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static TabIconCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the inflated tree has no parent.
    return (TabIconCustomBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tab_icon_custom, null, false, component);
  }

  public static TabIconCustomBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static TabIconCustomBinding bind(@NonNull View view, @Nullable Object component) {
    // component may be null, which is what the one-argument bind passes.
    return (TabIconCustomBinding)bind(component, view, R.layout.tab_icon_custom);
  }
}
