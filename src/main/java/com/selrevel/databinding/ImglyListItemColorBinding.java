/*
 * Binds a color swatch item: inflate builds R.layout.imgly_list_item_color and optionally attaches
 * it, then bind resolves colorView and itemOptionIcon under the root. The root RelativeLayout is
 * stored both as rootView and as contentHolder. colorView is looked up first, so when both views
 * are absent the error names colorView.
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

public final class ImglyListItemColorBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * Held as a plain View; bind applies no cast, so any view type under R.id.colorView is accepted.
   */
  public final @NonNull View colorView;

  public final @NonNull RelativeLayout contentHolder;

  public final @NonNull ImageSourceView itemOptionIcon;

  private ImglyListItemColorBinding(@NonNull RelativeLayout rootView, @NonNull View colorView,
      @NonNull RelativeLayout contentHolder, @NonNull ImageSourceView itemOptionIcon) {
    this.rootView = rootView;
    this.colorView = colorView;
    this.contentHolder = contentHolder;
    this.itemOptionIcon = itemOptionIcon;
  }

  @Override
  public @NonNull RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImglyListItemColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImglyListItemColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false plus the manual addView below means a true attachToParent with a null
    // parent throws.
    View root = inflater.inflate(R.layout.imgly_list_item_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImglyListItemColorBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error names the missing view.
    int id;
    missingId: {
      id = R.id.colorView;
      View colorView = ViewBindings.findChildViewById(rootView, R.id.colorView);
      if (colorView == null) {
        break missingId;
      }

      // No id is set for this cast, so a root of another type fails with ClassCastException, not
      // the missing-view message.
      RelativeLayout contentHolder = (RelativeLayout) rootView;

      id = R.id.itemOptionIcon;
      ImageSourceView itemOptionIcon = (ImageSourceView) ViewBindings.findChildViewById(rootView, R.id.itemOptionIcon);
      if (itemOptionIcon == null) {
        break missingId;
      }

      return new ImglyListItemColorBinding((RelativeLayout) rootView, colorView, contentHolder,
          itemOptionIcon);
    }
    // For example, colorView found but itemOptionIcon missing leaves id at R.id.itemOptionIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
