/*
 * Binds the frame list item layout to typed fields: an AutoRotateLayout root used as both
 * getRoot's result and contentHolder, an image and a label. The inflate overloads create the tree
 * and always route it through bind. bind casts each child and throws naming the first absent id.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrevel.R;

import ly.img.android.pesdk.ui.widgets.AutoRotateLayout;
import ly.img.android.pesdk.ui.widgets.ImageSourceView;

public final class ImglyListItemFrameBinding implements ViewBinding {
  private final AutoRotateLayout rootView;

  public final AutoRotateLayout contentHolder;

  public final ImageSourceView image;

  public final TextView label;

  private ImglyListItemFrameBinding(AutoRotateLayout rootView,
      AutoRotateLayout contentHolder, ImageSourceView image,
      TextView label) {
    this.rootView = rootView;
    this.contentHolder = contentHolder;
    this.image = image;
    this.label = label;
  }

  @Override
  public AutoRotateLayout getRoot() {
    return rootView;
  }

  public static ImglyListItemFrameBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ImglyListItemFrameBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, so bind always receives the item's own
    // root and not the parent.
    View root = inflater.inflate(R.layout.imgly_list_item_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ImglyListItemFrameBinding bind(View rootView) {
    // When a required view is missing, id holds its resource id for the exception below.
    int id;
    missingId: {
      AutoRotateLayout contentHolder = (AutoRotateLayout) rootView;

      id = R.id.image;
      // The result is cast to ImageSourceView, so a view of another type under this id throws
      // ClassCastException instead of failing the null check.
      ImageSourceView image = (ImageSourceView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new ImglyListItemFrameBinding((AutoRotateLayout) rootView, contentHolder, image,
          label);
    }
    // id always holds the failed lookup here, for example R.id.label when image exists but label
    // does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
