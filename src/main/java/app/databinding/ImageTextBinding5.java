/*
 * Abstract data-binding base that keeps four of the eight views its constructor receives, under
 * field names that differ from the parameter names.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding5 extends ViewDataBinding {
  public final ImageView iconImage;

  public final ImageView iconImageSecondary;

  public final TextView subtitleText;

  public final TextView valueText;

  /**
   * leadingImage becomes iconImage, trailingImage becomes iconImageSecondary and trailingText
   * becomes valueText. captionText, secondaryImage, thumbnailImage and progressSpinner are not
   * stored in any field.
   */
  public ImageTextBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      TextView captionText, ImageView leadingImage, ImageView secondaryImage, ImageView thumbnailImage,
      ImageView trailingImage, TextView subtitleText, TextView progressSpinner, TextView trailingText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = leadingImage;
    this.iconImageSecondary = trailingImage;
    this.subtitleText = subtitleText;
    this.valueText = trailingText;
  }
}
