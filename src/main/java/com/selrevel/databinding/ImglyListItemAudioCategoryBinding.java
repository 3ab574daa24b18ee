/*
 * Binds the audio category list item: inflate builds R.layout.imgly_list_item_audio_category,
 * attaches it to parent only when asked, and bind collects the image and label children. The root
 * AutoRotateLayout serves as both getRoot and contentHolder. Lookups run image then label, and the
 * first one that comes back null stops binding with a NullPointerException naming it.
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

public final class ImglyListItemAudioCategoryBinding implements ViewBinding {
  private final AutoRotateLayout rootView;

  public final @NonNull AutoRotateLayout contentHolder;

  public final @NonNull ImageSourceView image;

  public final @NonNull TextView label;

  private ImglyListItemAudioCategoryBinding(@NonNull AutoRotateLayout rootView,
      @NonNull AutoRotateLayout contentHolder, @NonNull ImageSourceView image,
      @NonNull TextView label) {
    this.rootView = rootView;
    this.contentHolder = contentHolder;
    this.image = image;
    this.label = label;
  }

  @Override
  public @NonNull AutoRotateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImglyListItemAudioCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImglyListItemAudioCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding manually keeps inflation and attachment
    // separate; a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.imgly_list_item_audio_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImglyListItemAudioCategoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error names the missing view.
    int id;
    missingId: {
      // The root is cast first and records no id, so a root of another type throws
      // ClassCastException before any lookup.
      AutoRotateLayout contentHolder = (AutoRotateLayout) rootView;

      id = R.id.image;
      ImageSourceView image = (ImageSourceView) ViewBindings.findChildViewById(rootView, R.id.image);
      if (image == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = (TextView) ViewBindings.findChildViewById(rootView, R.id.label);
      if (label == null) {
        break missingId;
      }

      return new ImglyListItemAudioCategoryBinding((AutoRotateLayout) rootView, contentHolder,
          image, label);
    }
    // If image is found but label is not, id was last set to R.id.label, so the message names
    // label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
