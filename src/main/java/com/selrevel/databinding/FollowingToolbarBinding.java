/*
 * Data-binding type for the following_toolbar layout: a title TextView in the capitalised Title
 * field, the toolbar, and an add image. The inflate and bind overloads hand the following_toolbar
 * id to ViewDataBinding and cast the result back, passing null as the component when the caller gives
 * none.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public abstract class FollowingToolbarBinding extends ViewDataBinding {
  public FollowingToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, Toolbar selrevelToolbar, ImageView imageAdd) {
    // Parameters arrive as title, toolbar, then add image and are stored once; the field count
    // goes to the base first.
    super(_bindingComponent, _root, _localFieldCount);
    this.Title = title;
    this.selrevelToolbar = selrevelToolbar;
    this.imageAdd = imageAdd;
  }

  @NonNull
  public static FollowingToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static FollowingToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FollowingToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Casts what inflateInternal returns for this layout id.
    return ((FollowingToolbarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.following_toolbar, root, attachToRoot, component));
  }

  @NonNull
  @Deprecated
  public static FollowingToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching.
    return ((FollowingToolbarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.following_toolbar, null, false, component));
  }

  public static FollowingToolbarBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static FollowingToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view through the base bind with this layout's id.
    return (FollowingToolbarBinding)bind(component, view, R.layout.following_toolbar);
  }

  @NonNull
  public final TextView Title;

  @NonNull
  public final Toolbar selrevelToolbar;

  /**
   * Unlike the followers toolbar binding, this one also exposes the add image.
   */
  @NonNull
  public final ImageView imageAdd;
}
