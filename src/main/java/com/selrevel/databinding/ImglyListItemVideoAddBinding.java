/*
 * Binds the add-video list item, which has only one required view under its AutoRotateLayout root:
 * a LinearLayout content holder found by id. bind either returns a binding holding the root and
 * that holder, or throws naming the holder's id.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrevel.R;

import ly.img.android.pesdk.ui.widgets.AutoRotateLayout;

public final class ImglyListItemVideoAddBinding implements ViewBinding {
  @NonNull
  private final AutoRotateLayout rootView;

  /**
   * Resolved from R.id.contentHolder by lookup, not by casting the root.
   */
  @NonNull
  public final LinearLayout contentHolder;

  private ImglyListItemVideoAddBinding(@NonNull AutoRotateLayout rootView,
      @NonNull LinearLayout contentHolder) {
    this.rootView = rootView;
    this.contentHolder = contentHolder;
  }

  @Override
  @NonNull
  public AutoRotateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImglyListItemVideoAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImglyListItemVideoAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so inflation never attaches. addView below attaches only when asked, and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.imgly_list_item_video_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImglyListItemVideoAddBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.contentHolder;
      LinearLayout contentHolder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentHolder == null) {
        break missingId;
      }

      return new ImglyListItemVideoAddBinding((AutoRotateLayout) rootView, contentHolder);
    }
    // Reached only when the contentHolder lookup returned null, so the message always names that
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
