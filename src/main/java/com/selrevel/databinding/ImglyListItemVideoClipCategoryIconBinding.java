/*
 * Wraps the view tree of the video clip category icon list item and holds typed references to its
 * root and three child views. Instances come only from bind. bind finds each required child by id
 * and throws a NullPointerException naming the first one it cannot find. Both inflate overloads
 * inflate the layout and then pass its root to bind. The root doubles as contentHolder, so both
 * always refer to the same AutoRotateLayout.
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

/**
 * ViewBinding for {@code imgly_list_item_video_clip_category_icon.xml}
 */
public final class ImglyListItemVideoClipCategoryIconBinding implements ViewBinding {
  @NonNull
  private final AutoRotateLayout rootView;

  /**
   * This is the same object as rootView, because bind fills it by casting the root itself rather
   * than by a child lookup.
   */
  @NonNull
  public final AutoRotateLayout contentHolder;

  @NonNull
  public final LinearLayout contentHolder2;

  @NonNull
  public final ImageSourceView image;

  @NonNull
  public final TextView label;

  /**
   * Private, so bind is the only caller, and every reference it gets has already passed its null
   * check.
   */
  private ImglyListItemVideoClipCategoryIconBinding(@NonNull AutoRotateLayout rootView,
      @NonNull AutoRotateLayout contentHolder,
      @NonNull LinearLayout contentHolder2, @NonNull ImageSourceView image,
      @NonNull TextView label) {
    this.rootView = rootView;
    this.contentHolder = contentHolder;
    this.contentHolder2 = contentHolder2;
    this.image = image;
    this.label = label;
  }

  @Override
  @NonNull
  public AutoRotateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImglyListItemVideoClipCategoryIconBinding bind(@NonNull View rootView) {
    // This is assigned before each lookup, so when a lookup returns null and the block is left, id
    // still names the view being sought.
    int id;
    missingId: {
      // A root of any other type fails here with a ClassCastException, before any child is
      // checked, and not with the missing-view exception.
      AutoRotateLayout contentHolder = (AutoRotateLayout)rootView;

      id = R.id.contentHolder2;
      LinearLayout contentHolder2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentHolder2 == null) {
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

      return new ImglyListItemVideoClipCategoryIconBinding((AutoRotateLayout) rootView,
          contentHolder, contentHolder2, image, label);
    }
    // This is reached only through a break. For example, if label is absent, id is still
    // R.id.label and the message ends with label's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ImglyListItemVideoClipCategoryIconBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImglyListItemVideoClipCategoryIconBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from parent
    // without adding the view, so the inflater returns the layout's own root for bind.
    View root = inflater.inflate(R.layout.imgly_list_item_video_clip_category_icon, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }
}
