/*
 * Binds the tool list item, where the AutoRotateLayout root wraps a LinearLayout content holder
 * found by id, beside an ImageSourceView and a TextView label. bind finds contentHolder, image and
 * label in that order and builds the binding only when all three exist. Otherwise it throws a
 * NullPointerException naming the first missing id.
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

public final class ImglyListItemToolBinding implements ViewBinding {
  @NonNull
  private final AutoRotateLayout rootView;

  /**
   * Found by id lookup rather than by casting the root, unlike the layouts whose holder is the
   * root itself.
   */
  @NonNull
  public final LinearLayout contentHolder;

  @NonNull
  public final ImageSourceView image;

  @NonNull
  public final TextView label;

  private ImglyListItemToolBinding(@NonNull AutoRotateLayout rootView,
      @NonNull LinearLayout contentHolder, @NonNull ImageSourceView image,
      @NonNull TextView label) {
    this.rootView = rootView;
    this.contentHolder = contentHolder;
    this.image = image;
    this.label = label;
  }

  @Override
  @NonNull
  public AutoRotateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImglyListItemToolBinding inflate(@NonNull LayoutInflater inflater) {
    // The simple form, with no parent and no attaching, leaves the returned root for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImglyListItemToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.imgly_list_item_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImglyListItemToolBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.contentHolder;
      LinearLayout contentHolder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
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

      // The root is cast only after the three lookups pass, so a wrong root type shows up here as
      // ClassCastException.
      return new ImglyListItemToolBinding((AutoRotateLayout) rootView, contentHolder, image, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
