/*
 * Exposes the root and five image views of a discover item layout, and offers inflate to create it
 * from R.layout.user_direct_voice_in_discover_item. The constructor takes six image views and
 * seven guidelines. It keeps neither the guidelines nor imageLength.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

/**
 * Represents the List item layout.
 */
public abstract class MediaItemBinding extends ViewDataBinding {
  public static final int DEFAULT = 0x0;
  public final ConstraintLayout root;
  public final ImageView selrevelAudioTag;
  public final ImageView image;
  public final ImageView userImageBack;
  public final ImageView userImageCenter;
  public final ImageView userImageFront;

  public MediaItemBinding(
      Object bindingComponent,
      View root,
      int localFieldCount,
      ConstraintLayout root1,
      ImageView imageLength,
      ImageView imageTop,
      Guideline horizontalStartLeft,
      Guideline horizontalEndLeft,
      Guideline verticalStartLeft,
      Guideline horizontalStartRight,
      Guideline horizontalEndRight,
      Guideline verticalEndLeft,
      Guideline verticalStartRight,
      ImageView imageBottom,
      ImageView imageLeft,
      ImageView imageRight,
      ImageView imageCenter) {
    super(bindingComponent, root, localFieldCount);
    this.root = root1;
    // Field names and argument names differ. imageTop goes to selrevelAudioTag and imageBottom to
    // image, while imageLeft, imageRight and imageCenter go to the three user image fields.
    this.selrevelAudioTag = imageTop;
    this.image = imageBottom;
    this.userImageBack = imageLeft;
    this.userImageCenter = imageRight;
    this.userImageFront = imageCenter;
  }

  public static MediaItemBinding inflate(android.view.LayoutInflater inflater) {
    // No parent is given and attachToRoot is false, so the returned root view is not attached to
    // any container.
    return ViewDataBinding.inflateInternal(inflater, com.selrevel.R.layout.user_direct_voice_in_discover_item, null, false, null);
  }
}
