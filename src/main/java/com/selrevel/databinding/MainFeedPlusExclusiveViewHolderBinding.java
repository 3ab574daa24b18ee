/*
 * Declares the abstract binding for the plus-exclusive feed item: sixteen final view references
 * for R.layout.main_feed_plus_exclusive_view_holder, plus static factories. Every inflate overload
 * ends in inflateInternal with that layout id, and every bind overload ends in ViewDataBinding.bind;
 * each casts the result to this type. The constructor receives views that are already located,
 * which is how MainFeedPlusExclusiveViewHolderBindingImpl supplies them from its bindings array.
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

public abstract class MainFeedPlusExclusiveViewHolderBinding extends ViewDataBinding {
  /**
   * The fields are final and set once in the constructor. Callers read them directly to fill the
   * item, and each declared type must match its widget in the layout.
   */
  public final ImageView selrevelLogo;

  public final ImageView ivCover;

  public final ImageView ivUserAvatar;

  public final ConstraintLayout llTitleLocationContainer;

  public final ImageView loveIconUnlock;

  public final TextView postUsername;

  public final ImageView postVerifiedOrInvestorImage;

  public final ConstraintLayout subscribeButton;

  public final ImageView subscribeUnlock;

  public final TextView subscribeUnlockText;

  public final TextView textDate;

  public final TextView textDuration;

  public final TextView textVideoName;

  public final TextView textViewers;

  public final ConstraintLayout unlockButton;

  public final TextView unlockText;

  /**
   * Stores each view in the field of the same name and passes the first three arguments to
   * ViewDataBinding unchanged. Because of the runs of ImageView and TextView parameters, a swapped
   * argument still compiles but points a field at the wrong view.
   */
  public MainFeedPlusExclusiveViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView selrevelLogo, ImageView ivCover, ImageView ivUserAvatar,
      ConstraintLayout llTitleLocationContainer, ImageView loveIconUnlock, TextView postUsername,
      ImageView postVerifiedOrInvestorImage, ConstraintLayout subscribeButton,
      ImageView subscribeUnlock, TextView subscribeUnlockText, TextView textDate,
      TextView textDuration, TextView textVideoName, TextView textViewers,
      ConstraintLayout unlockButton, TextView unlockText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selrevelLogo = selrevelLogo;
    this.ivCover = ivCover;
    this.ivUserAvatar = ivUserAvatar;
    this.llTitleLocationContainer = llTitleLocationContainer;
    this.loveIconUnlock = loveIconUnlock;
    this.postUsername = postUsername;
    this.postVerifiedOrInvestorImage = postVerifiedOrInvestorImage;
    this.subscribeButton = subscribeButton;
    this.subscribeUnlock = subscribeUnlock;
    this.subscribeUnlockText = subscribeUnlockText;
    this.textDate = textDate;
    this.textDuration = textDuration;
    this.textVideoName = textVideoName;
    this.textViewers = textViewers;
    this.unlockButton = unlockButton;
    this.unlockText = unlockText;
  }

  @NonNull
  public static MainFeedPlusExclusiveViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static MainFeedPlusExclusiveViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id chooses which binding inflateInternal builds. A layout mapped to some other
    // binding class would make this cast throw ClassCastException.
    return ((MainFeedPlusExclusiveViewHolderBinding)inflateInternal(inflater, R.layout.main_feed_plus_exclusive_view_holder, root, attachToRoot, component));
  }

  @NonNull
  public static MainFeedPlusExclusiveViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without LayoutParams from its XML layout_
    // attributes.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static MainFeedPlusExclusiveViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ((MainFeedPlusExclusiveViewHolderBinding)inflateInternal(inflater, R.layout.main_feed_plus_exclusive_view_holder, null, false, component));
  }

  @NonNull
  public static MainFeedPlusExclusiveViewHolderBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static MainFeedPlusExclusiveViewHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an existing view, letting the layout id pick the binding, then casts the result to
    // this type.
    return (MainFeedPlusExclusiveViewHolderBinding)ViewDataBinding.bind(component, view, R.layout.main_feed_plus_exclusive_view_holder);
  }
}
