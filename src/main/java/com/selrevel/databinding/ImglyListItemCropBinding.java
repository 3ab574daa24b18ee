/*
 * Binds a crop ratio list item: inflate builds R.layout.imgly_list_item_crop, optionally attaches
 * it, and bind looks up aspectImage, icon and label under the root. The root RelativeLayout is
 * reused as contentHolder. Lookups run aspectImage, icon, label, and the first null one stops bind
 * with a NullPointerException naming its id, so the private constructor only ever receives
 * non-null views.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrevel.R;

import ly.img.android.pesdk.ui.view.CropAspectView;
import ly.img.android.pesdk.ui.widgets.ImageSourceView;

public final class ImglyListItemCropBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * Must be a CropAspectView in the layout under R.id.aspectImage, since any other type fails the
   * cast in bind.
   */
  public final @NonNull CropAspectView aspectImage;

  public final @NonNull RelativeLayout contentHolder;

  public final @NonNull ImageSourceView icon;

  public final @NonNull TextView label;

  private ImglyListItemCropBinding(@NonNull RelativeLayout rootView,
      @NonNull CropAspectView aspectImage, @NonNull RelativeLayout contentHolder,
      @NonNull ImageSourceView icon, @NonNull TextView label) {
    this.rootView = rootView;
    this.aspectImage = aspectImage;
    this.contentHolder = contentHolder;
    this.icon = icon;
    this.label = label;
  }

  @Override
  public @NonNull RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImglyListItemCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImglyListItemCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false leaves attachment to the explicit addView below, which throws if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.imgly_list_item_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImglyListItemCropBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error names the missing view.
    int id;
    missingId: {
      id = R.id.aspectImage;
      CropAspectView aspectImage = (CropAspectView) ViewBindings.findChildViewById(rootView, R.id.aspectImage);
      if (aspectImage == null) {
        break missingId;
      }

      // The root is cast between lookups and records no id, so a wrong root type gives
      // ClassCastException.
      RelativeLayout contentHolder = (RelativeLayout) rootView;

      id = R.id.icon;
      ImageSourceView icon = (ImageSourceView) ViewBindings.findChildViewById(rootView, R.id.icon);
      if (icon == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = (TextView) ViewBindings.findChildViewById(rootView, R.id.label);
      if (label == null) {
        break missingId;
      }

      return new ImglyListItemCropBinding((RelativeLayout) rootView, aspectImage, contentHolder,
          icon, label);
    }
    // With aspectImage present and icon absent, id is R.id.icon and label is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
