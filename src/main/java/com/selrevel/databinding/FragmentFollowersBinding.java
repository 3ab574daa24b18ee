/*
 * Holds the views of the fragment_followers layout (a title, a toolbar and a RecyclerView inside a
 * ConstraintLayout) plus one nullable FollowersViewModel variable. Instances come from the static
 * inflate and bind methods, which pass the layout id to ViewDataBinding. setViewModel is abstract and
 * is implemented by the concrete subclass.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.R;

import unnamed.FollowersViewModel;

public abstract class FragmentFollowersBinding extends ViewDataBinding {
  protected FollowersViewModel mViewModel;

  @NonNull
  public final TextView Title;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Toolbar selrevelToolbar;

  @NonNull
  public final RecyclerView recycler;

  /**
   * ViewDataBinding receives the component, root and local field count first; then each of the four
   * final views is assigned once and cannot change afterwards.
   */
  public FragmentFollowersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView Title, ConstraintLayout container, Toolbar selrevelToolbar, RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.Title = Title;
    this.container = container;
    this.selrevelToolbar = selrevelToolbar;
    this.recycler = recycler;
  }

  public abstract void setViewModel(@Nullable FollowersViewModel viewModel);

  /**
   * Returns the model as last stored by setViewModel, or null before one is set.
   */
  @Nullable
  public FollowersViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates with a null component; the result is whatever ViewDataBinding.inflateInternal returns
   * for R.layout.fragment_followers, cast to this type.
   */
  @NonNull
  public static FragmentFollowersBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, null);
  }

  @NonNull
  @Deprecated
  public static FragmentFollowersBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (FragmentFollowersBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_followers, parent, attachToParent, component);
  }

  /**
   * Inflates without a parent, so the root is not attached to any container.
   */
  @NonNull
  public static FragmentFollowersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentFollowersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentFollowersBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_followers, null, false, component);
  }

  public static FragmentFollowersBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  /**
   * Casts the inherited bind result, which throws ClassCastException if the returned object is not
   * a FragmentFollowersBinding.
   */
  @Deprecated
  public static FragmentFollowersBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFollowersBinding)bind(component, view, R.layout.fragment_followers);
  }
}
