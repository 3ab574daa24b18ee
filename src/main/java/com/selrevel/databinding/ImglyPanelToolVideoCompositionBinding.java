/*
 * Binds the imgly_panel_tool_video_composition layout to typed references for a quick-option
 * HorizontalListView and a TrimSlider under a LinearLayout root. Both inflate overloads end in
 * bind. bind finds quickOptionList and then trimSlider by id and throws NullPointerException
 * naming the first one missing, so a returned binding never holds a null child.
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
import ly.img.android.pesdk.ui.widgets.TrimSlider;

public final class ImglyPanelToolVideoCompositionBinding implements ViewBinding {
  /**
   * Same view as rootView, returned typed by getRoot.
   */
  private final LinearLayout root;

  public final HorizontalListView quickOptionList;

  public final LinearLayout rootView;

  public final TrimSlider trimSlider;

  private ImglyPanelToolVideoCompositionBinding(LinearLayout root,
      HorizontalListView quickOptionList, LinearLayout rootView,
      TrimSlider trimSlider) {
    this.root = root;
    this.quickOptionList = quickOptionList;
    this.rootView = rootView;
    this.trimSlider = trimSlider;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static ImglyPanelToolVideoCompositionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ImglyPanelToolVideoCompositionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; the view is attached below when attachToParent is
    // set.
    View root = inflater.inflate(R.layout.imgly_panel_tool_video_composition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ImglyPanelToolVideoCompositionBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.quickOptionList;
      HorizontalListView quickOptionList =
          (HorizontalListView) ViewBindings.findChildViewById(rootView, id);
      if (quickOptionList == null) {
        break missingId;
      }

      LinearLayout rootView1 = (LinearLayout) rootView;

      id = R.id.trimSlider;
      TrimSlider trimSlider = (TrimSlider) ViewBindings.findChildViewById(rootView, id);
      if (trimSlider == null) {
        break missingId;
      }

      return new ImglyPanelToolVideoCompositionBinding((LinearLayout) rootView, quickOptionList,
          rootView1, trimSlider);
    }
    // id holds the lookup that failed, and getResourceName converts it to the resource name
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
