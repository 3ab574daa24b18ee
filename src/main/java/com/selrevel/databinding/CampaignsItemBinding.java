/*
 * Declares the typed fields for the seventeen views of the campaigns_item layout and the static
 * factories that produce the binding. The public inflate and bind overloads forward a null
 * component to deprecated overloads. In those overloads the base class inflates or binds
 * R.layout.campaigns_item, and the result is cast to this type. The constructor assigns each field
 * once in its parameter order, and the concrete subclass must pass the views in that same order.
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

public abstract class CampaignsItemBinding extends ViewDataBinding {
  // views
  public final ImageView arrow;

  public final TextView bonusLovesDescription;

  public final TextView bonusLovesTitle;

  public final CardView cardView;

  public final ConstraintLayout cardViewBackground;

  public final ConstraintLayout container;

  public final TextView description;

  public final TextView expiresDate;

  public final ImageView love;

  public final TextView quantity;

  public final TextView remaining;

  public final LinearLayout remainingBox;

  /**
   * separator is a ConstraintLayout, as are container, cardViewBackground and titleContainer, so
   * any two of these four can be swapped in the constructor call without a compile error.
   */
  public final ConstraintLayout separator;

  public final LinearLayout textBox;

  public final TextView title;

  public final TextView titleCategory;

  public final ConstraintLayout titleContainer;

  /**
   * Parameters follow the field names alphabetically. Eight of them are TextView, so a misordered
   * TextView argument still compiles and binds text to the wrong view.
   */
  public CampaignsItemBinding(final Object bindingComponent,
      final View root, final int localFieldCount,
      final ImageView arrow, final TextView bonusLovesDescription,
      final TextView bonusLovesTitle, final CardView cardView,
      final ConstraintLayout cardViewBackground, final ConstraintLayout container,
      final TextView description, final TextView expiresDate,
      final ImageView love, final TextView quantity,
      final TextView remaining, final LinearLayout remainingBox,
      final ConstraintLayout separator, final LinearLayout textBox,
      final TextView title, final TextView titleCategory,
      final ConstraintLayout titleContainer) {
    super(bindingComponent, root, localFieldCount);
    this.arrow = arrow;
    this.bonusLovesDescription = bonusLovesDescription;
    this.bonusLovesTitle = bonusLovesTitle;
    this.cardView = cardView;
    this.cardViewBackground = cardViewBackground;
    this.container = container;
    this.description = description;
    this.expiresDate = expiresDate;
    this.love = love;
    this.quantity = quantity;
    this.remaining = remaining;
    this.remainingBox = remainingBox;
    this.separator = separator;
    this.textBox = textBox;
    this.title = title;
    this.titleCategory = titleCategory;
    this.titleContainer = titleContainer;
  }

  public static CampaignsItemBinding inflate(final LayoutInflater inflater) {
    // This resolves to inflate(LayoutInflater, Object) with a null component, so no parent is
    // given to the inflation.
    return inflate(inflater, null);
  }

  public static CampaignsItemBinding bind(final View root) {
    return bind(root, null);
  }

  public static CampaignsItemBinding inflate(final LayoutInflater inflater,
      final ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static CampaignsItemBinding inflate(final LayoutInflater inflater,
      final ViewGroup root, final boolean attachToRoot,
      final Object component) {
    return ((CampaignsItemBinding)inflateInternal(inflater, R.layout.campaigns_item, root, attachToRoot, component));
  }

  @Deprecated
  public static CampaignsItemBinding inflate(final LayoutInflater inflater,
      final Object component) {
    return ((CampaignsItemBinding)inflateInternal(inflater, R.layout.campaigns_item, null, false, component));
  }

  @Deprecated
  public static CampaignsItemBinding bind(final View root, final Object component) {
    // The cast throws ClassCastException if the base class returns a binding of another type for
    // R.layout.campaigns_item.
    return ((CampaignsItemBinding)bind(component, root, R.layout.campaigns_item));
  }
}
