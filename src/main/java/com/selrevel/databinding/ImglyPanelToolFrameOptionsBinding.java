/*
 * Holds typed references into the imgly_panel_tool_frame_options layout: a horizontal option list
 * and a SeekSlider. The inflate overloads inflate the layout and hand the root to bind. bind finds
 * each child by id, casts it and the root, and builds the object only when every lookup succeeds;
 * otherwise it throws.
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
import ly.img.android.pesdk.ui.widgets.SeekSlider;

public final class ImglyPanelToolFrameOptionsBinding implements ViewBinding {
  private final LinearLayout root;

  public final HorizontalListView quickOptionList;

  public final LinearLayout rootView;

  public final SeekSlider seekBar;

  private ImglyPanelToolFrameOptionsBinding(LinearLayout root,
      HorizontalListView quickOptionList, LinearLayout rootView,
      SeekSlider seekBar) {
    this.root = root;
    this.quickOptionList = quickOptionList;
    this.rootView = rootView;
    this.seekBar = seekBar;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static ImglyPanelToolFrameOptionsBinding inflate(LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  public static ImglyPanelToolFrameOptionsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.imgly_panel_tool_frame_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ImglyPanelToolFrameOptionsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.quickOptionList;
      HorizontalListView quickOptionList =
          (HorizontalListView) ViewBindings.findChildViewById(rootView, id);
      if (quickOptionList == null) {
        break missingId;
      }

      // This cast throws ClassCastException unless the root is a LinearLayout, and it runs only
      // after quickOptionList was found.
      LinearLayout rootView1 = (LinearLayout) rootView;

      id = R.id.seekBar;
      SeekSlider seekBar = (SeekSlider) ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      return new ImglyPanelToolFrameOptionsBinding((LinearLayout) rootView, quickOptionList,
          rootView1, seekBar);
    }
    // Reached only through a break, so id names the first missing child, and getResourceName turns
    // it into the resource name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
