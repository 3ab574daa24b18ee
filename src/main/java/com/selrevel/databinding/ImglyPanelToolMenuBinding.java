/*
 * Binds the imgly_panel_tool_menu layout, whose only required child is a quick-option
 * HorizontalListView. inflate builds the tree and passes its root to bind. bind returns a binding
 * only when that child is found and otherwise throws NullPointerException naming it.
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

public final class ImglyPanelToolMenuBinding implements ViewBinding {
  private final LinearLayout root;

  public final HorizontalListView quickOptionList;

  /**
   * Refers to the same LinearLayout as root; both come from the one view passed to bind.
   */
  public final LinearLayout rootView;

  private ImglyPanelToolMenuBinding(LinearLayout root,
      HorizontalListView quickOptionList, LinearLayout rootView) {
    this.root = root;
    this.quickOptionList = quickOptionList;
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static ImglyPanelToolMenuBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ImglyPanelToolMenuBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the view comes back unattached while still taking layout params
    // from parent. addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.imgly_panel_tool_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ImglyPanelToolMenuBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.quickOptionList;
      HorizontalListView quickOptionList =
          (HorizontalListView) ViewBindings.findChildViewById(rootView, id);
      // With a single lookup, this break is the only path to the throw, so id there is always
      // quickOptionList.
      if (quickOptionList == null) {
        break missingId;
      }

      LinearLayout rootView1 = (LinearLayout) rootView;

      return new ImglyPanelToolMenuBinding((LinearLayout) rootView, quickOptionList, rootView1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
