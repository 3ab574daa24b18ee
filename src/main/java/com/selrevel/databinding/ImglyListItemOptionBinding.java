/*
 * Binds the option list item layout to typed fields: an AutoRotateLayout root holding a
 * LinearLayout content holder, an image and a label. Unlike most sibling bindings, contentHolder
 * is a looked-up child rather than the root, so getRoot and contentHolder are different views. The
 * inflate overloads build the tree and delegate to bind, which throws naming the first missing id.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrevel.R;

import ly.img.android.pesdk.ui.widgets.AutoRotateLayout;
import ly.img.android.pesdk.ui.widgets.ImageSourceView;

public final class ImglyListItemOptionBinding implements ViewBinding {
  private final AutoRotateLayout rootView;

  /**
   * This is a child of the root found by R.id.contentHolder. It is typed LinearLayout while the
   * root is an AutoRotateLayout.
   */
  public final LinearLayout contentHolder;

  public final ImageSourceView image;

  public final TextView label;

  private ImglyListItemOptionBinding(AutoRotateLayout rootView,
      LinearLayout contentHolder, ImageSourceView image,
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

  public static ImglyListItemOptionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ImglyListItemOptionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.imgly_list_item_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ImglyListItemOptionBinding bind(View rootView) {
    // When a required view is missing, id holds its resource id for the exception below.
    int id;
    missingId: {
      // The order contentHolder, image, label decides the reported id. If contentHolder is present
      // but image is absent, the message names R.id.image.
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

      // The root cast runs last, after all three children were found.
      return new ImglyListItemOptionBinding((AutoRotateLayout) rootView, contentHolder, image,
          label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
