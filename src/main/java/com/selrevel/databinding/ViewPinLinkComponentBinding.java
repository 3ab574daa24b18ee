/*
 * Holds typed references to the views of view_pin_link_component, rooted in a LinearLayoutCompat:
 * a link container with an image, title and description text, and a user container with an avatar
 * and a name. The inflate overloads inflate detached, optionally add the root to the parent, and
 * always end in bind. bind looks up seven ids in a fixed order and builds the binding only when
 * all are present. The first absent id stops the search and is reported by resource name in a
 * NullPointerException.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrevel.R;

/**
 * A view binding for {@code view_pin_link_component.xml}.
 *
 * <p>This documents the IDs of {@link View}s that should be present in an inflated layout.
 *
 * <p>Inflated instances of this layout are returned as the direct type of {@link #getRoot}, a
 * {@link LinearLayoutCompat}.
 */
public final class ViewPinLinkComponentBinding implements ViewBinding {
  /**
   * Root returned by getRoot as its concrete LinearLayoutCompat type.
   */
  @NonNull private final LinearLayoutCompat rootView;

  @NonNull public final ConstraintLayout cvPinLinkContainer;

  @NonNull public final AppCompatImageView ivPinLinkUrl;

  /**
   * A plain ImageView, unlike the AppCompatImageView used for the link image; the cast in bind
   * must match the layout's widget or it throws ClassCastException.
   */
  @NonNull public final ImageView ivPinLinkUserAvatar;

  @NonNull public final ConstraintLayout llPinLinkUserContainer;

  @NonNull public final AppCompatTextView tvPinLinkDescription;

  @NonNull public final AppCompatTextView tvPinLinkTitle;

  @NonNull public final AppCompatTextView tvPinLinkUserName;

  /**
   * Private; bind is the only caller and runs it only after all lookups succeed, so every field is
   * non-null.
   */
  private ViewPinLinkComponentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout cvPinLinkContainer, @NonNull AppCompatImageView ivPinLinkUrl,
      @NonNull ImageView ivPinLinkUserAvatar, @NonNull ConstraintLayout llPinLinkUserContainer,
      @NonNull AppCompatTextView tvPinLinkDescription, @NonNull AppCompatTextView tvPinLinkTitle,
      @NonNull AppCompatTextView tvPinLinkUserName) {
    this.rootView = rootView;
    this.cvPinLinkContainer = cvPinLinkContainer;
    this.ivPinLinkUrl = ivPinLinkUrl;
    this.ivPinLinkUserAvatar = ivPinLinkUserAvatar;
    this.llPinLinkUserContainer = llPinLinkUserContainer;
    this.tvPinLinkDescription = tvPinLinkDescription;
    this.tvPinLinkTitle = tvPinLinkTitle;
    this.tvPinLinkUserName = tvPinLinkUserName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPinLinkComponentBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the result is a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPinLinkComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever attachToParent says; adding the view by hand keeps the
    // inflate result as the layout root, which bind needs.
    View root = inflater.inflate(R.layout.view_pin_link_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPinLinkComponentBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so that after a break the message names the one that failed,
    // e.g. if the title view is absent, the first five lookups succeed and the error names
    // tv_pin_link_title.
    int id;
    missingId: {
      id = R.id.cv_pin_link_container;
      ConstraintLayout cvPinLinkContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (cvPinLinkContainer == null) {
        break missingId;
      }

      id = R.id.iv_pin_link_url;
      AppCompatImageView ivPinLinkUrl = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPinLinkUrl == null) {
        break missingId;
      }

      id = R.id.iv_pin_link_user_avatar;
      ImageView ivPinLinkUserAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPinLinkUserAvatar == null) {
        break missingId;
      }

      id = R.id.ll_pin_link_user_container;
      ConstraintLayout llPinLinkUserContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPinLinkUserContainer == null) {
        break missingId;
      }

      id = R.id.tv_pin_link_description;
      AppCompatTextView tvPinLinkDescription = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPinLinkDescription == null) {
        break missingId;
      }

      id = R.id.tv_pin_link_title;
      AppCompatTextView tvPinLinkTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPinLinkTitle == null) {
        break missingId;
      }

      id = R.id.tv_pin_link_user_name;
      AppCompatTextView tvPinLinkUserName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPinLinkUserName == null) {
        break missingId;
      }

      // Reached only when all seven lookups are non-null; the root cast requires a
      // LinearLayoutCompat root.
      return new ViewPinLinkComponentBinding((LinearLayoutCompat) rootView, cvPinLinkContainer,
          ivPinLinkUrl, ivPinLinkUserAvatar, llPinLinkUserContainer, tvPinLinkDescription,
          tvPinLinkTitle, tvPinLinkUserName);
    }
    // getResourceName converts the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
