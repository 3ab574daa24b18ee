/*
 * Binds the imgly_panel_tool_text_design layout: a RelativeLayout root with a content view, a
 * HorizontalListView of text colors and an EditText. Both inflate overloads route through bind.
 * bind looks up contentView, rv_text_colors and textInputField in that order, casts the root to
 * RelativeLayout, and only then constructs the binding, so no field of a returned object is null.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrevel.R;

import ly.img.android.pesdk.ui.widgets.HorizontalListView;

public final class ImglyPanelToolObviLixBinding implements ViewBinding {
  private final RelativeLayout root;

  public final RelativeLayout contentView;

  public final RelativeLayout rootView;

  /**
   * Bound from the id rv_text_colors, whose spelling differs from this field name.
   */
  public final HorizontalListView rvTextColors;

  public final EditText textInputField;

  private ImglyPanelToolObviLixBinding(RelativeLayout root,
      RelativeLayout contentView, RelativeLayout rootView,
      HorizontalListView rvTextColors, EditText textInputField) {
    this.root = root;
    this.contentView = contentView;
    this.rootView = rootView;
    this.rvTextColors = rvTextColors;
    this.textInputField = textInputField;
  }

  @Override
  public RelativeLayout getRoot() {
    return root;
  }

  public static ImglyPanelToolObviLixBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ImglyPanelToolObviLixBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.imgly_panel_tool_text_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ImglyPanelToolObviLixBinding bind(View rootView) {
    int id;
    // Each null lookup breaks here with id left at that view. For example, if rv_text_colors and
    // textInputField are both missing, the exception names rv_text_colors, since it is checked
    // first.
    missingId: {
      id = R.id.contentView;
      RelativeLayout contentView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      // Throws ClassCastException for a root that is not a RelativeLayout, but only after
      // contentView was found.
      RelativeLayout rootView1 = (RelativeLayout) rootView;

      id = R.id.rv_text_colors;
      HorizontalListView rvTextColors =
          (HorizontalListView) ViewBindings.findChildViewById(rootView, id);
      if (rvTextColors == null) {
        break missingId;
      }

      id = R.id.textInputField;
      EditText textInputField = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (textInputField == null) {
        break missingId;
      }

      return new ImglyPanelToolObviLixBinding((RelativeLayout) rootView, contentView, rootView1,
          rvTextColors, textInputField);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
