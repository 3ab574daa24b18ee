/*
 * Data-binding type for the followers_item layout, exposing its container, a notification icon, a
 * circular profile image from the Instabug library, a verified-or-investor badge, and bio and name
 * text views. Every inflate and bind overload ends in ViewDataBinding with the followers_item id and
 * casts the result to this type; the overloads without a component pass null.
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
import com.instabug.library.ui.custom.CircularImageView;

public abstract class FollowersItemBinding extends ViewDataBinding {
  public FollowersItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraint, ImageView imageNotification, CircularImageView imageProfile,
      ImageView imageVerifiedOrInvestor, TextView textBio, TextView textName) {
    // The base receives the component, root and field count first; the view fields are final and
    // are set only here.
    super(_bindingComponent, _root, _localFieldCount);
    this.constraint = constraint;
    this.imageNotification = imageNotification;
    this.imageProfile = imageProfile;
    this.imageVerifiedOrInvestor = imageVerifiedOrInvestor;
    this.textBio = textBio;
    this.textName = textName;
  }

  @NonNull
  public static FollowersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with a null component; the parent and attach flag pass through.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static FollowersItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FollowersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal gets the layout id, parent and attach flag, and its result is cast to this
    // type.
    return ((FollowersItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.followers_item, root, attachToRoot, component));
  }

  @NonNull
  @Deprecated
  public static FollowersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Variant with no parent and no attaching.
    return ((FollowersItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.followers_item, null, false, component));
  }

  public static FollowersItemBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static FollowersItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that already exists instead of inflating a new one.
    return (FollowersItemBinding)bind(component, view, R.layout.followers_item);
  }

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final ImageView imageNotification;

  /**
   * The profile image is Instabug's CircularImageView, not a plain ImageView, so code using this
   * field needs that type.
   */
  @NonNull
  public final CircularImageView imageProfile;

  @NonNull
  public final ImageView imageVerifiedOrInvestor;

  @NonNull
  public final TextView textBio;

  @NonNull
  public final TextView textName;
}
