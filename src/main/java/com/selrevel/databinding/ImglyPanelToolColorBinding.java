/*
 * Binds the color tool panel: a LinearLayout root and its ColorPickerView colorPicker. bind looks
 * up colorPicker first and throws a NullPointerException naming it if it is absent. Only then is
 * the root cast and stored both as the private root and as the public rootView. The inflate
 * overloads inflate the layout and delegate to bind.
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

import ly.img.android.pesdk.ui.widgets.colorpicker.ColorPickerView;

/**
 * ViewBinding for {@code imgly_panel_tool_color.xml}
 */
public final class ImglyPanelToolColorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ColorPickerView colorPicker;

  /**
   * This is the same object as root, set from the single cast in bind.
   */
  @NonNull
  public final LinearLayout rootView;

  private ImglyPanelToolColorBinding(@NonNull LinearLayout root,
      @NonNull ColorPickerView colorPicker, @NonNull LinearLayout rootView) {
    this.root = root;
    this.colorPicker = colorPicker;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ImglyPanelToolColorBinding bind(@NonNull View rootView) {
    // There is only one lookup, so when the throw is reached this is always R.id.colorPicker.
    int id;
    missingId: {
      id = R.id.colorPicker;
      ColorPickerView colorPicker = (ColorPickerView) ViewBindings.findChildViewById(rootView, id);
      if (colorPicker == null) {
        break missingId;
      }

      // The cast follows the lookup, so a missing colorPicker is reported before a wrong root
      // type.
      LinearLayout rootView_ = (LinearLayout) rootView;

      return new ImglyPanelToolColorBinding((LinearLayout) rootView, colorPicker, rootView_);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ImglyPanelToolColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImglyPanelToolColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the root take parent's layout params while inflate
    // still returns the root for bind.
    View root = inflater.inflate(R.layout.imgly_panel_tool_color, parent, false);
    if (attachToParent) {
      // This requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }
}
