/*
 * Data-binding type for the followers_toolbar layout, holding a title TextView and the toolbar.
 * The title field is named Title with a capital letter, matching its view id. The inflate and bind
 * overloads pass the followers_toolbar id to ViewDataBinding and cast the result back, using null as
 * the component when none is given.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public abstract class FollowersToolbarBinding extends ViewDataBinding {
  public FollowersToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, Toolbar selrevelToolbar) {
    // The title parameter goes into the capitalised Title field; the parameter order is title
    // first, then toolbar.
    super(_bindingComponent, _root, _localFieldCount);
    this.Title = title;
    this.selrevelToolbar = selrevelToolbar;
  }

  @NonNull
  public static FollowersToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes a null component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static FollowersToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FollowersToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Casts the object inflateInternal builds for this layout id.
    return ((FollowersToolbarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.followers_toolbar, root, attachToRoot, component));
  }

  @NonNull
  @Deprecated
  public static FollowersToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching.
    return ((FollowersToolbarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.followers_toolbar, null, false, component));
  }

  public static FollowersToolbarBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static FollowersToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the view, component and this layout's id to the base bind.
    return (FollowersToolbarBinding)bind(component, view, R.layout.followers_toolbar);
  }

  @NonNull
  public final TextView Title;

  @NonNull
  public final Toolbar selrevelToolbar;
}
