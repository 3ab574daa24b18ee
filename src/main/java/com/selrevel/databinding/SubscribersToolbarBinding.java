/*
 * Holds typed references to the two views of the subscribers_toolbar layout, a Toolbar and a
 * TextView, and offers static factories that produce a binding for that layout. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.subscribers_toolbar, and both bind
 * overloads end in ViewDataBinding.bind with the same id, so which concrete subclass is built is
 * decided there. The overloads without a component read DataBindingUtil's mapper first and then
 * forward a null component to the deprecated forms.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public abstract class SubscribersToolbarBinding extends ViewDataBinding {
  @NonNull
  public final TextView Title;

  /**
   * The Toolbar that the subclass takes from binding slot 0, which is the layout's root view.
   */
  @NonNull
  public final Toolbar selrevelToolbar;

  /**
   * Stores the views as given; _localFieldCount goes to ViewDataBinding unchanged, and
   * SubscribersToolbarBindingImpl passes 0 because no observable fields are bound.
   */
  public SubscribersToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView Title, Toolbar selrevelToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.Title = Title;
    this.selrevelToolbar = selrevelToolbar;
  }

  @NonNull
  public static SubscribersToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static SubscribersToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns whatever inflateInternal builds for this layout id, cast to this type; root and
    // attachToRoot are passed through unchanged.
    return (SubscribersToolbarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.subscribers_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static SubscribersToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static SubscribersToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (SubscribersToolbarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.subscribers_toolbar, null, false, component);
  }

  public static SubscribersToolbarBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static SubscribersToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // component may be null, which is what the one-argument bind passes; the view goes to
    // ViewDataBinding.bind together with this layout id.
    return (SubscribersToolbarBinding)bind(component, view, R.layout.subscribers_toolbar);
  }
}
