/*
 * Holds typed references to the views of the share_content_action_sheet_item layout and offers
 * static ways to obtain them. Every inflate overload funnels into ViewDataBinding.inflateInternal with
 * that layout id, and both bind overloads funnel into ViewDataBinding.bind with the same id, so
 * callers get back an instance whose public fields are already set. The fields are final and
 * assigned once in the constructor, which a concrete subclass calls after locating each view.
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

public abstract class ShareContentActionSheetItemBinding extends ViewDataBinding {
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
   * Declared as a ConstraintLayout, unlike llUserAvatar and llAvatarContainer, which are
   * LinearLayoutCompat; go by the type, not the prefix.
   */
  @NonNull
  public final ConstraintLayout llConversationAvatar;

  @NonNull
  public final LinearLayoutCompat llUserAvatar;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Takes every view already resolved; _localFieldCount goes to ViewDataBinding unchanged, and the
   * subclass passes 0 here.
   */
  public ShareContentActionSheetItemBinding(Object _bindingComponent, View _root,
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
  public static ShareContentActionSheetItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With two arguments this resolves to the deprecated (inflater, Object) overload, so the view
    // is inflated with no parent, not attached, and with a null component.
    return inflate(inflater, null);
  }

  @NonNull
  public static ShareContentActionSheetItemBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with a null component; root and attachToRoot are
    // passed through unchanged.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ShareContentActionSheetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on inflateInternal returning a binding for this layout id; an object of any
    // other type would raise ClassCastException here.
    return (ShareContentActionSheetItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.share_content_action_sheet_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ShareContentActionSheetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ShareContentActionSheetItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.share_content_action_sheet_item, null, false, component);
  }

  public static ShareContentActionSheetItemBinding bind(@NonNull View view) {
    // Resolves to bind(View, Object) with a null component.
    return bind(view, null);
  }

  @Deprecated
  public static ShareContentActionSheetItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls the inherited three-argument bind with the component first and this layout id last,
    // then narrows the result to this type.
    return (ShareContentActionSheetItemBinding)bind(component, view, R.layout.share_content_action_sheet_item);
  }
}
