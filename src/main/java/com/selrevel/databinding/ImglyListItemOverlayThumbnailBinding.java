/*
 * Gives typed access to the views of the overlay thumbnail list item, so callers use fields
 * instead of repeated lookups. Both inflate overloads end in bind, which casts the inflated root
 * and finds the label and the two ImageSourceView children by id. Every field is final and set
 * once by the private constructor, so bind is the only way to get an instance.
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

public final class ImglyListItemOverlayThumbnailBinding implements ViewBinding {
  @NonNull
  private final AutoRotateLayout rootView;

  /**
   * The same object as rootView, because bind stores the cast root here instead of looking up a
   * child.
   */
  @NonNull
  public final AutoRotateLayout contentHolder;

  @NonNull
  public final TextView label;

  @NonNull
  public final ImageSourceView selectedOverlay;

  @NonNull
  public final ImageSourceView selectedShuffle;

  private ImglyListItemOverlayThumbnailBinding(@NonNull AutoRotateLayout rootView,
      @NonNull AutoRotateLayout contentHolder, @NonNull TextView label,
      @NonNull ImageSourceView selectedOverlay, @NonNull ImageSourceView selectedShuffle) {
    this.rootView = rootView;
    this.contentHolder = contentHolder;
    this.label = label;
    this.selectedOverlay = selectedOverlay;
    this.selectedShuffle = selectedShuffle;
  }

  @Override
  @NonNull
  public AutoRotateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImglyListItemOverlayThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent forced to false and adds the view afterwards, so parent only
   * supplies layout parameters unless attachToParent is true. Passing true with a null parent
   * throws a NullPointerException at addView.
   */
  @NonNull
  public static ImglyListItemOverlayThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.imgly_list_item_overlay_thumbnail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImglyListItemOverlayThumbnailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // A root of any other type makes this cast throw ClassCastException before any child lookup
      // runs.
      AutoRotateLayout contentHolder = (AutoRotateLayout) rootView;

      id = R.id.label;
      TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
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

      return new ImglyListItemOverlayThumbnailBinding((AutoRotateLayout) rootView, contentHolder,
          label, selectedOverlay, selectedShuffle);
    }
    // Turns the id into its full resource name, in the form package:id/label for a missing label,
    // so the exception names the exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
