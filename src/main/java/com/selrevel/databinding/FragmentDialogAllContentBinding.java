/*
 * Exposes the single RecyclerView of the fragment_dialog_all_content layout, along with static
 * factories that create the binding or attach it to an existing view. Every inflate overload ends
 * in ViewDataBinding.inflateInternal with this layout id, and both bind overloads end in
 * ViewDataBinding.bind. Each result is cast to this abstract type.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.R;

public abstract class FragmentDialogAllContentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvItems;

  /**
   * Stores rvItems as given, with no null check, while _localFieldCount goes straight to
   * ViewDataBinding.
   */
  public FragmentDialogAllContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvItems) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvItems = rvItems;
  }

  /**
   * inflate(inflater, null) resolves to the overload that takes an Object component, so no parent
   * is used and the root is not attached.
   */
  @NonNull
  public static FragmentDialogAllContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  /**
   * This varient should be used by Fragments or for Dialog because it will have a specific parent
   * view group to layout
   */
  @NonNull
  public static FragmentDialogAllContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with a null component; root and attachToRoot pass through unchanged.
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * This varient should be used by Fragments or for Dialog because it will have a specific parent
   * view group to layout
   */
  @Deprecated
  @NonNull
  public static FragmentDialogAllContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentDialogAllContentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dialog_all_content, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentDialogAllContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Root is fixed to null and attachToRoot to false, so the caller must add the returned root
    // view to a parent itself.
    return (FragmentDialogAllContentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dialog_all_content, null, false, component);
  }

  /**
   * view should be the root of a fragment_dialog_all_content layout, since that layout id is
   * passed with it to ViewDataBinding.bind.
   */
  @NonNull
  public static FragmentDialogAllContentBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static FragmentDialogAllContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentDialogAllContentBinding)ViewDataBinding.bind(component, view, R.layout.fragment_dialog_all_content);
  }
}
