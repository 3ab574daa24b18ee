/*
 * Binding for the fragment_user_post layout. It exposes the empty-states include, the post shimmer
 * include, a RecyclerView and two ConstraintLayouts, with no data variables. It mirrors the
 * episode binding without the handler and state. inflate and bind pass R.layout.fragment_user_post
 * to ViewDataBinding and cast the result. The one-argument overloads read DataBindingUtil's mapper
 * before delegating with a null component.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.R;

public abstract class FragmentUserPostBinding extends ViewDataBinding {
  /**
   * The include bindings may be null when the view for them is absent at bind time.
   */
  public final ProfileEmptiesStatesBinding clEmptiesStates;

  public final ShimmerProfilePostsBinding clShimmerProfilePost;

  public final ConstraintLayout container;

  public final RecyclerView recycler;

  public final ConstraintLayout rootContainer;

  /**
   * Stores the five view references once; _localFieldCount is handed to ViewDataBinding unchanged.
   */
  public FragmentUserPostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProfileEmptiesStatesBinding clEmptiesStates,
      ShimmerProfilePostsBinding clShimmerProfilePost, ConstraintLayout container,
      RecyclerView recycler, ConstraintLayout rootContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clEmptiesStates = clEmptiesStates;
    this.clShimmerProfilePost = clShimmerProfilePost;
    this.container = container;
    this.recycler = recycler;
    this.rootContainer = rootContainer;
  }

  /**
   * Equivalent to the four-argument overload with a null component.
   */
  public static FragmentUserPostBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * The cast assumes ViewDataBinding creates this type for R.layout.fragment_user_post.
   */
  @Deprecated
  public static FragmentUserPostBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (FragmentUserPostBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_user_post, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false.
   */
  public static FragmentUserPostBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @Deprecated
  public static FragmentUserPostBinding inflate(LayoutInflater inflater,
      Object component) {
    return (FragmentUserPostBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_user_post, null, false, component);
  }

  /**
   * Binds an existing view of this layout instead of inflating one.
   */
  public static FragmentUserPostBinding bind(View view) {
    return bind(view, null);
  }

  @Deprecated
  public static FragmentUserPostBinding bind(View view, Object component) {
    return (FragmentUserPostBinding)bind(component, view, R.layout.fragment_user_post);
  }
}
