/*
 * Abstract data binding for a row with four ImageViews, four TextViews and a ConstraintLayout.
 * Every view is stored under a field name that differs from its parameter name.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class RowDetailBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView footerText;

  /**
   * Mapping: backImageView to leftIcon, badgeImageView to rightIcon, contentTextView to titleText,
   * fileImageView to arrowIcon, coverImageConstraintLayout to rootLayout, creatorNameTextView to
   * subtitleText, descriptionTextView to valueText and statusTextView to footerText.
   */
  public RowDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImageView, ImageView badgeImageView, TextView contentTextView,
      ImageView fileImageView, ConstraintLayout coverImageConstraintLayout,
      TextView creatorNameTextView, TextView descriptionTextView, TextView statusTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftIcon = backImageView;
    this.rightIcon = badgeImageView;
    this.titleText = contentTextView;
    this.arrowIcon = fileImageView;
    this.rootLayout = coverImageConstraintLayout;
    this.subtitleText = creatorNameTextView;
    this.valueText = descriptionTextView;
    this.footerText = statusTextView;
  }

}
