/*
 * Binds the component_switch_revenue_loves layout, whose root ConstraintLayout is also exposed as
 * container, along with a heart ImageView and a switch TextView. inflate builds the view tree
 * without attaching it and adds it to the parent only when asked. It then hands the root to bind,
 * which finds the children by id and throws an error naming the first missing one.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrevel.R;

public final class ComponentSwitchRevenueLovesBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout container;

  public final ImageView ivHeart;

  public final TextView tvSwitch;

  private ComponentSwitchRevenueLovesBinding(ConstraintLayout rootView,
      ConstraintLayout container, ImageView ivHeart,
      TextView tvSwitch) {
    this.rootView = rootView;
    this.container = container;
    this.ivHeart = ivHeart;
    this.tvSwitch = tvSwitch;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ComponentSwitchRevenueLovesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ComponentSwitchRevenueLovesBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from the parent
    // while this method keeps control of the add step. With attachToParent true, a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.component_switch_revenue_loves, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ComponentSwitchRevenueLovesBinding bind(View rootView) {
    // Casting before any lookup means a root that is not a ConstraintLayout throws
    // ClassCastException rather than the missing-view error.
    ConstraintLayout container = (ConstraintLayout) rootView;

    // id holds the first required view that could not be found
    int id;
    missingId: {
      id = R.id.ivHeart;
      ImageView ivHeart = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHeart == null) {
        break missingId;
      }

      id = R.id.tvSwitch;
      TextView tvSwitch = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSwitch == null) {
        break missingId;
      }

      return new ComponentSwitchRevenueLovesBinding((ConstraintLayout) rootView, container, ivHeart,
          tvSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
