/*
 * Exposes the views of share_content_action_sheet_option_item as final typed fields and provides
 * the static entry points that produce them. It has the same nine fields and constructor shape as
 * ShareContentActionSheetItemBinding, but every path names its own layout id, so the two are not
 * interchangeable. Inflation goes through ViewDataBinding.inflateInternal and binding an existing view
 * goes through ViewDataBinding.bind; in both cases the returned object is narrowed to this type.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public abstract class ShareContentActionSheetOptionItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clItemContainer;

  @NonNull
  public final AppCompatImageView ivChecked;

  @NonNull
  public final AppCompatImageView ivConversationAvatar1;

  @NonNull
  public final AppCompatImageView ivConversationAvatar2;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final LinearLayoutCompat llAvatarContainer;

  /**
   * A ConstraintLayout despite the ll prefix; llAvatarContainer and llUserAvatar are the
   * LinearLayoutCompat ones.
   */
  @NonNull
  public final ConstraintLayout llConversationAvatar;

  @NonNull
  public final LinearLayoutCompat llUserAvatar;

  @NonNull
  public final AppCompatTextView tvTitle;

  public ShareContentActionSheetOptionItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clItemContainer, AppCompatImageView ivChecked,
      AppCompatImageView ivConversationAvatar1, AppCompatImageView ivConversationAvatar2,
      AppCompatImageView ivIcon, LinearLayoutCompat llAvatarContainer,
      ConstraintLayout llConversationAvatar, LinearLayoutCompat llUserAvatar,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clItemContainer = clItemContainer;
    this.ivChecked = ivChecked;
    this.ivConversationAvatar1 = ivConversationAvatar1;
    this.ivConversationAvatar2 = ivConversationAvatar2;
    this.ivIcon = ivIcon;
    this.llAvatarContainer = llAvatarContainer;
    this.llConversationAvatar = llConversationAvatar;
    this.llUserAvatar = llUserAvatar;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ShareContentActionSheetOptionItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The only two-argument overload takes (LayoutInflater, Object), so null here is the component
    // and the view is inflated detached with no parent.
    return inflate(inflater, null);
  }

  @NonNull
  public static ShareContentActionSheetOptionItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds a null component and forwards root and attachToRoot as given.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ShareContentActionSheetOptionItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ShareContentActionSheetOptionItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.share_content_action_sheet_option_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ShareContentActionSheetOptionItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Fixes root to null and attachToRoot to false, so the caller has to add the returned root
    // view to a parent itself.
    return (ShareContentActionSheetOptionItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.share_content_action_sheet_option_item, null, false, component);
  }

  public static ShareContentActionSheetOptionItemBinding bind(@NonNull View view) {
    // Forwards to bind(View, Object) with no component.
    return bind(view, null);
  }

  @Deprecated
  public static ShareContentActionSheetOptionItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited bind takes the component first and the layout id last; the cast narrows its
    // result.
    return (ShareContentActionSheetOptionItemBinding)bind(component, view, R.layout.share_content_action_sheet_option_item);
  }
}
