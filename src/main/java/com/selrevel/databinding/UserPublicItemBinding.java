/*
 * Exposes the three views of the user_public_item layout as final fields, and offers static
 * factories that either inflate that layout or wrap an existing view. Every factory ends in a
 * ViewDataBinding call given R.layout.user_public_item and casts the result to this type, so the
 * concrete object is whatever ViewDataBinding builds for that layout id. The non-deprecated overloads
 * first read DataBindingUtil's mapper and then forward to a deprecated overload with a null
 * component.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

/**
 * Abstract; the view fields are filled only through the constructor, which a subclass calls with
 * views it has already located.
 */
public abstract class UserPublicItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView userImage;

  @NonNull
  public final TextView userName;

  public UserPublicItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, ImageView userImage, TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.userImage = userImage;
    this.userName = userName;
  }

  @NonNull
  public static UserPublicItemBinding inflate(@NonNull final LayoutInflater inflater,
     @Nullable final ViewGroup root, final boolean attachToRoot) {
    // Passes a null component, with root and attachToRoot going through unchanged.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static UserPublicItemBinding inflate(@NonNull final LayoutInflater inflater,
     @Nullable final ViewGroup root, final boolean attachToRoot,
     @Nullable final Object component) {
    // If ViewDataBinding returns a binding that is not a UserPublicItemBinding, this cast throws
    // ClassCastException.
    return (UserPublicItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.user_public_item, root, attachToRoot, component);
  }

  @NonNull
  public static UserPublicItemBinding inflate(@NonNull final LayoutInflater inflater) {
    // Same as inflating with no parent and attachToRoot false, through the component overload
    // below.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static UserPublicItemBinding inflate(@NonNull final LayoutInflater inflater,
     @Nullable final Object component) {
    return (UserPublicItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.user_public_item, null, false, component);
  }

  public static UserPublicItemBinding bind(@NonNull final View view) {
    // The view is expected to be the root of a user_public_item layout, the id that the overload
    // below passes to ViewDataBinding.bind.
    return bind(view, null);
  }

  @Deprecated
  public static UserPublicItemBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    return (UserPublicItemBinding) ViewDataBinding.bind(component, view, R.layout.user_public_item);
  }
}
