/*
 * Binds the video clip category list item: an AutoRotateLayout root that is also the content
 * holder, holding an ImageSourceView and a TextView label. The two inflate overloads and bind form
 * a chain. inflate produces the root view, and bind turns it into a binding whose fields are all
 * non-null or throws for the first absent child.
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

public final class ImglyListItemVideoClipCategoryBinding implements ViewBinding {
  @NonNull
  private final AutoRotateLayout rootView;

  /**
   * Points at the root itself: only image and label are looked up.
   */
  @NonNull
  public final AutoRotateLayout contentHolder;

  @NonNull
  public final ImageSourceView image;

  @NonNull
  public final TextView label;

  private ImglyListItemVideoClipCategoryBinding(@NonNull AutoRotateLayout rootView,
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
  public static ImglyListItemVideoClipCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImglyListItemVideoClipCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attaching off. With attachToParent true the view is added to parent below, and
    // parent must then not be null.
    View root = inflater.inflate(R.layout.imgly_list_item_video_clip_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImglyListItemVideoClipCategoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      AutoRotateLayout contentHolder = (AutoRotateLayout) rootView;

      id = R.id.image;
      ImageSourceView image = (ImageSourceView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Checked only after image was found, so a missing image is always the one reported, even if
      // the label is absent too.
      id = R.id.label;
      TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new ImglyListItemVideoClipCategoryBinding((AutoRotateLayout) rootView, contentHolder,
          image, label);
    }
    // For example, a layout lacking only the label ends here with id equal to R.id.label, giving a
    // message that ends in id/label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
