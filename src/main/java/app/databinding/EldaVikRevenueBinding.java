/*
 * Abstract binding that keeps references to the views of a revenue layout: header and description
 * text, several image views, a divider, a scroll container, a custom EldaVikRevenue card and a
 * nested ProfileFeedBinding. It declares no variables and no binding logic; a subclass passes the
 * views in.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.selrevel.ui.switchloverevenue.EldaVikRevenue;

public abstract class EldaVikRevenueBinding extends ViewDataBinding {
  @NonNull
  public final TextView captionPaymentAmount;

  @NonNull
  public final View divider;

  /**
   * A nested binding, so the included layout's views are reached through its own fields rather
   * than from here.
   */
  @NonNull
  public final ProfileFeedBinding guideContent;

  @NonNull
  public final TextView imageButton;

  @NonNull
  public final ImageView imageFour;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageSeven;

  @NonNull
  public final ImageView imageSix;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final RelativeLayout loveRevenue;

  @NonNull
  public final ImageView plain;

  @NonNull
  public final EldaVikRevenue revenueCard;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final NestedScrollView verticalDivider;

  @NonNull
  public final TextView txtDescription;

  /**
   * Parameter order differs from field order, so a subclass must match its arguments to this
   * signature, not to the field list.
   */
  public EldaVikRevenueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ImageView imageFour, ConstraintLayout headerLayout,
      ImageView imageOne, TextView captionPaymentAmount, View divider, ConstraintLayout contentLayout,
      TextView imageButton, Guideline guideline, ImageView imageSeven, EldaVikRevenue revenueCard,
      ImageView imageSix, RelativeLayout loveRevenue, ImageView imageThree,
      NestedScrollView verticalDivider, ImageView imageTwo, ImageView plain,
      ProfileFeedBinding guideContent, TextView txtHeader, TextView txtDescription) {
    // _localFieldCount tells ViewDataBinding how many observables the subclass will track.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageFour = imageFour;
    this.imageOne = imageOne;
    this.captionPaymentAmount = captionPaymentAmount;
    this.divider = divider;
    this.imageButton = imageButton;
    this.imageSeven = imageSeven;
    this.revenueCard = revenueCard;
    this.imageSix = imageSix;
    this.loveRevenue = loveRevenue;
    this.imageThree = imageThree;
    this.verticalDivider = verticalDivider;
    this.imageTwo = imageTwo;
    this.plain = plain;
    this.guideContent = guideContent;
    this.txtHeader = txtHeader;
    this.txtDescription = txtDescription;
  }
}
