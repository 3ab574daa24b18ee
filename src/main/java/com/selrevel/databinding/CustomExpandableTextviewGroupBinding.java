/*
 * Binds custom_expandable_textview_group, whose LinearLayout root also serves as the container
 * field, along with one TextView. inflate creates the tree detached and attaches it to the parent
 * when requested. bind casts the root and finds the TextView by id, throwing with the resource
 * name when it is missing.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrevel.R;

public final class CustomExpandableTextviewGroupBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout container;

  public final TextView tv;

  private CustomExpandableTextviewGroupBinding(LinearLayout rootView,
      LinearLayout container, TextView tv) {
    this.rootView = rootView;
    this.container = container;
    this.tv = tv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CustomExpandableTextviewGroupBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CustomExpandableTextviewGroupBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_expandable_textview_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CustomExpandableTextviewGroupBinding bind(View rootView) {
    // The same root object is stored twice, as rootView and container, so both fields always refer
    // to one LinearLayout; a root of another type throws ClassCastException here.
    LinearLayout container = (LinearLayout) rootView;

    // id holds the first required view that could not be found
    int id;
    missingId: {
      id = R.id.tv;
      TextView tv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      return new CustomExpandableTextviewGroupBinding((LinearLayout) rootView, container, tv);
    }
    // Reached only via break, when the tv lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
