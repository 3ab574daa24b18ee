/*
 * Exposes the image and videoIndicator views of the misabex discover item layout as final fields,
 * with static helpers that produce a binding for that layout. The one-argument and no-component
 * overloads pass a null component down to the component forms. Those forms call ViewDataBinding.bind
 * for an existing view, or inflateInternal with the layout id to inflate, and cast the result to
 * this type.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public abstract class UserMisabexInDiscoverItemBinding extends ViewDataBinding {

  public final ImageView image;

  public final ImageView videoIndicator;

  public UserMisabexInDiscoverItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView image, ImageView videoIndicator) {
    // Both views are supplied by the subclass, which picks them out of the mapped array; they are
    // never reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.videoIndicator = videoIndicator;
  }

  public static UserMisabexInDiscoverItemBinding bind(View view) {
    return bind(view, null);
  }

  public static UserMisabexInDiscoverItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, null);
  }

  @Deprecated
  public static UserMisabexInDiscoverItemBinding bind(View view,
      Object component) {
    // A mismatched binding type makes the cast throw ClassCastException, while a null result
    // passes through as null.
    return (UserMisabexInDiscoverItemBinding)ViewDataBinding.bind(component, view, R.layout.user_misabex_in_discover_item);
  }

  @Deprecated
  public static UserMisabexInDiscoverItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    return (UserMisabexInDiscoverItemBinding)inflateInternal(inflater, R.layout.user_misabex_in_discover_item, parent, attachToParent, component);
  }

  public static UserMisabexInDiscoverItemBinding inflate(LayoutInflater inflater) {
    // Delegates with a null component, which ends in inflateInternal with no parent and no
    // attaching.
    return inflate(inflater, null);
  }

  @Deprecated
  public static UserMisabexInDiscoverItemBinding inflate(LayoutInflater inflater,
      Object component) {
    return (UserMisabexInDiscoverItemBinding)inflateInternal(inflater, R.layout.user_misabex_in_discover_item, null, false, component);
  }
}
