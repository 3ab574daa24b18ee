/*
 * Wraps the root ConstraintLayout of user_skeleton_item_view and its four required child views,
 * found by id, in an immutable holder. Both inflate overloads inflate the layout without attaching
 * it, add it to the parent only on request, and then call bind, which looks up each child in order
 * and fails on the first one missing. The fields are set once in the private constructor, so every
 * instance comes from bind.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrevel.R;
import com.instabug.library.ui.custom.CircularImageView;

/**
 * A view binding class for the root view of R.layout.user_skeleton_item_view
 */
public final class UserSkeletonItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind passes the root, cast to ConstraintLayout, for both.
   */
  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final CircularImageView imageProfile;

  @NonNull
  public final ImageView imageVerified;

  @NonNull
  public final TextView textBio;

  @NonNull
  public final TextView textName;

  private UserSkeletonItemViewBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ConstraintLayout constraint, @NonNull final CircularImageView imageProfile,
      @NonNull final ImageView imageVerified, @NonNull final TextView textBio,
      @NonNull final TextView textName) {
    this.rootView = rootView;
    this.constraint = constraint;
    this.imageProfile = imageProfile;
    this.imageVerified = imageVerified;
    this.textBio = textBio;
    this.textName = textName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserSkeletonItemViewBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserSkeletonItemViewBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating with attachToRoot false returns the new layout itself rather than the parent,
    // which is the view bind needs; the parent is still used for layout parameters.
    final View root = inflater.inflate(R.layout.user_skeleton_item_view, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserSkeletonItemViewBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // A root that is not a ConstraintLayout throws ClassCastException before any lookup.
      final ConstraintLayout constraint = (ConstraintLayout) rootView;
      // id always holds the id currently being looked up, so a break reports that one; if
      // image_profile and image_verified are found but text_bio is not, id is text_bio when the
      // block exits.
      id = R.id.image_profile;
      final CircularImageView imageProfile = (CircularImageView) ViewBindings.findChildViewById(rootView, R.id.image_profile);
      if (imageProfile == null) {
        break missingId;
      }

      id = R.id.image_verified;
      final ImageView imageVerified = (ImageView) ViewBindings.findChildViewById(rootView, R.id.image_verified);
      if (imageVerified == null) {
        break missingId;
      }

      id = R.id.text_bio;
      final TextView textBio = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_bio);
      if (textBio == null) {
        break missingId;
      }

      id = R.id.text_name;
      final TextView textName = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_name);
      if (textName == null) {
        break missingId;
      }

      return new UserSkeletonItemViewBinding((ConstraintLayout) rootView, constraint, imageProfile,
          imageVerified, textBio, textName);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
