/*
 * Binding for the fragment_user_episode layout. It exposes the empty-states include, the post
 * shimmer include, a RecyclerView and two ConstraintLayouts. It also carries two variables, a
 * UserEpisodesHandler and a SyvoViaViewModel, whose setters the subclass supplies. inflate
 * and bind go through ViewDataBinding with this layout id and cast the result. The one-argument
 * overloads read DataBindingUtil's mapper and then delegate with a null component.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.R;
import com.selrevel.ui.syvovia.viewmodel.SyvoViaViewModel;

import unnamed.UserEpisodesHandler;

public abstract class FragmentUserEpisodeBinding extends ViewDataBinding {
  public final ProfileEmptiesStatesBinding clEmptiesStates;

  public final ShimmerProfilePostsBinding clShimmerProfilePost;

  public final ConstraintLayout container;

  /**
   * Set only through setHandler; getHandler returns whatever was last stored, or null before any
   * call.
   */
  protected UserEpisodesHandler mHandler;

  /**
   * Set only through setState; read back by getState.
   */
  protected SyvoViaViewModel mState;

  public final RecyclerView recycler;

  public final ConstraintLayout rootContainer;

  /**
   * Stores the view references; the concrete class passes 0 as the local field count.
   */
  public FragmentUserEpisodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
   * Implemented in FragmentUserEpisodeBindingImpl, which also calls it from setVariable for
   * variable id 6.
   */
  public abstract void setHandler(UserEpisodesHandler handler);

  public UserEpisodesHandler getHandler() {
    return mHandler;
  }

  /**
   * Implemented in FragmentUserEpisodeBindingImpl and reached from setVariable with id 13.
   */
  public abstract void setState(SyvoViaViewModel state);

  public SyvoViaViewModel getState() {
    return mState;
  }

  /**
   * Same result as the four-argument overload with a null component.
   */
  public static FragmentUserEpisodeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * The cast assumes ViewDataBinding returns this type for R.layout.fragment_user_episode.
   */
  @Deprecated
  public static FragmentUserEpisodeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (FragmentUserEpisodeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_user_episode, root, attachToRoot, component);
  }

  public static FragmentUserEpisodeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @Deprecated
  public static FragmentUserEpisodeBinding inflate(LayoutInflater inflater,
      Object component) {
    return (FragmentUserEpisodeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_user_episode, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout instead of inflating a new one.
   */
  public static FragmentUserEpisodeBinding bind(View view) {
    return bind(view, null);
  }

  @Deprecated
  public static FragmentUserEpisodeBinding bind(View view, Object component) {
    return (FragmentUserEpisodeBinding)bind(component, view, R.layout.fragment_user_episode);
  }
}
