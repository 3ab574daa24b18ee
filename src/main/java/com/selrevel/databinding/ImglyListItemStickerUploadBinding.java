/*
 * Binds the sticker upload list item. Unlike the plain sticker item, its content holder is a
 * LinearLayout found by id under the AutoRotateLayout root. bind therefore does three lookups,
 * contentHolder, image and label, in that order, and throws naming the first one that is absent.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrevel.R;

import ly.img.android.pesdk.ui.widgets.AutoRotateLayout;
import ly.img.android.pesdk.ui.widgets.ImageSourceView;

public final class ImglyListItemStickerUploadBinding implements ViewBinding {
  @NonNull
  private final AutoRotateLayout rootView;

  /**
   * Found by id lookup in bind, not by casting the root.
   */
  @NonNull
  public final LinearLayout contentHolder;

  @NonNull
  public final ImageSourceView image;

  @NonNull
  public final TextView label;

  private ImglyListItemStickerUploadBinding(@NonNull AutoRotateLayout rootView,
      @NonNull LinearLayout contentHolder, @NonNull ImageSourceView image,
      @NonNull TextView label) {
    this.rootView = rootView;
    this.contentHolder = contentHolder;
    this.image = image;
    this.label = label;
  }

  @Override
  @NonNull
  public AutoRotateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImglyListItemStickerUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImglyListItemStickerUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.imgly_list_item_sticker_upload, parent, false);
    // Attaching happens only on request, and parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImglyListItemStickerUploadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checked first, so a layout without the holder reports contentHolder even if the other two
      // views are also absent.
      id = R.id.contentHolder;
      LinearLayout contentHolder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentHolder == null) {
        break missingId;
      }

      id = R.id.image;
      ImageSourceView image = (ImageSourceView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has succeeded, so a root that is not an
      // AutoRotateLayout is not rejected until this ClassCastException.
      return new ImglyListItemStickerUploadBinding((AutoRotateLayout) rootView, contentHolder,
          image, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
