/*
 * Binds the imgly_panel_tool_text layout, a RelativeLayout root holding a content view and an
 * EditText. inflate produces the tree and passes its root to bind. bind requires contentView and
 * textInputField, casts each found view to its field type, and throws NullPointerException naming
 * the first absent one.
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

public final class ImglyPanelToolTextBinding implements ViewBinding {
  /**
   * The same RelativeLayout as rootView, returned by getRoot.
   */
  private final RelativeLayout root;

  public final RelativeLayout contentView;

  public final RelativeLayout rootView;

  public final EditText textInputField;

  private ImglyPanelToolTextBinding(RelativeLayout root,
      RelativeLayout contentView, RelativeLayout rootView,
      EditText textInputField) {
    this.root = root;
    this.contentView = contentView;
    this.rootView = rootView;
    this.textInputField = textInputField;
  }

  @Override
  public RelativeLayout getRoot() {
    return root;
  }

  public static ImglyPanelToolTextBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ImglyPanelToolTextBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout params. Attachment happens in the next step when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.imgly_panel_tool_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ImglyPanelToolTextBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.contentView;
      RelativeLayout contentView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      RelativeLayout rootView1 = (RelativeLayout) rootView;

      id = R.id.textInputField;
      // The cast to EditText throws ClassCastException if the view under this id is of another
      // type.
      EditText textInputField = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (textInputField == null) {
        break missingId;
      }

      return new ImglyPanelToolTextBinding((RelativeLayout) rootView, contentView, rootView1,
          textInputField);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
