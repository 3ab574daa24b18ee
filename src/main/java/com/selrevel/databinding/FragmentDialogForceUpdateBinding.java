/*
 * Exposes the five views of the fragment_dialog_force_update layout (a button, two images and two
 * texts), along with static factories. The inflate overloads all end in
 * ViewDataBinding.inflateInternal with this layout id, and the bind overloads end in ViewDataBinding.bind.
 * Each result is cast to this abstract type. The fields are final and set once, so a subclass must
 * pass every view to the constructor.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public abstract class FragmentDialogForceUpdateBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton forceUpdateButton;

  @NonNull
  public final ImageView forceUpdateClose;

  @NonNull
  public final ImageView forceUpdateIcon;

  @NonNull
  public final TextView forceUpdateMessage;

  @NonNull
  public final TextView forceUpdateTitle;

  /**
   * Parameters follow alphabetical field order, and the Impl passes them by position. Reordering
   * fields or parameters would silently swap views of the same type, such as the two ImageViews or
   * the two TextViews, with no compile error.
   */
  public FragmentDialogForceUpdateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton forceUpdateButton, ImageView forceUpdateClose,
      ImageView forceUpdateIcon, TextView forceUpdateMessage, TextView forceUpdateTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.forceUpdateButton = forceUpdateButton;
    this.forceUpdateClose = forceUpdateClose;
    this.forceUpdateIcon = forceUpdateIcon;
    this.forceUpdateMessage = forceUpdateMessage;
    this.forceUpdateTitle = forceUpdateTitle;
  }

  /**
   * inflate(inflater, null) picks the overload whose second parameter is an Object component, so
   * no parent is given and attachToRoot is false.
   */
  @NonNull
  public static FragmentDialogForceUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  /**
   * This varient should be used by Fragments or for Dialog because it will have a specific parent
   * view group to layout
   */
  @NonNull
  public static FragmentDialogForceUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with a null component, keeping root and attachToRoot as
    // given.
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * This varient should be used by Fragments or for Dialog because it will have a specific parent
   * view group to layout
   */
  @Deprecated
  @NonNull
  public static FragmentDialogForceUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentDialogForceUpdateBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dialog_force_update, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentDialogForceUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the returned root view is not attached, so the caller must add it to one.
    return (FragmentDialogForceUpdateBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dialog_force_update, null, false, component);
  }

  /**
   * view is expected to be the root of fragment_dialog_force_update, the layout id sent with it to
   * ViewDataBinding.bind.
   */
  @NonNull
  public static FragmentDialogForceUpdateBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static FragmentDialogForceUpdateBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentDialogForceUpdateBinding)ViewDataBinding.bind(component, view, R.layout.fragment_dialog_force_update);
  }
}
