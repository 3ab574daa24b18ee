/*
 * Binds the camps_single_user_skeleton layout, whose root is a ShimmerFrameLayout holding two
 * image views and two LinearLayouts. inflate builds the tree and can add it to a parent, then bind
 * finds the four children by id in a fixed order and builds the binding. A missing child stops
 * binding with an exception that names its id.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.selrevel.R;

public final class CampsSingleUserSkeletonBinding implements ViewBinding {
  private final ShimmerFrameLayout rootView;

  public final ImageView ivAvatar;

  public final ImageView ivButton;

  public final LinearLayout llDisplayName;

  public final LinearLayout llUsername;

  /**
   * This is the same object as rootView, because bind passes the root for both.
   */
  public final ShimmerFrameLayout skeleton;

  private CampsSingleUserSkeletonBinding(final ShimmerFrameLayout rootView,
      final ImageView ivAvatar, final ImageView ivButton,
      final LinearLayout llDisplayName, final LinearLayout llUsername,
      final ShimmerFrameLayout skeleton) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivButton = ivButton;
    this.llDisplayName = llDisplayName;
    this.llUsername = llUsername;
    this.skeleton = skeleton;
  }

  @Override
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  public static CampsSingleUserSkeletonBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // Inflates without attaching, so parent only supplies layout params. The addView call
    // afterwards needs a non-null parent whenever attachToParent is true.
    final View root = inflater.inflate(R.layout.camps_single_user_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CampsSingleUserSkeletonBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CampsSingleUserSkeletonBinding bind(final View rootView) {
    int id;
    // Because id is set before each lookup, a break leaves it holding the id of the first missing
    // view. For example, if llDisplayName is absent, the message names llDisplayName's resource
    // and llUsername is never searched.
    missingId: {
      id = R.id.ivAvatar;
      final ImageView ivAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivButton;
      final ImageView ivButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivButton == null) {
        break missingId;
      }

      id = R.id.llDisplayName;
      final LinearLayout llDisplayName = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llDisplayName == null) {
        break missingId;
      }

      id = R.id.llUsername;
      final LinearLayout llUsername = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llUsername == null) {
        break missingId;
      }

      final ShimmerFrameLayout skeleton = (ShimmerFrameLayout) rootView;

      return new CampsSingleUserSkeletonBinding((ShimmerFrameLayout) rootView, ivAvatar, ivButton,
          llDisplayName, llUsername, skeleton);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
