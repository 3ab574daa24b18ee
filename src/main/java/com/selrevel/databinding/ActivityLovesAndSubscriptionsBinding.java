/*
 * Holds the loves-and-subscriptions layout's view references, namely amount texts and icons for
 * loves and subscriptions, a tab layout and a ViewPager2, plus one LovesAndSubsViewModel variable.
 * The inflate and bind factories follow one path: component-free overloads read
 * DataBindingUtil's mapper and delegate with a null component, and the component overloads pass
 * activity_loves_and_subscriptions to ViewDataBinding and cast the result. A subclass supplies the
 * views through the constructor and implements setViewModel.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.selrevel.R;
import com.selrevel.refactor.lovesandsubscriptions.LovesAndSubsViewModel;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityLovesAndSubscriptionsBinding extends ViewDataBinding {
  public final TextView lovesAmount;

  public final ImageView lovesImg;

  public final ViewPager2 pager;

  public final TextView subsAmount;

  public final ImageView subsImg;

  public final TabLayout tabLayout;

  /**
   * Null until setViewModel runs; the getter returns it as stored.
   */
  protected LovesAndSubsViewModel mViewModel;

  /**
   * There is no root container field here; the six views are assigned by position to the fields of
   * the same name, so the subclass's super call must keep this order.
   */
  public ActivityLovesAndSubscriptionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView lovesAmount, ImageView lovesImg, ViewPager2 pager,
      TextView subsAmount, ImageView subsImg, TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lovesAmount = lovesAmount;
    this.lovesImg = lovesImg;
    this.pager = pager;
    this.subsAmount = subsAmount;
    this.subsImg = subsImg;
    this.tabLayout = tabLayout;
  }

  public abstract void setViewModel(@Nullable LovesAndSubsViewModel viewModel);

  @Nullable
  public LovesAndSubsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityLovesAndSubscriptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ActivityLovesAndSubscriptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass unchanged to inflateInternal with this layout's resource.
    return ((ActivityLovesAndSubscriptionsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_loves_and_subscriptions, root, attachToRoot, component));
  }

  @NonNull
  public static ActivityLovesAndSubscriptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ActivityLovesAndSubscriptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path with a null root and attachToRoot false.
    return ((ActivityLovesAndSubscriptionsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_loves_and_subscriptions, null, false, component));
  }

  public static ActivityLovesAndSubscriptionsBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ActivityLovesAndSubscriptionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Finds the binding for an existing view by this layout's resource id.
    return (ActivityLovesAndSubscriptionsBinding)bind(component, view, R.layout.activity_loves_and_subscriptions);
  }
}
