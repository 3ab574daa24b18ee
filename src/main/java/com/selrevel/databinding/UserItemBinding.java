/*
 * Exposes the realname, userImage, userName, userRecommendation and verified views of the user
 * item layout as final fields, plus static helpers to obtain a binding. Each helper without a
 * component passes null to a component overload. That overload uses ViewDataBinding.bind for an
 * existing view or inflateInternal with the layout id, then casts to this type.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public abstract class UserItemBinding extends ViewDataBinding {

  public final TextView realname;

  public final ImageView userImage;

  public final TextView userName;

  public final ConstraintLayout userRecommendation;

  public final ImageView verified;

  public UserItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView realname, ImageView userImage, TextView userName,
      ConstraintLayout userRecommendation, ImageView verified) {
    // Parameter order here fixes the order in which the subclass must pass its cast views.
    // userRecommendation comes fourth even though it is the root.
    super(_bindingComponent, _root, _localFieldCount);
    this.realname = realname;
    this.userImage = userImage;
    this.userName = userName;
    this.userRecommendation = userRecommendation;
    this.verified = verified;
  }

  public static UserItemBinding bind(View view) {
    return bind(view, null);
  }

  public static UserItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, null);
  }

  @Deprecated
  public static UserItemBinding bind(View view, Object component) {
    // The cast fails with ClassCastException if the view already holds a binding of another type.
    // A null from ViewDataBinding.bind stays null.
    return (UserItemBinding)ViewDataBinding.bind(component, view, R.layout.user_item);
  }

  @Deprecated
  public static UserItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    return (UserItemBinding)inflateInternal(inflater, R.layout.user_item, parent, attachToParent, component);
  }

  public static UserItemBinding inflate(LayoutInflater inflater) {
    // Uses the component form with a null parent and no attaching.
    return inflate(inflater, null);
  }

  @Deprecated
  public static UserItemBinding inflate(LayoutInflater inflater, Object component) {
    return (UserItemBinding)inflateInternal(inflater, R.layout.user_item, null, false, component);
  }
}
