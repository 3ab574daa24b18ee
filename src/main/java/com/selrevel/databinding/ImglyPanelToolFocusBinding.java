/*
 * Binds the focus tool panel: a LinearLayout root and its SeekSlider seekBar. bind casts the root,
 * looks up seekBar, and throws a NullPointerException with seekBar's resource name if it is
 * missing. The private root and the public rootView always refer to the same view. Both inflate
 * overloads end in bind.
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

import ly.img.android.pesdk.ui.widgets.SeekSlider;

/**
 * ViewBinding for {@code imgly_panel_tool_focus.xml}
 */
public final class ImglyPanelToolFocusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * This is an alias of root, since bind passes the same cast view for both.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SeekSlider seekBar;

  private ImglyPanelToolFocusBinding(@NonNull LinearLayout root, @NonNull LinearLayout rootView,
      @NonNull SeekSlider seekBar) {
    this.root = root;
    this.rootView = rootView;
    this.seekBar = seekBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ImglyPanelToolFocusBinding bind(@NonNull View rootView) {
    // Set before the single lookup, so the failure message always names seekBar.
    int id;
    missingId: {
      // A root of the wrong type fails here with a ClassCastException, ahead of the seekBar check.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.seekBar;
      SeekSlider seekBar = (SeekSlider) ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      // Reached only when seekBar was found. The root is passed twice, as root and as rootView.
      return new ImglyPanelToolFocusBinding((LinearLayout) rootView, rootView_, seekBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ImglyPanelToolFocusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImglyPanelToolFocusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation makes inflate return the layout root, even when parent is
    // non-null.
    View root = inflater.inflate(R.layout.imgly_panel_tool_focus, parent, false);
    if (attachToParent) {
      // This throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }
}
