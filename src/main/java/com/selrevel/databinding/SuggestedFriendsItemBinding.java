/*
 * Declares the typed view references of the suggested_friends_item layout: a profile image, a
 * verified-or-investor image, name and bio texts, follow and unfollow texts, and two containers.
 * Instances come only through subclasses; the static inflate and bind methods route to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.suggested_friends_item and cast
 * the result back to this type. The entry points without a component read
 * DataBindingUtil's mapper and then call the deprecated ones with a null component.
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

public abstract class SuggestedFriendsItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout buttonContainer;

  @NonNull
  public final ImageView imageProfile;

  @NonNull
  public final ImageView imageVerifiedOrInvestor;

  @NonNull
  public final TextView textBio;

  @NonNull
  public final TextView textFollow;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textUnfollow;

  @NonNull
  public final ConstraintLayout userNameContainer;

  /**
   * Fields are filled in argument order; SuggestedFriendsItemBindingImpl passes slot 6 first as
   * buttonContainer, so argument order, not slot number, decides which view lands in which field.
   */
  public SuggestedFriendsItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout buttonContainer, ImageView imageProfile,
      ImageView imageVerifiedOrInvestor, TextView textBio, TextView textFollow, TextView textName,
      TextView textUnfollow, ConstraintLayout userNameContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonContainer = buttonContainer;
    this.imageProfile = imageProfile;
    this.imageVerifiedOrInvestor = imageVerifiedOrInvestor;
    this.textBio = textBio;
    this.textFollow = textFollow;
    this.textName = textName;
    this.textUnfollow = textUnfollow;
    this.userNameContainer = userNameContainer;
  }

  @NonNull
  public static SuggestedFriendsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static SuggestedFriendsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns whatever inflateInternal builds for this layout id, cast to this type; component may
    // be null.
    return (SuggestedFriendsItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.suggested_friends_item, root, attachToRoot, component);
  }

  @NonNull
  public static SuggestedFriendsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static SuggestedFriendsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so no parent is involved in inflation.
    return (SuggestedFriendsItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.suggested_friends_item, null, false, component);
  }

  public static SuggestedFriendsItemBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static SuggestedFriendsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // component may be null, which is what the one-argument bind passes; the view and this layout
    // id go to ViewDataBinding.bind.
    return (SuggestedFriendsItemBinding)bind(component, view, R.layout.suggested_friends_item);
  }
}
