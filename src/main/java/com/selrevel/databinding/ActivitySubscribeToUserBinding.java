/*
 * Declares the typed view holder for the subscribe-to-user layout: one final field per view, plus
 * view model and handler slots that a concrete subclass fills through its abstract setters. Every
 * static inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_subscribe_to_user and casts the result to this type. The object those calls
 * return for this layout must therefore be a subclass of this class, or the cast fails.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;
import com.selrevel.refactor.subscriptions.SubscribeToUserViewModel;
import com.instabug.library.ui.custom.CircularImageView;

import unnamed.SubscribeToUserHandler;

/**
 * The getters return only what a subclass's setters stored in mViewModel and mHandler; both stay
 * null until those setters run.
 */
public abstract class ActivitySubscribeToUserBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once, straight from the constructor arguments. There is no null or
   * type check, so whatever the caller passes is what the field holds.
   */
  public final CircularImageView avatar;

  public final TextView exclusiveBadgeDescription;

  public final ImageView exclusiveBadgeIcon;

  public final TextView exclusiveBadgeTitle;

  public final ImageView exclusiveGalreBexIcon;

  public final TextView exclusiveGalreBexTitle;

  public final ImageView exclusivePostsIcon;

  public final TextView exclusivePostsTitle;

  public final ImageView exclusiveRoomsIcon;

  public final TextView exclusiveRoomsTitle;

  public final ImageView exclusiveStoriesIcon;

  public final TextView exclusiveStoriesTitle;

  public final ImageView ivSubscribeIcon;

  public final TextView roomExclusiveDescription;

  public final TextView subscriptionButton;

  public final TextView subscriptionDescription;

  public final TextView subscriptionIncluded;

  public final TextView subscriptionName;

  public final TextView subscriptionTerms;

  /**
   * Protected so the subclass's setViewModel can store into it; null until that happens.
   */
  protected SubscribeToUserViewModel mViewModel;

  /**
   * Protected for the same reason as mViewModel and read by the subclass on every click, so
   * replacing it changes click behaviour without a rebind.
   */
  protected SubscribeToUserHandler mHandler;

  /**
   * Neighbouring parameters share types (many TextView and ImageView arguments), so a caller that
   * swaps two of them still compiles but wires the wrong views; _localFieldCount is handed to
   * ViewDataBinding unchanged.
   */
  public ActivitySubscribeToUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircularImageView avatar, TextView exclusiveBadgeDescription, ImageView exclusiveBadgeIcon,
      TextView exclusiveBadgeTitle, ImageView exclusiveGalreBexIcon,
      TextView exclusiveGalreBexTitle, ImageView exclusivePostsIcon, TextView exclusivePostsTitle,
      ImageView exclusiveRoomsIcon, TextView exclusiveRoomsTitle, ImageView exclusiveStoriesIcon,
      TextView exclusiveStoriesTitle, ImageView ivSubscribeIcon, TextView roomExclusiveDescription,
      TextView subscriptionButton, TextView subscriptionDescription, TextView subscriptionIncluded,
      TextView subscriptionName, TextView subscriptionTerms) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.exclusiveBadgeDescription = exclusiveBadgeDescription;
    this.exclusiveBadgeIcon = exclusiveBadgeIcon;
    this.exclusiveBadgeTitle = exclusiveBadgeTitle;
    this.exclusiveGalreBexIcon = exclusiveGalreBexIcon;
    this.exclusiveGalreBexTitle = exclusiveGalreBexTitle;
    this.exclusivePostsIcon = exclusivePostsIcon;
    this.exclusivePostsTitle = exclusivePostsTitle;
    this.exclusiveRoomsIcon = exclusiveRoomsIcon;
    this.exclusiveRoomsTitle = exclusiveRoomsTitle;
    this.exclusiveStoriesIcon = exclusiveStoriesIcon;
    this.exclusiveStoriesTitle = exclusiveStoriesTitle;
    this.ivSubscribeIcon = ivSubscribeIcon;
    this.roomExclusiveDescription = roomExclusiveDescription;
    this.subscriptionButton = subscriptionButton;
    this.subscriptionDescription = subscriptionDescription;
    this.subscriptionIncluded = subscriptionIncluded;
    this.subscriptionName = subscriptionName;
    this.subscriptionTerms = subscriptionTerms;
  }

  /**
   * Abstract so the subclass can mark its pending state as well as store the value; the subclass
   * in this document also stores it in mViewModel.
   */
  public abstract void setViewModel(SubscribeToUserViewModel viewModel);

  /**
   * Returns the stored reference, not anything read back from the views.
   */
  public SubscribeToUserViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setHandler(SubscribeToUserHandler handler);

  public SubscribeToUserHandler getHandler() {
    return mHandler;
  }

  /**
   * Behaves like the four-argument overload with a null component; root and attachToRoot are
   * passed through unchanged.
   */
  public static ActivitySubscribeToUserBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * The cast throws ClassCastException if inflateInternal returns an object that is not an
   * ActivitySubscribeToUserBinding.
   */
  @Deprecated
  public static ActivitySubscribeToUserBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ActivitySubscribeToUserBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_subscribe_to_user, root, attachToRoot, component);
  }

  /**
   * inflate(inflater, null) resolves to the two-argument Object overload, so the layout is
   * inflated with a null parent, attachToRoot false and a null component.
   */
  public static ActivitySubscribeToUserBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @Deprecated
  public static ActivitySubscribeToUserBinding inflate(LayoutInflater inflater,
      Object component) {
    return (ActivitySubscribeToUserBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_subscribe_to_user, null, false, component);
  }

  /**
   * bind(view, null) resolves to the Object overload, so the view is bound with a null component
   * against this layout id.
   */
  public static ActivitySubscribeToUserBinding bind(View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ActivitySubscribeToUserBinding bind(View view, Object component) {
    // ViewDataBinding.bind takes the component first and the view second, the reverse of this method's
    // parameter order.
    return (ActivitySubscribeToUserBinding) ViewDataBinding.bind(component, view, R.layout.activity_subscribe_to_user);
  }
}
