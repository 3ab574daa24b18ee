/*
 * Binds the imgly_panel_tool_overlay layout to typed references for a mode bar, a modes list and a
 * SeekSlider, with the LinearLayout root exposed as both root and rootView. The inflate overloads
 * inflate the layout and delegate to bind. bind looks up modeBar, modesList and seekBar in that
 * order and throws on the first one absent, so a returned object has no null field.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrevel.R;

import ly.img.android.pesdk.ui.widgets.HorizontalListView;
import ly.img.android.pesdk.ui.widgets.SeekSlider;

public final class ImglyPanelToolOverlayBinding implements ViewBinding {
  private final LinearLayout root;

  public final RelativeLayout modeBar;

  public final HorizontalListView modesList;

  public final LinearLayout rootView;

  public final SeekSlider seekBar;

  private ImglyPanelToolOverlayBinding(LinearLayout root,
      RelativeLayout modeBar, HorizontalListView modesList,
      LinearLayout rootView, SeekSlider seekBar) {
    this.root = root;
    this.modeBar = modeBar;
    this.modesList = modesList;
    this.rootView = rootView;
    this.seekBar = seekBar;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static ImglyPanelToolOverlayBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ImglyPanelToolOverlayBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.imgly_panel_tool_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ImglyPanelToolOverlayBinding bind(View rootView) {
    int id;
    // Lookups run modeBar, then modesList, then seekBar, and a break leaves id at the view that
    // failed. For example, with modesList and seekBar both absent, the message names modesList.
    missingId: {
      id = R.id.modeBar;
      RelativeLayout modeBar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (modeBar == null) {
        break missingId;
      }

      id = R.id.modesList;
      HorizontalListView modesList =
          (HorizontalListView) ViewBindings.findChildViewById(rootView, id);
      if (modesList == null) {
        break missingId;
      }

      // This cast comes after the first two lookups, so a root that is not a LinearLayout throws
      // ClassCastException only once modeBar and modesList exist.
      LinearLayout rootView1 = (LinearLayout) rootView;

      id = R.id.seekBar;
      SeekSlider seekBar = (SeekSlider) ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      return new ImglyPanelToolOverlayBinding((LinearLayout) rootView, modeBar, modesList,
          rootView1, seekBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
