/*
 * Binds the pipette entry of the color list: inflate builds R.layout.imgly_list_item_color_pipette
 * and optionally attaches it, and bind resolves colorView and itemOptionIcon beneath the root
 * RelativeLayout, which also serves as contentHolder. A returned binding always has all four
 * fields set, and a missing view ends bind with a NullPointerException naming the first id not
 * found.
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

public final class ImglyListItemColorPipetteBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final @NonNull View colorView;

  public final @NonNull RelativeLayout contentHolder;

  /**
   * Typed as RelativeLayout rather than an image view; bind casts the view under
   * R.id.itemOptionIcon to it, so another type there throws ClassCastException.
   */
  public final @NonNull RelativeLayout itemOptionIcon;

  private ImglyListItemColorPipetteBinding(@NonNull RelativeLayout rootView,
      @NonNull View colorView, @NonNull RelativeLayout contentHolder,
      @NonNull RelativeLayout itemOptionIcon) {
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
  public static ImglyListItemColorPipetteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImglyListItemColorPipetteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to addView below, which requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.imgly_list_item_color_pipette, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImglyListItemColorPipetteBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error names the missing view.
    int id;
    missingId: {
      id = R.id.colorView;
      View colorView = ViewBindings.findChildViewById(rootView, R.id.colorView);
      if (colorView == null) {
        break missingId;
      }

      // contentHolder is the root cast, and no id is recorded for the error path, so a wrong root
      // type throws ClassCastException.
      RelativeLayout contentHolder = (RelativeLayout) rootView;

      id = R.id.itemOptionIcon;
      RelativeLayout itemOptionIcon = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.itemOptionIcon);
      if (itemOptionIcon == null) {
        break missingId;
      }

      return new ImglyListItemColorPipetteBinding((RelativeLayout) rootView, colorView,
          contentHolder, itemOptionIcon);
    }
    // Reached only through a break; if colorView is found and itemOptionIcon is not, id is
    // R.id.itemOptionIcon here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
