/*
 * Keeps a thumbnail image, its container and three text views for title, detail and status. The
 * constructor forwards the binding component, root and field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ThumbnailBinding extends ViewDataBinding {

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView statusText;

  /**
   * Five TextView parameters sit in a row, so argument order alone decides which become titleText,
   * detailText and statusText.
   */
  public ThumbnailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView thumbnail, ConstraintLayout container, TextView badgeText, TextView titleText,
      TextView detailText, TextView statusText, TextView countdownText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thumbnail = thumbnail;
    this.container = container;
    this.titleText = titleText;
    this.detailText = detailText;
    this.statusText = statusText;
  }
}
