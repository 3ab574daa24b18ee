/*
 * Declares the typed view fields for the campaigns_details_item layout and the static factories
 * that build them. The three non-deprecated factories pass a null component to deprecated
 * overloads, which have the base class inflate or bind R.layout.campaigns_details_item and cast
 * the result. The constructor stores each view once in a final field. The concrete subclass
 * supplies the views in the constructor's parameter order, so that order is part of the contract
 * between the two classes.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public abstract class CampaignsDetailsItemBinding extends ViewDataBinding {
  // views
  public final CardView cardView;

  /**
   * cardViewBackground and container are both ConstraintLayout, so swapping them in the
   * constructor call would still compile but bind the wrong view.
   */
  public final ConstraintLayout cardViewBackground;

  public final ConstraintLayout container;

  public final TextView description;

  public final ImageView love;

  public final LinearLayout remainingBox;

  public final LinearLayout textBox;

  public final TextView title;

  public CampaignsDetailsItemBinding(final Object bindingComponent,
      final View root, final int localFieldCount,
      final CardView cardView, final ConstraintLayout cardViewBackground,
      final ConstraintLayout container, final TextView description,
      final ImageView love, final LinearLayout remainingBox,
      final LinearLayout textBox, final TextView title) {
    super(bindingComponent, root, localFieldCount);
    this.cardView = cardView;
    this.cardViewBackground = cardViewBackground;
    this.container = container;
    this.description = description;
    this.love = love;
    this.remainingBox = remainingBox;
    this.textBox = textBox;
    this.title = title;
  }

  public static CampaignsDetailsItemBinding inflate(final LayoutInflater inflater) {
    // This resolves to the (LayoutInflater, Object) overload, so the root is inflated with no
    // parent and is not attached.
    return inflate(inflater, null);
  }

  public static CampaignsDetailsItemBinding bind(final View root) {
    return bind(root, null);
  }

  public static CampaignsDetailsItemBinding inflate(final LayoutInflater inflater,
      final ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static CampaignsDetailsItemBinding inflate(final LayoutInflater inflater,
      final ViewGroup root, final boolean attachToRoot,
      final Object component) {
    return ((CampaignsDetailsItemBinding)inflateInternal(inflater, R.layout.campaigns_details_item, root, attachToRoot, component));
  }

  @Deprecated
  public static CampaignsDetailsItemBinding inflate(final LayoutInflater inflater,
      final Object component) {
    return ((CampaignsDetailsItemBinding)inflateInternal(inflater, R.layout.campaigns_details_item, null, false, component));
  }

  @Deprecated
  public static CampaignsDetailsItemBinding bind(final View root,
      final Object component) {
    // The cast throws ClassCastException if the base class returns a binding of another type for
    // this layout.
    return ((CampaignsDetailsItemBinding)bind(component, root, R.layout.campaigns_details_item));
  }
}
