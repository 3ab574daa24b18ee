/*
 * Exposes the landing layout's container, navigation host, bottom navigation view, room-info
 * notification view and an included toolbar binding, plus three variables: a handler listener, a
 * LandingViewModel state and a toolbar handler. Static inflate and bind methods route through
 * their component-taking overloads to ViewDataBinding with the activity_landing resource and cast the
 * result. A subclass fills the final fields once in its constructor and implements the setters
 * that write the protected variables.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.selrevel.R;
import com.selrevel.refactor.ixnenor.FloatingIxneNorNotification;
import com.selrevel.ui.landing.viewmodel.LandingViewModel;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import unnamed.LandingHandlers;
import unnamed.ToolbarHandler;

public abstract class ActivityLandingBinding extends ViewDataBinding {
  public final ConstraintLayout container;

  public final FragmentContainerView navHost;

  public final BottomNavigationView navView;

  public final FloatingIxneNorNotification roomInfo;

  /**
   * A nested binding rather than a view: the included toolbar layout's own binding, through which
   * callers reach its views and variables.
   */
  public final SelrevelCompleteToolbarBinding toolbar;

  /**
   * Stored variables, null until set; the getters below return them with no other work.
   */
  protected LandingHandlers.Listener mHandler;

  protected LandingViewModel mState;

  protected ToolbarHandler mToolbarHandler;

  /**
   * Argument order must match the subclass's super call, which pulls each value from a different
   * slot of its bindings array.
   */
  public ActivityLandingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, FragmentContainerView navHost, BottomNavigationView navView,
      FloatingIxneNorNotification roomInfo, SelrevelCompleteToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.navHost = navHost;
    this.navView = navView;
    this.roomInfo = roomInfo;
    this.toolbar = toolbar;
  }

  public abstract void setHandler(@Nullable LandingHandlers.Listener handler);

  @Nullable
  public LandingHandlers.Listener getHandler() {
    return mHandler;
  }

  public abstract void setState(@Nullable LandingViewModel state);

  @Nullable
  public LandingViewModel getState() {
    return mState;
  }

  public abstract void setToolbarHandler(@Nullable ToolbarHandler toolbarHandler);

  @Nullable
  public ToolbarHandler getToolbarHandler() {
    return mToolbarHandler;
  }

  @NonNull
  public static ActivityLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ActivityLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass unchanged to inflateInternal together with this layout's
    // resource.
    return ((ActivityLandingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_landing, root, attachToRoot, component));
  }

  @NonNull
  public static ActivityLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ActivityLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path with a null root and attachToRoot false.
    return ((ActivityLandingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_landing, null, false, component));
  }

  public static ActivityLandingBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ActivityLandingBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding for an existing view by this layout's resource id.
    return (ActivityLandingBinding)bind(component, view, R.layout.activity_landing);
  }
}
