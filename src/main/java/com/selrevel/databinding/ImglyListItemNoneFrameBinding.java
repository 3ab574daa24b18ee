/*
 * Binds the no-frame list item layout to typed fields with the same shape as the frame item: an
 * AutoRotateLayout root that is also contentHolder, an image and a label. bind requires image,
 * then label. It throws a NullPointerException naming the first one whose lookup came back null.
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

public final class ImglyListItemNoneFrameBinding implements ViewBinding {
  private final AutoRotateLayout rootView;

  public final AutoRotateLayout contentHolder;

  public final ImageSourceView image;

  public final TextView label;

  private ImglyListItemNoneFrameBinding(AutoRotateLayout rootView,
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

  public static ImglyListItemNoneFrameBinding inflate(LayoutInflater inflater) {
    // With a null parent, no container layout params are generated for the root and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  public static ImglyListItemNoneFrameBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot true would return the parent instead, so attaching is done
    // separately to keep bind working on the item root.
    View root = inflater.inflate(R.layout.imgly_list_item_none_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ImglyListItemNoneFrameBinding bind(View rootView) {
    // When a required view is missing, id holds its resource id for the exception below.
    int id;
    missingId: {
      // The cast happens before any lookup, so a wrong root type fails with ClassCastException
      // even if image and label are present.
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

      return new ImglyListItemNoneFrameBinding((AutoRotateLayout) rootView, contentHolder, image,
          label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
