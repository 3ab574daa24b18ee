/*
 * Binds the brush tool panel: a LinearLayout root, a HorizontalListView quickOptionList and a
 * SeekSlider seekBar. bind looks up quickOptionList, casts the root, and looks up seekBar. If
 * either lookup yields null, it throws a NullPointerException naming that view's resource. The
 * root is stored both privately for getRoot and publicly as rootView. The inflate overloads
 * inflate the layout and pass its root to bind.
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

import ly.img.android.pesdk.ui.widgets.HorizontalListView;
import ly.img.android.pesdk.ui.widgets.SeekSlider;

/**
 * ViewBinding for {@code imgly_panel_tool_brush.xml}
 */
public final class ImglyPanelToolBrushBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final HorizontalListView quickOptionList;

  /**
   * This is the same view as root, because bind supplies one cast object for both.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SeekSlider seekBar;

  /**
   * Reachable only from bind, after both child lookups have succeeded.
   */
  private ImglyPanelToolBrushBinding(@NonNull LinearLayout root,
      @NonNull HorizontalListView quickOptionList, @NonNull LinearLayout rootView,
      @NonNull SeekSlider seekBar) {
    this.root = root;
    this.quickOptionList = quickOptionList;
    this.rootView = rootView;
    this.seekBar = seekBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ImglyPanelToolBrushBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup, so the failure message matches the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.quickOptionList;
      HorizontalListView quickOptionList =
          (HorizontalListView) ViewBindings.findChildViewById(rootView, id);
      if (quickOptionList == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws a ClassCastException here, after quickOptionList
      // is found and before seekBar is checked.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.seekBar;
      SeekSlider seekBar = (SeekSlider) ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      return new ImglyPanelToolBrushBinding((LinearLayout) rootView, quickOptionList, rootView_,
          seekBar);
    }
    // For example, if quickOptionList is absent, the block is left at once with id equal to
    // R.id.quickOptionList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ImglyPanelToolBrushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImglyPanelToolBrushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation means the returned view is the layout root, not parent.
    View root = inflater.inflate(R.layout.imgly_panel_tool_brush, parent, false);
    if (attachToParent) {
      // When attachToParent is true, a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }
}
