/*
 * Abstract data-binding base exposing the views of an image list item as public final fields:
 * three ImageViews, four TextViews and one ConstraintLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ImageListItemBinding extends ViewDataBinding {
  public static final int NO_VIEW_ID = 0;

  public final ImageView itemImage;

  public final ImageView itemIcon;

  public final TextView itemTitle;

  public final ImageView itemBadge;

  public final ConstraintLayout itemLayout;

  public final TextView itemSubtitle;

  public final TextView itemCaption;

  public final TextView itemFooter;

  /**
   * All eight views are stored unchanged after the first three arguments go to ViewDataBinding,
   * and being final they cannot be swapped later.
   */
  public ImageListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView itemImage,
      ImageView itemIcon, TextView itemTitle, ImageView itemBadge, ConstraintLayout itemLayout, TextView itemSubtitle,
      TextView itemCaption, TextView itemFooter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemImage = itemImage;
    this.itemIcon = itemIcon;
    this.itemTitle = itemTitle;
    this.itemBadge = itemBadge;
    this.itemLayout = itemLayout;
    this.itemSubtitle = itemSubtitle;
    this.itemCaption = itemCaption;
    this.itemFooter = itemFooter;
  }
}
