/*
 * Binds the imgly_panel_tool_text_option layout to a typed reference for its quick-option
 * HorizontalListView, exposing the RelativeLayout root as both root and rootView. The inflate
 * overloads delegate to bind, which needs the root to be a RelativeLayout containing that list.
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

public final class ImglyPanelToolTextOptionBinding implements ViewBinding {
  private final RelativeLayout root;

  public final HorizontalListView quickOptionList;

  /**
   * Refers to the view passed to bind, the same object as root.
   */
  public final RelativeLayout rootView;

  private ImglyPanelToolTextOptionBinding(RelativeLayout root,
      HorizontalListView quickOptionList, RelativeLayout rootView) {
    this.root = root;
    this.quickOptionList = quickOptionList;
    this.rootView = rootView;
  }

  @Override
  public RelativeLayout getRoot() {
    return root;
  }

  public static ImglyPanelToolTextOptionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ImglyPanelToolTextOptionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's own root rather than parent;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.imgly_panel_tool_text_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ImglyPanelToolTextOptionBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.quickOptionList;
      HorizontalListView quickOptionList =
          (HorizontalListView) ViewBindings.findChildViewById(rootView, id);
      // There is only one required view, so when the throw is reached, id is quickOptionList and
      // its resource name fills the message.
      if (quickOptionList == null) {
        break missingId;
      }

      RelativeLayout rootView1 = (RelativeLayout) rootView;

      return new ImglyPanelToolTextOptionBinding((RelativeLayout) rootView, quickOptionList,
          rootView1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
