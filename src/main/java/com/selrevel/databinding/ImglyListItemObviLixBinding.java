/*
 * Binds the text design list item: an AutoRotateLayout root that is its own content holder and
 * holds three ImageSourceView children, the design image plus the selected overlay and selected
 * shuffle views. The inflate overloads pass the inflated root to bind. bind finds the three
 * children in a fixed order and fails on the first one absent, so an instance always has every
 * field non-null.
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

import ly.img.android.pesdk.ui.widgets.AutoRotateLayout;
import ly.img.android.pesdk.ui.widgets.ImageSourceView;

public final class ImglyListItemObviLixBinding implements ViewBinding {
  @NonNull
  private final AutoRotateLayout rootView;

  /**
   * The same object as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final AutoRotateLayout contentHolder;

  @NonNull
  public final ImageSourceView image;

  @NonNull
  public final ImageSourceView selectedOverlay;

  @NonNull
  public final ImageSourceView selectedShuffle;

  private ImglyListItemObviLixBinding(@NonNull AutoRotateLayout rootView,
      @NonNull AutoRotateLayout contentHolder, @NonNull ImageSourceView image,
      @NonNull ImageSourceView selectedOverlay, @NonNull ImageSourceView selectedShuffle) {
    this.rootView = rootView;
    this.contentHolder = contentHolder;
    this.image = image;
    this.selectedOverlay = selectedOverlay;
    this.selectedShuffle = selectedShuffle;
  }

  @Override
  @NonNull
  public AutoRotateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImglyListItemObviLixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImglyListItemObviLixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then attached by hand only when attachToParent is true. A true flag with
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.imgly_list_item_text_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImglyListItemObviLixBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      AutoRotateLayout contentHolder = (AutoRotateLayout) rootView;

      // The lookup order image, selected_overlay, selected_shuffle decides which id is reported
      // when more than one view is missing. With both selected views absent, the message names
      // selected_overlay.
      id = R.id.image;
      ImageSourceView image = (ImageSourceView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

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

      return new ImglyListItemObviLixBinding((AutoRotateLayout) rootView, contentHolder, image,
          selectedOverlay, selectedShuffle);
    }
    // Turns the numeric id left in id into its resource name, in the form package:id/entry, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
