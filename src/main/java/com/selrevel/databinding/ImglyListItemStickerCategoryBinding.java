/*
 * Binds the sticker category list item, laid out like the sticker item: an AutoRotateLayout root
 * used as the content holder, plus an ImageSourceView and a TextView label. Callers get an
 * instance only from inflate or bind, because the constructor is private. All fields are final, so
 * the views are fixed once bound.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrevel.R;

import ly.img.android.pesdk.ui.widgets.AutoRotateLayout;
import ly.img.android.pesdk.ui.widgets.ImageSourceView;

public final class ImglyListItemStickerCategoryBinding implements ViewBinding {
  @NonNull
  private final AutoRotateLayout rootView;

  /**
   * Aliases rootView. No lookup is made for it, so it can never be the view reported missing.
   */
  @NonNull
  public final AutoRotateLayout contentHolder;

  @NonNull
  public final ImageSourceView image;

  @NonNull
  public final TextView label;

  private ImglyListItemStickerCategoryBinding(@NonNull AutoRotateLayout rootView,
      @NonNull AutoRotateLayout contentHolder, @NonNull ImageSourceView image,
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
  public static ImglyListItemStickerCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImglyListItemStickerCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching here. When the caller asked for attachment, the root is
    // added with addView below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.imgly_list_item_sticker_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImglyListItemStickerCategoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      AutoRotateLayout contentHolder = (AutoRotateLayout) rootView;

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

      return new ImglyListItemStickerCategoryBinding((AutoRotateLayout) rootView, contentHolder,
          image, label);
    }
    // For example, if only the label is absent, id still holds R.id.label from the second step,
    // and its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
