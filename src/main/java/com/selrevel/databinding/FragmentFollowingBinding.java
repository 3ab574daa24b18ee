/*
 * Declares the typed view handles and view model slot for the fragment_following layout, plus
 * static factories that either inflate that layout or attach to a view already inflated from it.
 * Every factory ends in ViewDataBinding.inflateInternal or the base bind with
 * R.layout.fragment_following, and casts the result to this type. Subclasses supply setViewModel
 * and do the actual view updates.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.R;

import unnamed.FollowingViewModel;

public abstract class FragmentFollowingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  /**
   * Holds the binding of the included toolbar layout rather than a raw view, so the subclass can
   * forward invalidation, lifecycle and execution to it.
   */
  @NonNull
  public final FollowingToolbarBinding followingToolbar;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Written by the subclass setViewModel and returned unchanged by getViewModel; null until set.
   */
  protected FollowingViewModel mViewModel;

  public FragmentFollowingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, FollowingToolbarBinding followingToolbar,
      RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.followingToolbar = followingToolbar;
    this.recycler = recycler;
  }

  public abstract void setViewModel(@Nullable FollowingViewModel viewModel);

  @Nullable
  public FollowingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentFollowingBinding inflate(@NonNull LayoutInflater inflater, @Nullable
      ViewGroup root, boolean attachToRoot) {
    // Delegates with a null binding component and passes the parent and attach flag through
    // unchanged.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static FragmentFollowingBinding inflate(@NonNull LayoutInflater inflater) {
    // The null argument matches only the two-argument Object overload, so the layout is inflated
    // with no parent and never attached.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentFollowingBinding inflate(@NonNull LayoutInflater inflater, @Nullable
      ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (FragmentFollowingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_following, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static FragmentFollowingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Equivalent to the four-argument form with a null parent and attachToRoot false.
    return (FragmentFollowingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_following, null, false, bindingComponent);
  }

  public static FragmentFollowingBinding bind(@NonNull View view) {
    // Delegates with a null binding component.
    return bind(view, null);
  }

  @Deprecated
  public static FragmentFollowingBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Looks the layout up by R.layout.fragment_following; bindingComponent may be null, as
    // bind(View) passes it.
    return (FragmentFollowingBinding)bind(bindingComponent, view, R.layout.fragment_following);
  }
}
