/*
 * Binds the video clip list item, whose root is a SquareContainer that also serves as the content
 * holder and contains one ImageSourceView. Inflation goes through bind, which casts the root and
 * finds the image. If the image is absent, bind throws with its resource name.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrevel.R;

import ly.img.android.pesdk.ui.panels.SquareContainer;
import ly.img.android.pesdk.ui.widgets.ImageSourceView;

public final class ImglyListItemVideoClipBinding implements ViewBinding {
  @NonNull
  private final SquareContainer rootView;

  /**
   * The same SquareContainer as rootView, because bind stores the cast root in both fields.
   */
  @NonNull
  public final SquareContainer contentHolder;

  @NonNull
  public final ImageSourceView image;

  private ImglyListItemVideoClipBinding(@NonNull SquareContainer rootView,
      @NonNull SquareContainer contentHolder, @NonNull ImageSourceView image) {
    this.rootView = rootView;
    this.contentHolder = contentHolder;
    this.image = image;
  }

  @Override
  @NonNull
  public SquareContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static ImglyListItemVideoClipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImglyListItemVideoClipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled after inflation, so parent only provides layout parameters unless
    // the caller asks to attach.
    View root = inflater.inflate(R.layout.imgly_list_item_video_clip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImglyListItemVideoClipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // A root that is not a SquareContainer fails here with ClassCastException, before the image
      // lookup.
      SquareContainer contentHolder = (SquareContainer) rootView;

      id = R.id.image;
      ImageSourceView image = (ImageSourceView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      return new ImglyListItemVideoClipBinding((SquareContainer) rootView, contentHolder, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
