/*
 * Binds the imgly_panel_tool_frame layout to typed references for its quick-option list and float
 * slider. Both inflate overloads end in bind, and callers can also call bind on a root they
 * inflated elsewhere. bind throws rather than return a binding with a missing child, so every
 * field of a returned object is set.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrevel.R;

import ly.img.android.pesdk.ui.widgets.HorizontalListView;
import ly.img.android.pesdk.ui.widgets.ImgLyFloatSlider;

public final class ImglyPanelToolFrameBinding implements ViewBinding {
  /**
   * Same object as rootView; getRoot exposes it typed as LinearLayout.
   */
  private final LinearLayout root;

  public final HorizontalListView quickOptionList;

  public final LinearLayout rootView;

  public final ImgLyFloatSlider seekBar;

  private ImglyPanelToolFrameBinding(LinearLayout root,
      HorizontalListView quickOptionList, LinearLayout rootView,
      ImgLyFloatSlider seekBar) {
    this.root = root;
    this.quickOptionList = quickOptionList;
    this.rootView = rootView;
    this.seekBar = seekBar;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static ImglyPanelToolFrameBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ImglyPanelToolFrameBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params, and
    // the next step attaches it by hand. A null parent with attachToParent true throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.imgly_panel_tool_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ImglyPanelToolFrameBinding bind(View rootView) {
    int id;
    // A failed lookup breaks out with id still on the missing view. If both children are absent,
    // the message names quickOptionList, because it is checked first.
    missingId: {
      id = R.id.quickOptionList;
      HorizontalListView quickOptionList =
          (HorizontalListView) ViewBindings.findChildViewById(rootView, id);
      if (quickOptionList == null) {
        break missingId;
      }

      LinearLayout rootView1 = (LinearLayout) rootView;

      id = R.id.seekBar;
      ImgLyFloatSlider seekBar = (ImgLyFloatSlider) ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      return new ImglyPanelToolFrameBinding((LinearLayout) rootView, quickOptionList, rootView1,
          seekBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
