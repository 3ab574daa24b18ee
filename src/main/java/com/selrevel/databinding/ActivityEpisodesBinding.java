/*
 * Holds typed references to the episodes screen's views, including a nested
 * GalreBexToolbarBinding for the included toolbar layout, plus a slot for an EpisodesViewModel.
 * Instances come from the static inflate and bind methods. These read DataBindingUtil's mapper,
 * then go through ViewDataBinding with R.layout.activity_episodes and a null component. The concrete
 * subclass supplies setViewModel and the view references.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.R;

import unnamed.EpisodesViewModel;

public abstract class ActivityEpisodesBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final EditText search;

  @NonNull
  public final ConstraintLayout searchTxtContainer;

  /**
   * This is a child binding rather than a view; the subclass forwards invalidation, pending
   * checks, the lifecycle owner and execution to it.
   */
  @NonNull
  public final GalreBexToolbarBinding toolbar;

  /**
   * Null until the subclass's setViewModel stores a model; getViewModel returns it unchanged.
   */
  protected EpisodesViewModel mViewModel;

  /**
   * ViewDataBinding receives the component, root and local field count first, then each argument goes
   * into its final field.
   */
  public ActivityEpisodesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, RecyclerView recycler, ConstraintLayout rootContainer,
      EditText search, ConstraintLayout searchTxtContainer, GalreBexToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.recycler = recycler;
    this.rootContainer = rootContainer;
    this.search = search;
    this.searchTxtContainer = searchTxtContainer;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable EpisodesViewModel viewModel);

  @Nullable
  public EpisodesViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityEpisodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes a null component; the four-argument overload casts the result of inflateInternal to
    // this type.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static ActivityEpisodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityEpisodesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_episodes, root, attachToRoot,
        component);
  }

  @NonNull
  public static ActivityEpisodesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and attachToRoot false, so the returned root view is not attached to any
    // ViewGroup.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ActivityEpisodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityEpisodesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_episodes, null, false, component);
  }

  @NonNull
  public static ActivityEpisodesBinding bind(@NonNull View view) {
    // Binds an existing view of this layout instead of inflating a new one.
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static ActivityEpisodesBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityEpisodesBinding)bind(component, view, R.layout.activity_episodes);
  }
}
