/*
 * Binds the overlay list item layout to typed fields: an AutoRotateLayout root that is also
 * contentHolder, an image, a label and two ImageSourceView markers. The inflate overloads build
 * the tree and delegate to bind. bind looks up four children in a fixed order and throws a
 * NullPointerException naming the first one missing. Every field is final and set once in the
 * private constructor.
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

public final class ImglyListItemOverlayBinding implements ViewBinding {
  private final AutoRotateLayout rootView;

  public final AutoRotateLayout contentHolder;

  public final ImageSourceView image;

  public final TextView label;

  public final ImageSourceView selectedOverlay;

  public final ImageSourceView selectedShuffle;

  private ImglyListItemOverlayBinding(AutoRotateLayout rootView,
      AutoRotateLayout contentHolder, ImageSourceView image,
      TextView label, ImageSourceView selectedOverlay,
      ImageSourceView selectedShuffle) {
    this.rootView = rootView;
    this.contentHolder = contentHolder;
    this.image = image;
    this.label = label;
    this.selectedOverlay = selectedOverlay;
    this.selectedShuffle = selectedShuffle;
  }

  @Override
  public AutoRotateLayout getRoot() {
    return rootView;
  }

  public static ImglyListItemOverlayBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ImglyListItemOverlayBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is a separate step, so bind receives the
    // item root rather than the parent.
    View root = inflater.inflate(R.layout.imgly_list_item_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ImglyListItemOverlayBinding bind(View rootView) {
    // When a required view is missing, id holds its resource id for the exception below.
    int id;
    missingId: {
      // The root is reused as contentHolder, so no lookup is done for it.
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

      // Unlike the folder item, selected_overlay is cast to ImageSourceView here. If image and
      // label are found but this view is absent, the message names R.id.selected_overlay.
      id = R.id.selected_overlay;
      ImageSourceView selectedOverlay = (ImageSourceView) ViewBindings.findChildViewById(rootView, id);
      if (selectedOverlay == null) {
        break missingId;
      }

      id = R.id.selected_shuffle;
      ImageSourceView selectedShuffle = (ImageSourceView) ViewBindings.findChildViewById(rootView, id);
      if (selectedShuffle == null) {
        break missingId;
      }

      return new ImglyListItemOverlayBinding((AutoRotateLayout) rootView, contentHolder, image,
          label, selectedOverlay, selectedShuffle);
    }
    // Only a break reaches this point, so id is set. getResourceName throws
    // Resources.NotFoundException rather than returning null for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
