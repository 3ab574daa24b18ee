/*
 * Declares the typed holder for the fragment_discover_internals layout: toolbar, lists, refresh
 * layout and navigation views, plus three nested shimmer bindings and a view model slot. A
 * concrete subclass fills every field from the inflated tree and decides how setting the view
 * model triggers a rebind. The static factories supply this layout's id and funnel into
 * ViewDataBinding.inflateInternal or the inherited bind. The non-deprecated overloads forward with a
 * null component. Callers read the public fields directly, including the shimmer bindings, after
 * inflation.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selrevel.R;

import unnamed.DiscoverInternalsViewModel;

public abstract class FragmentDiscoverInternalsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView createContentText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout listContainer;

  @NonNull
  public final ConstraintLayout navigateButton;

  @NonNull
  public final RecyclerView postRecycler;

  @NonNull
  public final SwipeRefreshLayout refreshDiscoverList;

  @NonNull
  public final RecyclerView rooms;

  /**
   * Built through that type's own bind from the view in slot 5 of the bindings array, not taken
   * straight from the array. It is null when that slot is empty.
   */
  @NonNull
  public final FragmentDiscoverInternalsShimmerSelrevelAudioBinding skeletonSelrevelAudio;

  /**
   * Comes from slot 4 by the same rule, so it is null when that slot is empty.
   */
  @NonNull
  public final FragmentDiscoverInternalsShimmerMisabexBinding skeletonSelrevelMisabex;

  /**
   * Comes from slot 3 by the same rule, so it is null when that slot is empty.
   */
  @NonNull
  public final FragmentDiscoverInternalsShimmerGalreBexBinding skeletonGalreBex;

  @NonNull
  public final ConstraintLayout toolbarContainer;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final ImageView topIcon;

  /**
   * Written by the subclass's setViewModel. The subclass reads internalTitle from it when binding
   * and when writing edits back, and skips both while it is null.
   */
  protected DiscoverInternalsViewModel mViewModel;

  /**
   * Only stores references. The subclass supplies each argument from a bindings slot, for example
   * toolbarTitle from slot 1 and container from slot 0.
   */
  public FragmentDiscoverInternalsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout container, TextView createContentText, ImageView icon,
      ConstraintLayout listContainer, ConstraintLayout navigateButton, RecyclerView postRecycler,
      SwipeRefreshLayout refreshDiscoverList, RecyclerView rooms,
      FragmentDiscoverInternalsShimmerSelrevelAudioBinding skeletonSelrevelAudio,
      FragmentDiscoverInternalsShimmerMisabexBinding skeletonSelrevelMisabex,
      FragmentDiscoverInternalsShimmerGalreBexBinding skeletonGalreBex,
      ConstraintLayout toolbarContainer, TextView toolbarTitle, ImageView topIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.createContentText = createContentText;
    this.icon = icon;
    this.listContainer = listContainer;
    this.navigateButton = navigateButton;
    this.postRecycler = postRecycler;
    this.refreshDiscoverList = refreshDiscoverList;
    this.rooms = rooms;
    this.skeletonSelrevelAudio = skeletonSelrevelAudio;
    this.skeletonSelrevelMisabex = skeletonSelrevelMisabex;
    this.skeletonGalreBex = skeletonGalreBex;
    this.toolbarContainer = toolbarContainer;
    this.toolbarTitle = toolbarTitle;
    this.topIcon = topIcon;
  }

  /**
   * The Impl stores the reference, sets a dirty bit and requests a rebind, so toolbarTitle follows
   * the new view model's title.
   */
  public abstract void setViewModel(@Nullable DiscoverInternalsViewModel viewModel);

  @Nullable
  public DiscoverInternalsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDiscoverInternalsBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the deprecated two-argument overload with a null component, which inflates with
    // no parent and attachToRoot false.
    return inflate(inflater, null);
  }

  @NonNull
  public static FragmentDiscoverInternalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps root and attachToRoot as given and only adds a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentDiscoverInternalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast requires inflateInternal to return a binding for
    // R.layout.fragment_discover_internals. A different type throws ClassCastException.
    return (FragmentDiscoverInternalsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_discover_internals, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentDiscoverInternalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentDiscoverInternalsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_discover_internals, null, false, component);
  }

  public static FragmentDiscoverInternalsBinding bind(@NonNull View view) {
    // Binds to a view that is already inflated by forwarding with a null component.
    return bind(view, null);
  }

  @Deprecated
  public static FragmentDiscoverInternalsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes this layout's id to the inherited bind. The cast fails if that call returns a binding
    // of another type.
    return (FragmentDiscoverInternalsBinding)bind(component, view, R.layout.fragment_discover_internals);
  }
}
