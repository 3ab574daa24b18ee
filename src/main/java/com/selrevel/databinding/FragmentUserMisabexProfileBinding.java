/*
 * Binding for the fragment_user_misabex_profile layout. It exposes the empty-states include, the
 * post shimmer include and the misabex RecyclerView; the root view is kept only by the subclass.
 * The static inflate and bind methods pass R.layout.fragment_user_misabex_profile to ViewDataBinding
 * and cast the result. The one-argument overloads read DataBindingUtil's mapper before delegating
 * with a null component.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.R;

public abstract class FragmentUserMisabexProfileBinding extends ViewDataBinding {
  /**
   * Null when the concrete constructor finds no view in slot 1.
   */
  public final ProfileEmptiesStatesBinding clEmptiesStates;

  /**
   * Null when the concrete constructor finds no view in slot 2.
   */
  public final ShimmerProfilePostsBinding clShimmerProfilePost;

  public final RecyclerView userMisabexRecycler;

  /**
   * Only stores the three references; the concrete class passes 0 local fields.
   */
  public FragmentUserMisabexProfileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProfileEmptiesStatesBinding clEmptiesStates,
      ShimmerProfilePostsBinding clShimmerProfilePost, RecyclerView userMisabexRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clEmptiesStates = clEmptiesStates;
    this.clShimmerProfilePost = clShimmerProfilePost;
    this.userMisabexRecycler = userMisabexRecycler;
  }

  /**
   * Delegates with a null component, as does the single-argument overload.
   */
  public static FragmentUserMisabexProfileBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * The cast assumes ViewDataBinding creates this type for this layout id.
   */
  @Deprecated
  public static FragmentUserMisabexProfileBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (FragmentUserMisabexProfileBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_user_misabex_profile, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false.
   */
  public static FragmentUserMisabexProfileBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @Deprecated
  public static FragmentUserMisabexProfileBinding inflate(LayoutInflater inflater,
      Object component) {
    return (FragmentUserMisabexProfileBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_user_misabex_profile, null, false, component);
  }

  /**
   * Binds an existing view instead of inflating one.
   */
  public static FragmentUserMisabexProfileBinding bind(View view) {
    return bind(view, null);
  }

  @Deprecated
  public static FragmentUserMisabexProfileBinding bind(View view,
      Object component) {
    return (FragmentUserMisabexProfileBinding)bind(component, view, R.layout.fragment_user_misabex_profile);
  }
}
