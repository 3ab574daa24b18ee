/*
 * Holds typed references to the views of the profile_toolbar layout and offers static factories
 * that inflate it or bind an existing view to it. The one- and three-argument forms pass a null
 * binding component to the deprecated forms. Those call ViewDataBinding with R.layout.profile_toolbar
 * and cast the result to this type. The constructor only stores the views that
 * ProfileToolbarBindingImpl supplies.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public abstract class ProfileToolbarBinding extends ViewDataBinding {

  public final ImageView buttonSettings;

  public final ConstraintLayout container;

  /**
   * The androidx Toolbar taken from slot 0 of the subclass's array, the one view that has no entry
   * in its id table.
   */
  public final Toolbar selrevelToolbar;

  public final ImageView ivShareToDm;

  public final ConstraintLayout logoConstrain;

  public final TextView textLove;

  public final TextView textSubscribers;

  public final TextView textTitle;

  public final ImageView toolBarLove;

  public final ConstraintLayout toolBarLoveContainer;

  public final ImageView toolBarTab;

  public final ImageView wallet;

  /**
   * Typed as plain View rather than a widget subclass, so only View methods are available on it
   * without a cast; read from slot 5.
   */
  public final View walletNotificationDot;

  /**
   * Views are stored in declaration order; ProfileToolbarBindingImpl must pass them in this order,
   * since several share ImageView or ConstraintLayout and a swap would not fail.
   */
  public ProfileToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView buttonSettings, ConstraintLayout container, Toolbar selrevelToolbar,
      ImageView ivShareToDm, ConstraintLayout logoConstrain, TextView textLove,
      TextView textSubscribers, TextView textTitle, ImageView toolBarLove,
      ConstraintLayout toolBarLoveContainer, ImageView toolBarTab, ImageView wallet,
      View walletNotificationDot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSettings = buttonSettings;
    this.container = container;
    this.selrevelToolbar = selrevelToolbar;
    this.ivShareToDm = ivShareToDm;
    this.logoConstrain = logoConstrain;
    this.textLove = textLove;
    this.textSubscribers = textSubscribers;
    this.textTitle = textTitle;
    this.toolBarLove = toolBarLove;
    this.toolBarLoveContainer = toolBarLoveContainer;
    this.toolBarTab = toolBarTab;
    this.wallet = wallet;
    this.walletNotificationDot = walletNotificationDot;
  }

  public static ProfileToolbarBinding bind(View view) {
    return bind(view, null);
  }

  public static ProfileToolbarBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Casts the result of ViewDataBinding.bind; a binding of another class triggers ClassCastException.
   */
  @Deprecated
  public static ProfileToolbarBinding bind(View view, Object bindingComponent) {
    return (ProfileToolbarBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.profile_toolbar);
  }

  @Deprecated
  public static ProfileToolbarBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    return (ProfileToolbarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.profile_toolbar, root, attachToRoot, bindingComponent);
  }

  /**
   * Parentless inflate: root becomes null and attachToRoot false by way of the two-argument
   * overload.
   */
  public static ProfileToolbarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @Deprecated
  public static ProfileToolbarBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    return (ProfileToolbarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.profile_toolbar, null, false, bindingComponent);
  }
}
