/*
 * Abstract binding for the activity_monthly_subscriptions layout. It exposes twenty-one views as
 * public final fields: layouts, guidelines, image views and text views. The constructor only
 * stores what it is given, so the subclass decides which inflated view fills which field. Static
 * inflate and bind overloads create instances through ViewDataBinding with the layout id. The
 * non-deprecated overloads forward with a null component.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public abstract class ActivityMonthlySubscriptionsBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout connectionInfoContainer;

  /**
   * The shown subclass fills this from slot 0, the layout root. It is a different view from
   * rootContainer.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Guideline guidelineHor5;

  @NonNull
  public final Guideline guidelineVer;

  @NonNull
  public final Guideline guidelineVer15;

  @NonNull
  public final Guideline guidelineVer50;

  @NonNull
  public final Guideline guidelineVer85;

  @NonNull
  public final TextView draroNia;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final LinearLayout lovePurchaseContainer;

  /**
   * No binding expression writes lovesQty or subscriptionsQty; they are exposed only as view
   * references.
   */
  @NonNull
  public final TextView lovesQty;

  @NonNull
  public final TextView message;

  /**
   * An inner ConstraintLayout (slot 2 in the subclass), not the layout root held by container.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final LinearLayout subscriptionPurchaseContainer;

  @NonNull
  public final TextView subscriptionsQty;

  @NonNull
  public final TextView textView34;

  @NonNull
  public final TextView textView45;

  @NonNull
  public final TextView youCurrentPlan;

  @NonNull
  public final TextView youCurrentPlan10;

  /**
   * Arguments are matched by position to the subclass's super call. Many parameters share a type
   * (seven TextViews, four Guidelines), so swapping two of them still compiles but wires the wrong
   * view to a field.
   */
  public ActivityMonthlySubscriptionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout connectionInfoContainer, ConstraintLayout container,
      Guideline guidelineHor5, Guideline guidelineVer, Guideline guidelineVer15,
      Guideline guidelineVer50, Guideline guidelineVer85, TextView draroNia, ImageView imageView2,
      ImageView imageView3, LinearLayout lovePurchaseContainer, TextView lovesQty, TextView message,
      ConstraintLayout rootContainer, ScrollView scrollView2,
      LinearLayout subscriptionPurchaseContainer, TextView subscriptionsQty, TextView textView34,
      TextView textView45, TextView youCurrentPlan, TextView youCurrentPlan10) {
    super(_bindingComponent, _root, _localFieldCount);
    this.connectionInfoContainer = connectionInfoContainer;
    this.container = container;
    this.guidelineHor5 = guidelineHor5;
    this.guidelineVer = guidelineVer;
    this.guidelineVer15 = guidelineVer15;
    this.guidelineVer50 = guidelineVer50;
    this.guidelineVer85 = guidelineVer85;
    this.draroNia = draroNia;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.lovePurchaseContainer = lovePurchaseContainer;
    this.lovesQty = lovesQty;
    this.message = message;
    this.rootContainer = rootContainer;
    this.scrollView2 = scrollView2;
    this.subscriptionPurchaseContainer = subscriptionPurchaseContainer;
    this.subscriptionsQty = subscriptionsQty;
    this.textView34 = textView34;
    this.textView45 = textView45;
    this.youCurrentPlan = youCurrentPlan;
    this.youCurrentPlan10 = youCurrentPlan10;
  }

  @NonNull
  public static ActivityMonthlySubscriptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with no component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static ActivityMonthlySubscriptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast fails with ClassCastException if the binding produced for this layout id is of
    // another type.
    return (ActivityMonthlySubscriptionsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_monthly_subscriptions, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMonthlySubscriptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching to one.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ActivityMonthlySubscriptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityMonthlySubscriptionsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_monthly_subscriptions, null, false, component);
  }

  @NonNull
  public static ActivityMonthlySubscriptionsBinding bind(@NonNull View view) {
    // Binds an existing view tree, passing no component.
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static ActivityMonthlySubscriptionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an activity_monthly_subscriptions layout, because that layout
    // id drives the lookup and the cast.
    return (ActivityMonthlySubscriptionsBinding)ViewDataBinding.bind(component, view, R.layout.activity_monthly_subscriptions);
  }
}
