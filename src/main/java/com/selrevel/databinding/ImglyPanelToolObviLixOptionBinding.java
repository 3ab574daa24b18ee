/*
 * Binds the imgly_panel_tool_text_design_option layout, a RelativeLayout root with a single
 * required quick-option HorizontalListView. inflate creates the tree, attaches it if asked, and
 * hands the root to bind. bind returns a binding only when the list is present and otherwise
 * throws NullPointerException with the id's resource name.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrevel.R;

import ly.img.android.pesdk.ui.widgets.HorizontalListView;

public final class ImglyPanelToolObviLixOptionBinding implements ViewBinding {
  private final RelativeLayout root;

  public final HorizontalListView quickOptionList;

  /**
   * Same object as root.
   */
  public final RelativeLayout rootView;

  private ImglyPanelToolObviLixOptionBinding(RelativeLayout root,
      HorizontalListView quickOptionList, RelativeLayout rootView) {
    this.root = root;
    this.quickOptionList = quickOptionList;
    this.rootView = rootView;
  }

  @Override
  public RelativeLayout getRoot() {
    return root;
  }

  public static ImglyPanelToolObviLixOptionBinding inflate(LayoutInflater inflater) {
    // Passes a null parent and false, so no container is touched and the root gets no container
    // layout params.
    return inflate(inflater, null, false);
  }

  public static ImglyPanelToolObviLixOptionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.imgly_panel_tool_text_design_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ImglyPanelToolObviLixOptionBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.quickOptionList;
      HorizontalListView quickOptionList =
          (HorizontalListView) ViewBindings.findChildViewById(rootView, id);
      if (quickOptionList == null) {
        break missingId;
      }

      // This cast runs after the list lookup, so a root of another type throws ClassCastException
      // here rather than the missing-view exception.
      RelativeLayout rootView1 = (RelativeLayout) rootView;

      return new ImglyPanelToolObviLixOptionBinding((RelativeLayout) rootView, quickOptionList,
          rootView1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
