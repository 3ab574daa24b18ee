/*
 * Wraps the component_button layout in a view binding that holds two ImageViews and a TextView.
 * inflate adds the layout's views straight into a required parent and then binds that parent, so
 * the binding's root is the parent itself. bind looks up each child by id in a fixed order and
 * fails with the resource name of the first one it cannot find.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrevel.R;

public final class ComponentButtonBinding implements ViewBinding {
  private final View rootView;

  public final ImageView iconButtonLeft;

  public final ImageView iconButtonRight;

  public final TextView textButton;

  private ComponentButtonBinding(View rootView, ImageView iconButtonLeft,
      ImageView iconButtonRight, TextView textButton) {
    this.rootView = rootView;
    this.iconButtonLeft = iconButtonLeft;
    this.iconButtonRight = iconButtonRight;
    this.textButton = textButton;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ComponentButtonBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // A null parent is rejected up front because the layout is inflated directly into it, and the
    // parent then serves as the binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.component_button, parent);
    return bind(parent);
  }

  public static ComponentButtonBinding bind(View rootView) {
    // id holds the first required view that could not be found
    int id;
    missingId: {
      id = R.id.iconButtonLeft;
      ImageView iconButtonLeft = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconButtonLeft == null) {
        break missingId;
      }

      id = R.id.iconButtonRight;
      ImageView iconButtonRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconButtonRight == null) {
        break missingId;
      }

      id = R.id.textButton;
      TextView textButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textButton == null) {
        break missingId;
      }

      return new ComponentButtonBinding(rootView, iconButtonLeft, iconButtonRight, textButton);
    }
    // Reached only through break missingId, so id names the first lookup that came back null; for
    // example, it holds textButton when both icons were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
