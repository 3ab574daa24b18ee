/*
 * Declares the typed view fields for the revenue_details_item data-binding layout and the static
 * entry points that create or attach such a binding. The constructor is called by the Impl
 * subclass, which supplies each view and a local field count that it forwards to ViewDataBinding.
 * Every inflate and bind overload ends in ViewDataBinding.inflateInternal or the inherited bind with
 * R.layout.revenue_details_item, then casts the result to this type. The overloads without a
 * component argument first read DataBindingUtil's mapper and then delegate with a null component.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public abstract class RevenueDetailsItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView action;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final ConstraintLayout separator;

  @NonNull
  public final TextView user;

  /**
   * Views arrive in alphabetical field order, not in layout order; the subclass must pick the
   * matching slot for each parameter.
   */
  public RevenueDetailsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView action, TextView amount, TextView date, ImageView icon, LinearLayout linearLayout4,
      ConstraintLayout separator, TextView user) {
    super(_bindingComponent, _root, _localFieldCount);
    this.action = action;
    this.amount = amount;
    this.date = date;
    this.icon = icon;
    this.linearLayout4 = linearLayout4;
    this.separator = separator;
    this.user = user;
  }

  @NonNull
  public static RevenueDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated overload with a null component.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static RevenueDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no root and attachToRoot false.
    return (RevenueDetailsItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.revenue_details_item, null, false, component);
  }

  @NonNull
  public static RevenueDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the caller's root and attach flag through unchanged, with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static RevenueDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (RevenueDetailsItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.revenue_details_item, root, attachToRoot, component);
  }

  @NonNull
  public static RevenueDetailsItemBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static RevenueDetailsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the inherited three-argument bind with this layout's ID; the cast assumes the returned
    // binding belongs to this layout.
    return (RevenueDetailsItemBinding)bind(component, view, R.layout.revenue_details_item);
  }
}
