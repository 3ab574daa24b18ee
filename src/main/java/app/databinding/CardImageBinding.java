/*
 * Abstract data-binding base for a layout built around a CardView. Its constructor takes seven
 * views, forwards only its first three arguments to ViewDataBinding and keeps none of the views as
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardImageBinding extends ViewDataBinding {
  public CardImageBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView actionCardImage,
      TextView captionText, CardView descriptionCard, ImageView descriptionThumbnail, ImageView descriptionImage,
      ProgressBar progressBar, TextView progressSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
