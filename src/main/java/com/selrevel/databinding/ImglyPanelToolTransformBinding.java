/*
 * Binds the imgly_panel_tool_transform layout to typed references for two AutoRotateImageSource
 * views, buttonHorizontalFlip and buttonRotateCCW, and an AdjustSlider, all under a LinearLayout
 * root. inflate creates the tree and hands it to bind. bind checks the two buttons and then slider
 * in that order and builds the binding only if all three are found. A returned object therefore
 * has every field non-null, and root and rootView name the same view.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrevel.R;

import ly.img.android.pesdk.ui.widgets.AdjustSlider;
import ly.img.android.pesdk.ui.widgets.AutoRotateImageSource;

public final class ImglyPanelToolTransformBinding implements ViewBinding {
  private final LinearLayout root;

  public final AutoRotateImageSource buttonHorizontalFlip;

  public final AutoRotateImageSource buttonRotateCCW;

  public final LinearLayout rootView;

  public final AdjustSlider slider;

  private ImglyPanelToolTransformBinding(LinearLayout root,
      AutoRotateImageSource buttonHorizontalFlip,
      AutoRotateImageSource buttonRotateCCW, LinearLayout rootView,
      AdjustSlider slider) {
    this.root = root;
    this.buttonHorizontalFlip = buttonHorizontalFlip;
    this.buttonRotateCCW = buttonRotateCCW;
    this.rootView = rootView;
    this.slider = slider;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static ImglyPanelToolTransformBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ImglyPanelToolTransformBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.imgly_panel_tool_transform, parent, false);
    // attachToParent true with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ImglyPanelToolTransformBinding bind(View rootView) {
    int id;
    // A null result breaks out with id on the view that failed. With both buttons absent, the
    // message names buttonHorizontalFlip.
    missingId: {
      id = R.id.buttonHorizontalFlip;
      AutoRotateImageSource buttonHorizontalFlip =
          (AutoRotateImageSource) ViewBindings.findChildViewById(rootView, id);
      if (buttonHorizontalFlip == null) {
        break missingId;
      }

      id = R.id.buttonRotateCCW;
      AutoRotateImageSource buttonRotateCCW =
          (AutoRotateImageSource) ViewBindings.findChildViewById(rootView, id);
      if (buttonRotateCCW == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root that is not a LinearLayout throws
      // ClassCastException only when both buttons were found.
      LinearLayout rootView1 = (LinearLayout) rootView;

      id = R.id.slider;
      AdjustSlider slider = (AdjustSlider) ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      return new ImglyPanelToolTransformBinding((LinearLayout) rootView, buttonHorizontalFlip,
          buttonRotateCCW, rootView1, slider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
