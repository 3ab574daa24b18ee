/*
 * Binds the color item layout: inflate creates it from R.layout.imgly_design_color_item,
 * optionally attaches it, and bind resolves the single colorView child. The root FrameLayout is
 * exposed both through getRoot and as contentHolder, and a missing colorView stops bind with a
 * NullPointerException.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrevel.R;

public final class ImglyDesignColorItemBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final @NonNull View colorView;

  public final @NonNull FrameLayout contentHolder;

  private ImglyDesignColorItemBinding(@NonNull FrameLayout rootView, @NonNull View colorView,
      @NonNull FrameLayout contentHolder) {
    this.rootView = rootView;
    this.colorView = colorView;
    this.contentHolder = contentHolder;
  }

  @Override
  public @NonNull FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImglyDesignColorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImglyDesignColorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the binding controls attachment itself; attachToParent true
    // with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.imgly_design_color_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImglyDesignColorItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error names the missing view.
    int id;
    missingId: {
      id = R.id.colorView;
      View colorView = ViewBindings.findChildViewById(rootView, R.id.colorView);
      if (colorView == null) {
        break missingId;
      }

      // contentHolder is the root itself, not a looked-up child, so no id is recorded and a root
      // that is not a FrameLayout fails this cast with ClassCastException.
      FrameLayout contentHolder = (FrameLayout) rootView;

      return new ImglyDesignColorItemBinding((FrameLayout) rootView, colorView, contentHolder);
    }
    // Only colorView can be missing, so this message always names R.id.colorView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
