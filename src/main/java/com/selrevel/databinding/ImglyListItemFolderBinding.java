/*
 * Binds the folder list item layout to typed fields: a LinearLayout root holding an
 * AutoRotateLayout content holder, an image, a label and a selected overlay. The inflate overloads
 * build the tree and pass it to bind. bind finds all four children by id in a fixed order and
 * throws naming the first one absent. Unlike most sibling item bindings, contentHolder here is a
 * looked-up child, not the root.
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

public final class ImglyListItemFolderBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AutoRotateLayout contentHolder;

  public final ImageSourceView image;

  public final TextView label;

  /**
   * This is kept as a plain View and bind applies no cast to it, so any view type with that id is
   * accepted.
   */
  public final View selectedOverlay;

  private ImglyListItemFolderBinding(LinearLayout rootView,
      AutoRotateLayout contentHolder, ImageSourceView image,
      TextView label, View selectedOverlay) {
    this.rootView = rootView;
    this.contentHolder = contentHolder;
    this.image = image;
    this.label = label;
    this.selectedOverlay = selectedOverlay;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ImglyListItemFolderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ImglyListItemFolderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.imgly_list_item_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ImglyListItemFolderBinding bind(View rootView) {
    // When a required view is missing, id holds its resource id for the exception below.
    int id;
    missingId: {
      // contentHolder is looked up first, so a layout missing both it and label reports
      // R.id.contentHolder. The order contentHolder, image, label, selected_overlay fixes which id
      // the message names.
      id = R.id.contentHolder;
      AutoRotateLayout contentHolder = (AutoRotateLayout) ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.selected_overlay;
      View selectedOverlay = ViewBindings.findChildViewById(rootView, id);
      if (selectedOverlay == null) {
        break missingId;
      }

      // The root cast happens only after all lookups succeed, so a root that is not a LinearLayout
      // fails with ClassCastException here.
      return new ImglyListItemFolderBinding((LinearLayout) rootView, contentHolder, image, label,
          selectedOverlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
