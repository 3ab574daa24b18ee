/*
 * Binds a crop mask list item: inflate builds R.layout.imgly_list_item_crop_mask, optionally
 * attaches it, and bind resolves aspectImage and label under the root, keeping the root
 * RelativeLayout as contentHolder. aspectImage is checked before label, and the first one not
 * found aborts bind with a NullPointerException naming its id.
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

import ly.img.android.pesdk.ui.view.CropMaskView;

public final class ImglyListItemCropMaskBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * Typed as CropMaskView; bind casts the view under R.id.aspectImage to it, so the layout must
   * declare that type there.
   */
  public final @NonNull CropMaskView aspectImage;

  public final @NonNull RelativeLayout contentHolder;

  public final @NonNull TextView label;

  private ImglyListItemCropMaskBinding(@NonNull RelativeLayout rootView,
      @NonNull CropMaskView aspectImage, @NonNull RelativeLayout contentHolder,
      @NonNull TextView label) {
    this.rootView = rootView;
    this.aspectImage = aspectImage;
    this.contentHolder = contentHolder;
    this.label = label;
  }

  @Override
  public @NonNull RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImglyListItemCropMaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImglyListItemCropMaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by the addView below rather than by the inflater, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.imgly_list_item_crop_mask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImglyListItemCropMaskBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error names the missing view.
    int id;
    missingId: {
      id = R.id.aspectImage;
      CropMaskView aspectImage = (CropMaskView) ViewBindings.findChildViewById(rootView, R.id.aspectImage);
      if (aspectImage == null) {
        break missingId;
      }

      // No id is recorded for this root cast, so a root of another type throws ClassCastException.
      RelativeLayout contentHolder = (RelativeLayout) rootView;

      id = R.id.label;
      TextView label = (TextView) ViewBindings.findChildViewById(rootView, R.id.label);
      if (label == null) {
        break missingId;
      }

      return new ImglyListItemCropMaskBinding((RelativeLayout) rootView, aspectImage, contentHolder,
          label);
    }
    // For example, if aspectImage is found and label is missing, id is R.id.label when this runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
