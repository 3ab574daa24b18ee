/*
 * Abstract binding that stores four ImageView references given by a subclass and adds no variables
 * or binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The four images of user_post_item, named after their ids in the order VideoThumbnailBinding passes them.
 */
public abstract class QuadImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView selrevelLogo;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView userImage;

  @NonNull
  public final ImageView videoIndicator;

  public QuadImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView selrevelLogo, ImageView image, ImageView userImage, ImageView videoIndicator) {
    // _localFieldCount tells ViewDataBinding how many observables the subclass will track.
    super(_bindingComponent, _root, _localFieldCount);
    this.selrevelLogo = selrevelLogo;
    this.image = image;
    this.userImage = userImage;
    this.videoIndicator = videoIndicator;
  }
}
