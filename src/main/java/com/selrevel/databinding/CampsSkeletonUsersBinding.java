/*
 * Wraps the root LinearLayout of camps_skeleton_users. No child view gets a field, so binding only
 * checks the root for null and casts it.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;

import com.selrevel.R;

public final class CampsSkeletonUsersBinding implements ViewBinding {
  private final LinearLayout rootView;

  private CampsSkeletonUsersBinding(final LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CampsSkeletonUsersBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // parent must be non-null when attachToParent is true, because addView is called on it.
    final View root = inflater.inflate(R.layout.camps_skeleton_users, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CampsSkeletonUsersBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CampsSkeletonUsersBinding bind(final View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout makes this cast throw ClassCastException.
    return new CampsSkeletonUsersBinding((LinearLayout) rootView);
  }
}
