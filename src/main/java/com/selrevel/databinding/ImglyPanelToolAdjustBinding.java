/*
 * Binds the adjust tool panel: a LinearLayout root plus a HorizontalListView quickOptionList and a
 * SeekSlider seekBar. bind checks quickOptionList, then casts the root, then checks seekBar. The
 * first null lookup ends in a NullPointerException naming that id. The private root and the public
 * rootView are set from the same view, so they are one object. Both inflate overloads funnel into
 * bind.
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
 * ViewBinding for {@code imgly_panel_tool_adjust.xml}
 */
public final class ImglyPanelToolAdjustBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final HorizontalListView quickOptionList;

  /**
   * This is the same object as root, giving public field access to what getRoot() returns.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SeekSlider seekBar;

  /**
   * Only bind calls this, and it always passes the same view as root and rootView.
   */
  private ImglyPanelToolAdjustBinding(@NonNull LinearLayout root,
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
  public static ImglyPanelToolAdjustBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.quickOptionList;
      HorizontalListView quickOptionList =
          (HorizontalListView) ViewBindings.findChildViewById(rootView, id);
      if (quickOptionList == null) {
        break missingId;
      }

      // The cast sits between the two lookups. A missing quickOptionList is reported before a
      // wrong root type, but a wrong root type fails before seekBar is looked up.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.seekBar;
      SeekSlider seekBar = (SeekSlider) ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      return new ImglyPanelToolAdjustBinding((LinearLayout) rootView, quickOptionList, rootView_,
          seekBar);
    }
    // For example, if seekBar is absent, id was set to R.id.seekBar just before its lookup, and
    // that is the name resolved here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ImglyPanelToolAdjustBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImglyPanelToolAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params. Adding the view is left to the attachToParent
    // branch.
    View root = inflater.inflate(R.layout.imgly_panel_tool_adjust, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }
}
