/*
 * Wraps the love purchase component layout, whose root is itself the container, in a holder of
 * typed view references. inflate always inflates detached, adds the view to the parent itself if
 * asked, and hands the new view to bind. bind looks up each required child by id and builds the
 * holder, or throws naming the first id it could not find. The class keeps no state beyond its
 * final view fields.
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

public final class LovePurchaseComponentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout button100Loves;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final TextView loveItemName;

  @NonNull
  public final TextView loveItemPrice;

  private LovePurchaseComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout button100Loves, @NonNull ConstraintLayout container,
      @NonNull ImageView imageView10, @NonNull TextView loveItemName,
      @NonNull TextView loveItemPrice) {
    this.rootView = rootView;
    this.button100Loves = button100Loves;
    this.container = container;
    this.imageView10 = imageView10;
    this.loveItemName = loveItemName;
    this.loveItemPrice = loveItemPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LovePurchaseComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LovePurchaseComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view afterwards keeps the parent's layout params while
    // returning the inflated view rather than the parent. Passing attachToParent true needs a
    // non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.love_purchase_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LovePurchaseComponentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name
    int id;
    // Each failed lookup breaks out of this block to the throw below, so the constructor is never
    // reached.
    missingId: {
      id = R.id.button_100_loves;
      ConstraintLayout button100Loves = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (button100Loves == null) {
        break missingId;
      }

      // The root is the container, so it needs no lookup and cannot be missing.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.imageView10;
      ImageView imageView10 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.loveItemName;
      TextView loveItemName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (loveItemName == null) {
        break missingId;
      }

      id = R.id.loveItemPrice;
      TextView loveItemPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (loveItemPrice == null) {
        break missingId;
      }

      return new LovePurchaseComponentBinding((ConstraintLayout) rootView, button100Loves,
          container, imageView10, loveItemName, loveItemPrice);
    }
    // For example, if loveItemName is absent, the earlier lookups have passed and id holds
    // R.id.loveItemName, so that resource name is what the message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
