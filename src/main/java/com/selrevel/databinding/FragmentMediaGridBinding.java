/*
 * Declares the view fields of the media grid fragment layout, plus static entry points that
 * inflate or bind it. The views are a folder spinner, a gallery recycler, and a card holding a
 * permissions description and button. Plain inflate and bind read DataBindingUtil's mapper, then
 * forward with a null binding component to the deprecated overloads. Those call ViewDataBinding with
 * R.layout.fragment_media_grid and cast the result. All five views are set once, in the
 * constructor, from what the subclass passes.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.R;

public abstract class FragmentMediaGridBinding extends ViewDataBinding {
  @NonNull
  public final CardView android14PermissionManager;

  @NonNull
  public final Spinner foldersSpinner;

  @NonNull
  public final RecyclerView gallery;

  @NonNull
  public final TextView permissionsButton;

  @NonNull
  public final TextView permissionsDescription;

  public FragmentMediaGridBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull CardView android14PermissionManager,
      @NonNull Spinner foldersSpinner, @NonNull RecyclerView gallery,
      @NonNull TextView permissionsButton, @NonNull TextView permissionsDescription) {
    // _localFieldCount tells the base class how many observed fields the subclass tracks; the
    // subclass for this layout passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.android14PermissionManager = android14PermissionManager;
    this.foldersSpinner = foldersSpinner;
    this.gallery = gallery;
    this.permissionsButton = permissionsButton;
    this.permissionsDescription = permissionsDescription;
  }

  @NonNull
  public static FragmentMediaGridBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentMediaGridBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // If ViewDataBinding returns anything other than a FragmentMediaGridBinding, this cast throws
    // ClassCastException.
    return (FragmentMediaGridBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_media_grid, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static FragmentMediaGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Reaches the overload that fixes the parent to null and attachToRoot to false, so no parent
    // ViewGroup is supplied.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentMediaGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return (FragmentMediaGridBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_media_grid, null, false, _bindingComponent);
  }

  @NonNull
  public static FragmentMediaGridBinding bind(@NonNull View view) {
    // Wraps a view that already exists rather than inflating a new one.
    return bind(view, null);
  }

  @NonNull
  @Deprecated
  public static FragmentMediaGridBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    return (FragmentMediaGridBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.fragment_media_grid);
  }
}
