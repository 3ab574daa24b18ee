/*
 * Holds typed references to the video thumbnail list item's root AutoRotateLayout and its
 * contentHolder, image and label children. bind resolves the three children in that order and
 * stops at the first null, throwing a NullPointerException with that view's resource name. The
 * inflate overloads inflate the layout, optionally attach it, and hand the root to bind. Here
 * contentHolder is a separate RelativeLayout child, not the root.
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

import ly.img.android.pesdk.ui.widgets.AutoRotateLayout;
import ly.img.android.pesdk.ui.widgets.ImageSourceView;

/**
 * ViewBinding for {@code imgly_list_item_video_thump.xml}
 */
public final class ImglyListItemVideoThumpBinding implements ViewBinding {
  @NonNull
  private final AutoRotateLayout rootView;

  /**
   * This is found by id under the root, so unlike the root alias in the category icon binding it
   * is a distinct view.
   */
  @NonNull
  public final RelativeLayout contentHolder;

  @NonNull
  public final ImageSourceView image;

  @NonNull
  public final TextView label;

  private ImglyListItemVideoThumpBinding(@NonNull AutoRotateLayout rootView,
      @NonNull RelativeLayout contentHolder, @NonNull ImageSourceView image,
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
  public static ImglyListItemVideoThumpBinding bind(@NonNull View rootView) {
    // This is updated just before each lookup, so the throw below reports the view that was being
    // looked for.
    int id;
    missingId: {
      // The lookups run contentHolder, image, label. Only the first missing view is reported, and
      // later views are not checked.
      id = R.id.contentHolder;
      RelativeLayout contentHolder = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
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

      // The root is cast only after all three lookups succeed, so a missing child is reported
      // before a wrong root type.
      return new ImglyListItemVideoThumpBinding((AutoRotateLayout) rootView, contentHolder, image,
          label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ImglyListItemVideoThumpBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImglyListItemVideoThumpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.imgly_list_item_video_thump, parent, false);
    if (attachToParent) {
      // This requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }
}
