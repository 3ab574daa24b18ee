/*
 * Holds typed references to the five views of the purchase_loves_viewholder layout and offers
 * static factories to inflate it or bind an existing view to it. Every non-deprecated overload
 * forwards with a null binding component to a deprecated one. That call goes to ViewDataBinding with
 * R.layout.purchase_loves_viewholder, and the result is cast to this type.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public abstract class PurchaseLovesViewholderBinding extends ViewDataBinding {

  public final ConstraintLayout button100Loves;

  public final FrameLayout container;

  public final ImageView imageView10;

  public final TextView loveItemName;

  public final TextView loveItemPrice;

  /**
   * Stores each view in a final field in parameter order; _localFieldCount is passed straight to
   * ViewDataBinding.
   */
  public PurchaseLovesViewholderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout button100Loves, FrameLayout container,
      ImageView imageView10, TextView loveItemName, TextView loveItemPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button100Loves = button100Loves;
    this.container = container;
    this.imageView10 = imageView10;
    this.loveItemName = loveItemName;
    this.loveItemPrice = loveItemPrice;
  }

  /**
   * Forwards to the two-argument bind with a null component.
   */
  public static PurchaseLovesViewholderBinding bind(View view) {
    return bind(view, null);
  }

  public static PurchaseLovesViewholderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * A ClassCastException results if ViewDataBinding returns a binding of another class for this view.
   */
  @Deprecated
  public static PurchaseLovesViewholderBinding bind(View view,
      Object bindingComponent) {
    return (PurchaseLovesViewholderBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.purchase_loves_viewholder);
  }

  @Deprecated
  public static PurchaseLovesViewholderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    return (PurchaseLovesViewholderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.purchase_loves_viewholder, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent: the two-argument form fixes root to null and attachToRoot to false.
   */
  public static PurchaseLovesViewholderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  /**
   * Same inflateInternal call as the four-argument form, with the parent arguments fixed.
   */
  @Deprecated
  public static PurchaseLovesViewholderBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    return (PurchaseLovesViewholderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.purchase_loves_viewholder, null, false, bindingComponent);
  }
}
