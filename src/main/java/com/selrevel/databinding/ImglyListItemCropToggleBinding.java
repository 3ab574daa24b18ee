/*
 * Binds the crop-toggle list item layout to typed final fields. Either inflate overload builds the
 * view tree and passes its root to bind. bind looks up each required child by id, casts it, and
 * throws a NullPointerException naming the first id it could not find. The root RelativeLayout is
 * both getRoot's result and contentHolder, so those two always refer to the same view.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrevel.R;

import ly.img.android.pesdk.ui.view.CropAspectView;
import ly.img.android.pesdk.ui.widgets.ImageSourceView;

public final class ImglyListItemCropToggleBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final CropAspectView aspectImage;

  public final RelativeLayout contentHolder;

  public final ImageSourceView icon;

  public final TextView label;

  public final ImageSourceView selectedShuffle;

  private ImglyListItemCropToggleBinding(RelativeLayout rootView,
      CropAspectView aspectImage, RelativeLayout contentHolder,
      ImageSourceView icon, TextView label,
      ImageSourceView selectedShuffle) {
    this.rootView = rootView;
    this.aspectImage = aspectImage;
    this.contentHolder = contentHolder;
    this.icon = icon;
    this.label = label;
    this.selectedShuffle = selectedShuffle;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ImglyListItemCropToggleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ImglyListItemCropToggleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by hand below, so
    // attachToParent true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.imgly_list_item_crop_toggle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ImglyListItemCropToggleBinding bind(View rootView) {
    // When a required view is missing, id holds its resource id for the exception below.
    int id;
    // Lookups run in the order aspectImage, icon, label, selected_shuffle. The first null result
    // breaks out with id still holding that view's id, so if icon is found but label is not, the
    // message names R.id.label.
    missingId: {
      id = R.id.aspectImage;
      CropAspectView aspectImage = (CropAspectView) ViewBindings.findChildViewById(rootView, id);
      if (aspectImage == null) {
        break missingId;
      }

      // The root itself is the content holder, so the cast throws ClassCastException if the layout
      // root is not a RelativeLayout.
      RelativeLayout contentHolder = (RelativeLayout) rootView;

      id = R.id.icon;
      ImageSourceView icon = (ImageSourceView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.selected_shuffle;
      ImageSourceView selectedShuffle = (ImageSourceView) ViewBindings.findChildViewById(rootView, id);
      if (selectedShuffle == null) {
        break missingId;
      }

      return new ImglyListItemCropToggleBinding((RelativeLayout) rootView, aspectImage,
          contentHolder, icon, label, selectedShuffle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
