/*
 * Gives typed access to the three views of the notifications screen layout: a ConstraintLayout
 * container, a TabLayout and a ViewPager2. It also offers static inflate and bind entry points
 * that all end in ViewDataBinding.inflateInternal or bind with R.layout.fragment_notifications. The
 * public overloads read DataBindingUtil's mapper first, then pass a null component to the
 * deprecated overloads, which do the work. The concrete binding state lives in a subclass such as
 * FragmentNotificationsBindingImpl.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.selrevel.R;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentNotificationsBinding extends ViewDataBinding {

  public final ConstraintLayout container;

  public final TabLayout tablayoutNotifications;

  public final ViewPager2 viewpagerNotifications;

  /**
   * The view arguments arrive already located in the inflated hierarchy, and _localFieldCount goes
   * to ViewDataBinding unchanged.
   */
  public FragmentNotificationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, TabLayout tablayoutNotifications,
      ViewPager2 viewpagerNotifications) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.tablayoutNotifications = tablayoutNotifications;
    this.viewpagerNotifications = viewpagerNotifications;
  }

  public static FragmentNotificationsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Passes no parent and no component, so the root comes back unattached to any view group.
   */
  public static FragmentNotificationsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @Deprecated
  public static FragmentNotificationsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (FragmentNotificationsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_notifications, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentNotificationsBinding inflate(LayoutInflater inflater,
      Object component) {
    return (FragmentNotificationsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_notifications, null, false, component);
  }

  public static FragmentNotificationsBinding bind(View view) {
    return bind(view, null);
  }

  @Deprecated
  public static FragmentNotificationsBinding bind(View view, Object component) {
    // The cast assumes view is the root of a fragment_notifications layout; a view from another
    // layout yields a different binding type, and the cast throws.
    return (FragmentNotificationsBinding)bind(component, view, R.layout.fragment_notifications);
  }
}
