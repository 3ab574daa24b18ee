/*
 * Wraps the selrevel_simple_spinner_item layout, whose root is itself a TextView, so the binding
 * holds only that one view; both inflate overloads build the view and hand it to bind, which casts
 * it.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

import com.selrevel.R;

public final class SelrevelSimpleSpinnerItemBinding implements ViewBinding {
  private final TextView rootView;

  private SelrevelSimpleSpinnerItemBinding(TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  public static SelrevelSimpleSpinnerItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SelrevelSimpleSpinnerItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is done by addView below, so
    // attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.selrevel_simple_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SelrevelSimpleSpinnerItemBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails here with ClassCastException.
    return new SelrevelSimpleSpinnerItemBinding((TextView) rootView);
  }
}
