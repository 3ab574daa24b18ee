/*
 * Binds the icon variant of the audio category item: after inflating
 * R.layout.imgly_list_item_audio_category_icon, bind takes the root AutoRotateLayout as
 * contentHolder and looks up contentHolder2, image and label in that order. All five fields are
 * final and set once in the private constructor, so a binding exists only when every child was
 * found. The first null lookup ends bind with a NullPointerException.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrevel.R;

import ly.img.android.pesdk.ui.widgets.AutoRotateLayout;
import ly.img.android.pesdk.ui.widgets.ImageSourceView;

public final class ImglyListItemAudioCategoryIconBinding implements ViewBinding {
  private final AutoRotateLayout rootView;

  public final @NonNull AutoRotateLayout contentHolder;

  /**
   * A LinearLayout found by R.id.contentHolder2 inside the root, distinct from contentHolder,
   * which is the root itself.
   */
  public final @NonNull LinearLayout contentHolder2;

  public final @NonNull ImageSourceView image;

  public final @NonNull TextView label;

  private ImglyListItemAudioCategoryIconBinding(@NonNull AutoRotateLayout rootView,
      @NonNull AutoRotateLayout contentHolder, @NonNull LinearLayout contentHolder2,
      @NonNull ImageSourceView image, @NonNull TextView label) {
    this.rootView = rootView;
    this.contentHolder = contentHolder;
    this.contentHolder2 = contentHolder2;
    this.image = image;
    this.label = label;
  }

  @Override
  public @NonNull AutoRotateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImglyListItemAudioCategoryIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImglyListItemAudioCategoryIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; attachment happens next, and only when attachToParent is true,
    // which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.imgly_list_item_audio_category_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImglyListItemAudioCategoryIconBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error names the missing view.
    int id;
    missingId: {
      // No id is recorded for the root, so a wrong root type surfaces as ClassCastException rather
      // than the missing-view message.
      AutoRotateLayout contentHolder = (AutoRotateLayout) rootView;

      id = R.id.contentHolder2;
      LinearLayout contentHolder2 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.contentHolder2);
      if (contentHolder2 == null) {
        break missingId;
      }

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

      return new ImglyListItemAudioCategoryIconBinding((AutoRotateLayout) rootView, contentHolder,
          contentHolder2, image, label);
    }
    // For example, with contentHolder2 and image present but label absent, id holds R.id.label
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
