/*
 * Exposes the eight views of like_interaction_item: a profile image, username and profession
 * texts, follow and unfollow buttons with their labels, and the ConstraintLayout container. Its
 * static factories create the binding through ViewDataBinding, using inflateInternal for a new tree or
 * bind for an existing view. They always pass R.layout.like_interaction_item and cast the result
 * to this type. The overloads without a component pass null to the deprecated ones, which make the
 * ViewDataBinding call.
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
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public abstract class LikeInteractionItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView buttonFollow;

  @NonNull
  public final ImageView buttonUnfollow;

  @NonNull
  public final TextView profession;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final ConstraintLayout roomLoveHistoryItemContainer;

  @NonNull
  public final TextView textFollow;

  @NonNull
  public final TextView textUnfollow;

  @NonNull
  public final TextView username;

  /**
   * Parameters come in alphabetical field order rather than layout order, so a subclass must pass
   * each view in this exact position. A swap of the two ImageView buttons or of the TextView
   * labels would still compile.
   */
  public LikeInteractionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView buttonFollow, ImageView buttonUnfollow, TextView profession, ImageView profileImage,
      ConstraintLayout roomLoveHistoryItemContainer, TextView textFollow, TextView textUnfollow,
      TextView username) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonFollow = buttonFollow;
    this.buttonUnfollow = buttonUnfollow;
    this.profession = profession;
    this.profileImage = profileImage;
    this.roomLoveHistoryItemContainer = roomLoveHistoryItemContainer;
    this.textFollow = textFollow;
    this.textUnfollow = textUnfollow;
    this.username = username;
  }

  @NonNull
  public static LikeInteractionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static LikeInteractionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent and attach flag are passed on unchanged. The two-argument overload below passes
    // null and false instead.
    return (LikeInteractionItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.like_interaction_item, root, attachToRoot, component);
  }

  @NonNull
  public static LikeInteractionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static LikeInteractionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (LikeInteractionItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.like_interaction_item, null, false, component);
  }

  public static LikeInteractionItemBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static LikeInteractionItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree by layout id instead of inflating. The cast throws
    // ClassCastException if ViewDataBinding returns a binding of another type.
    return (LikeInteractionItemBinding)ViewDataBinding.bind(component, view, R.layout.like_interaction_item);
  }
}
