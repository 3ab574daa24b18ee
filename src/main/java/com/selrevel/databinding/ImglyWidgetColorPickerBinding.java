/*
 * Wraps the inflated color picker layout and gives typed access to its alpha, hue and select
 * views. Every inflate overload ends in bind, and bind also accepts a view tree the caller already
 * has. bind looks up the three required children by id and builds the object only when all are
 * found; otherwise it throws, naming the first id that was missing.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrevel.R;

import ly.img.android.pesdk.ui.widgets.colorpicker.AlphaView;
import ly.img.android.pesdk.ui.widgets.colorpicker.HueView;
import ly.img.android.pesdk.ui.widgets.colorpicker.SelectView;

public final class ImglyWidgetColorPickerBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AlphaView colorPickerAlpha;

  public final HueView colorPickerHue;

  public final SelectView colorPickerSelect;

  private ImglyWidgetColorPickerBinding(LinearLayout rootView,
      AlphaView colorPickerAlpha, HueView colorPickerHue,
      SelectView colorPickerSelect) {
    this.rootView = rootView;
    this.colorPickerAlpha = colorPickerAlpha;
    this.colorPickerHue = colorPickerHue;
    this.colorPickerSelect = colorPickerSelect;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ImglyWidgetColorPickerBinding inflate(LayoutInflater inflater) {
    // With no parent, the layout root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  public static ImglyWidgetColorPickerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the inflater return the layout's own root rather
    // than the parent, which bind casts to LinearLayout; attaching is then done by hand. parent
    // must be non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.imgly_widget_color_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ImglyWidgetColorPickerBinding bind(View rootView) {
    // id holds the view that was looked up last, for the error message
    int id;
    // Each failed lookup breaks out of this block with id still set, so the checks run in order
    // and stop at the first gap. Example: alpha is found but hue is not, so id is
    // R.id.color_picker_hue and the message names that resource.
    missingId: {
      id = R.id.color_picker_alpha;
      AlphaView colorPickerAlpha = (AlphaView) ViewBindings.findChildViewById(rootView, R.id.color_picker_alpha);
      if (colorPickerAlpha == null) {
        break missingId;
      }

      id = R.id.color_picker_hue;
      HueView colorPickerHue = (HueView) ViewBindings.findChildViewById(rootView, R.id.color_picker_hue);
      if (colorPickerHue == null) {
        break missingId;
      }

      id = R.id.color_picker_select;
      SelectView colorPickerSelect = (SelectView) ViewBindings.findChildViewById(rootView, R.id.color_picker_select);
      if (colorPickerSelect == null) {
        break missingId;
      }

      // The root cast runs only after all three lookups succeed, so a missing child is reported
      // before a wrong root type would be.
      return new ImglyWidgetColorPickerBinding((LinearLayout) rootView, colorPickerAlpha,
          colorPickerHue, colorPickerSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
