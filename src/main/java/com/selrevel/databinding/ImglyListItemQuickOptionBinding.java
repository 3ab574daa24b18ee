/*
 * Gives typed access to the quick option list item, whose RelativeLayout root is also the content
 * holder and holds a single ImageSourceView. Inflation always goes through bind, which either
 * returns a binding with every field filled or throws naming the missing child.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrevel.R;

import ly.img.android.pesdk.ui.widgets.ImageSourceView;

public final class ImglyListItemQuickOptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same RelativeLayout as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final RelativeLayout contentHolder;

  @NonNull
  public final ImageSourceView image;

  private ImglyListItemQuickOptionBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentHolder, @NonNull ImageSourceView image) {
    this.rootView = rootView;
    this.contentHolder = contentHolder;
    this.image = image;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImglyListItemQuickOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImglyListItemQuickOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. Attaching is done by hand below, so it happens only
    // after inflation succeeds and only when the caller asks for it.
    View root = inflater.inflate(R.layout.imgly_list_item_quick_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImglyListItemQuickOptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      RelativeLayout contentHolder = (RelativeLayout) rootView;

      id = R.id.image;
      ImageSourceView image = (ImageSourceView) ViewBindings.findChildViewById(rootView, id);
      // With only one required child, id is always R.id.image whenever the exception below is
      // reached.
      if (image == null) {
        break missingId;
      }

      return new ImglyListItemQuickOptionBinding((RelativeLayout) rootView, contentHolder, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
