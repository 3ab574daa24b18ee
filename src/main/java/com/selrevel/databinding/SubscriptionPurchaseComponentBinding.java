/*
 * Binds the subscription_purchase_component layout: a ConstraintLayout root with one image and
 * four text views, among them a plan name and a plan amount. inflate creates the view tree from
 * the layout resource and passes its root to bind, which resolves every child by id and builds the
 * immutable holder, or throws naming the first missing id. The root serves as both rootView and
 * container.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrevel.R;

public final class SubscriptionPurchaseComponentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imageFanSub1;

  @NonNull
  public final TextView subPlanAmount;

  @NonNull
  public final TextView subPlanName;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView textView27;

  private SubscriptionPurchaseComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView imageFanSub1,
      @NonNull TextView subPlanAmount, @NonNull TextView subPlanName, @NonNull TextView textView26,
      @NonNull TextView textView27) {
    this.rootView = rootView;
    this.container = container;
    this.imageFanSub1 = imageFanSub1;
    this.subPlanAmount = subPlanAmount;
    this.subPlanName = subPlanName;
    this.textView26 = textView26;
    this.textView27 = textView27;
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static SubscriptionPurchaseComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionPurchaseComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the inflated root, not the parent; bind must receive that
    // root. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.subscription_purchase_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionPurchaseComponentBinding bind(@NonNull View rootView) {
    // the id of the view being looked up, reported if it is missing
    int id;
    missingId: {
      // Taken before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than the missing-id message.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Lookups run in a fixed order, with id updated before each; if subPlanAmount is absent the
      // message ends with its resource name, and textView26 and textView27 are never searched.
      id = R.id.image_fan_sub1;
      ImageView imageFanSub1 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.image_fan_sub1);
      if (imageFanSub1 == null) {
        break missingId;
      }

      id = R.id.subPlanAmount;
      TextView subPlanAmount = (TextView) ViewBindings.findChildViewById(rootView, R.id.subPlanAmount);
      if (subPlanAmount == null) {
        break missingId;
      }

      id = R.id.subPlanName;
      TextView subPlanName = (TextView) ViewBindings.findChildViewById(rootView, R.id.subPlanName);
      if (subPlanName == null) {
        break missingId;
      }

      id = R.id.textView26;
      TextView textView26 = (TextView) ViewBindings.findChildViewById(rootView, R.id.textView26);
      if (textView26 == null) {
        break missingId;
      }

      id = R.id.textView27;
      TextView textView27 = (TextView) ViewBindings.findChildViewById(rootView, R.id.textView27);
      if (textView27 == null) {
        break missingId;
      }

      return new SubscriptionPurchaseComponentBinding((ConstraintLayout) rootView, container,
          imageFanSub1, subPlanAmount, subPlanName, textView26, textView27);
    }
    // getResourceName throws Resources.NotFoundException itself if id has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
