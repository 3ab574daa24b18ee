/*
 * Exposes the two TextViews of the item_terms_and_cond layout and supplies static factories that
 * build such a binding. Every factory ends in a ViewDataBinding call with R.layout.item_terms_and_cond
 * and casts the result to this type. That call is inflateInternal when a fresh view tree is
 * needed, or bind when the tree already exists. The overloads without a component argument pass
 * null on to the deprecated overloads that take one, so both routes reach the same ViewDataBinding
 * calls.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public abstract class ItemTermsAndCondBinding extends ViewDataBinding {
  @NonNull
  public final TextView bulletPoint;

  @NonNull
  public final TextView itemTermsAndCond;

  /**
   * Keeps both views as final fields after ViewDataBinding has taken the component, root and local
   * field count. Subclasses hand in views they have already found, so nothing here searches the
   * tree or checks for null.
   */
  public ItemTermsAndCondBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bulletPoint, TextView itemTermsAndCond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bulletPoint = bulletPoint;
    this.itemTermsAndCond = itemTermsAndCond;
  }

  @NonNull
  public static ItemTermsAndCondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ItemTermsAndCondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast throws ClassCastException if ViewDataBinding returns a binding of another type for this
    // layout id.
    return (ItemTermsAndCondBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_terms_and_cond, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTermsAndCondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ItemTermsAndCondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null as parent and false as the attach flag, so this overload never takes a parent.
    return (ItemTermsAndCondBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_terms_and_cond, null, false, component);
  }

  public static ItemTermsAndCondBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ItemTermsAndCondBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTermsAndCondBinding)ViewDataBinding.bind(component, view, R.layout.item_terms_and_cond);
  }
}
