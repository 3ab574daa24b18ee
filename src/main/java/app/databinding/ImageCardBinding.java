/*
 * Abstract data-binding base exposing the views of an image card as public final fields: four
 * ImageViews, four TextViews and two ConstraintLayouts, all supplied by a concrete subclass
 * through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ImageCardBinding extends ViewDataBinding {
  public static final int NO_VIEW_ID = 0;

  public final ImageView cardImage;

  public final ImageView cardIcon;

  public final ConstraintLayout cardLayout;

  public final TextView cardTitle;

  public final ImageView cardThumb;

  public final ImageView cardBadge;

  public final TextView cardSubtitle;

  public final TextView cardCaption;

  public final ConstraintLayout cardFooter;

  public final TextView cardFooterText;

  /**
   * Stores all ten views exactly as passed, after the first three arguments go to ViewDataBinding.
   * The fields are final, so no view can be replaced after construction.
   */
  public ImageCardBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView cardImage,
      ImageView cardIcon, ConstraintLayout cardLayout, TextView cardTitle, ImageView cardThumb, ImageView cardBadge,
      TextView cardSubtitle, TextView cardCaption, ConstraintLayout cardFooter, TextView cardFooterText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardImage = cardImage;
    this.cardIcon = cardIcon;
    this.cardLayout = cardLayout;
    this.cardTitle = cardTitle;
    this.cardThumb = cardThumb;
    this.cardBadge = cardBadge;
    this.cardSubtitle = cardSubtitle;
    this.cardCaption = cardCaption;
    this.cardFooter = cardFooter;
    this.cardFooterText = cardFooterText;
  }
}
