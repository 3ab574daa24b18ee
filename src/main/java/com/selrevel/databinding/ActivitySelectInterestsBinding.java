/*
 * View binding for the select-interests layout, whose root view is itself the FrameLayout exposed
 * as container, so rootView and container are always the same object. inflate builds the view tree
 * and then calls bind, which checks for null and casts.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;

import com.selrevel.R;

public final class ActivitySelectInterestsBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FrameLayout container;

  private ActivitySelectInterestsBinding(FrameLayout rootView,
      FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivitySelectInterestsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySelectInterestsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view itself, so bind always receives the layout's own root
    // rather than parent.
    View root = inflater.inflate(R.layout.activity_select_interests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySelectInterestsBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout fails this cast with ClassCastException.
    FrameLayout container = (FrameLayout) rootView;

    return new ActivitySelectInterestsBinding(container, container);
  }
}
