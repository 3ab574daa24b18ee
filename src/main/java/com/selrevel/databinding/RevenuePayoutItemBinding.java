/*
 * Declares the typed view fields for the revenue_payout_item data-binding layout and the static
 * entry points that create or attach such a binding. The Impl subclass calls the constructor with
 * each view and a local field count, which is forwarded to ViewDataBinding. All inflate and bind
 * overloads end in ViewDataBinding.inflateInternal or the inherited bind with
 * R.layout.revenue_payout_item and cast the result. The overloads without a component argument
 * read DataBindingUtil's mapper first and then delegate with a null component.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public abstract class RevenuePayoutItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView action;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView date;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final ConstraintLayout separator;

  /**
   * The five views come in alphabetical field order, not layout order.
   */
  public RevenuePayoutItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView action, TextView amount, TextView date, LinearLayout linearLayout4,
      ConstraintLayout separator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.action = action;
    this.amount = amount;
    this.date = date;
    this.linearLayout4 = linearLayout4;
    this.separator = separator;
  }

  @NonNull
  public static RevenuePayoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null component, so the item is inflated detached.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static RevenuePayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no root and attachToRoot false.
    return (RevenuePayoutItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.revenue_payout_item, null, false, component);
  }

  @NonNull
  public static RevenuePayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the caller's root and attach flag unchanged, with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static RevenuePayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (RevenuePayoutItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.revenue_payout_item, root, attachToRoot, component);
  }

  @NonNull
  public static RevenuePayoutItemBinding bind(@NonNull View view) {
    // Delegates to the deprecated overload with a null component.
    return bind(view, null);
  }

  @Deprecated
  public static RevenuePayoutItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the inherited three-argument bind with this layout's ID; the cast assumes the returned
    // binding belongs to this layout.
    return (RevenuePayoutItemBinding)bind(component, view, R.layout.revenue_payout_item);
  }
}
