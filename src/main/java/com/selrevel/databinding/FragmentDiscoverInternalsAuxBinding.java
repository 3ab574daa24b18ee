/*
 * Declares the typed view holder for the fragment_discover_internals_aux layout. It holds fourteen
 * public view references and a view model slot, all filled by a concrete subclass, which also
 * decides what setViewModel does. The static factories only supply this layout's id and funnel
 * into ViewDataBinding.inflateInternal or the inherited bind, so every creation path ends in the same
 * construction. The non-deprecated overloads forward with a null component. Callers read the
 * public fields directly after creation, and getViewModel returns whatever the subclass last
 * stored.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selrevel.R;
import com.skydoves.androidveil.VeilRecyclerFrameView;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

import unnamed.DiscoverInternalsViewModel;

public abstract class FragmentDiscoverInternalsAuxBinding extends ViewDataBinding {
  @NonNull
  public final BannerViewPager banner;

  @NonNull
  public final ConstraintLayout bannerContainer;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final IndicatorView indicatorView;

  @NonNull
  public final ConstraintLayout listContainer;

  @NonNull
  public final ConstraintLayout navigateButton;

  @NonNull
  public final VeilRecyclerFrameView postRecycler;

  @NonNull
  public final VeilRecyclerFrameView recyclerSelrevelAudio;

  @NonNull
  public final SwipeRefreshLayout refreshDiscoverList;

  @NonNull
  public final ConstraintLayout searchContainer;

  @NonNull
  public final ImageView topIcon;

  /**
   * Protected so the subclass's setViewModel can write it. It stays null until a view model is
   * set, and getViewModel then returns null.
   */
  protected DiscoverInternalsViewModel mViewModel;

  /**
   * Only stores references. The argument order is fixed by the subclass, which passes each view
   * out of its bindings array by slot: banner comes from slot 8 and container from slot 0.
   */
  public FragmentDiscoverInternalsAuxBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BannerViewPager banner, ConstraintLayout bannerContainer,
      ImageView bannerImage, ConstraintLayout constraintLayout3, ConstraintLayout container,
      ImageView icon, IndicatorView indicatorView, ConstraintLayout listContainer,
      ConstraintLayout navigateButton, VeilRecyclerFrameView postRecycler,
      VeilRecyclerFrameView recyclerSelrevelAudio, SwipeRefreshLayout refreshDiscoverList,
      ConstraintLayout searchContainer, ImageView topIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.bannerContainer = bannerContainer;
    this.bannerImage = bannerImage;
    this.constraintLayout3 = constraintLayout3;
    this.container = container;
    this.icon = icon;
    this.indicatorView = indicatorView;
    this.listContainer = listContainer;
    this.navigateButton = navigateButton;
    this.postRecycler = postRecycler;
    this.recyclerSelrevelAudio = recyclerSelrevelAudio;
    this.refreshDiscoverList = refreshDiscoverList;
    this.searchContainer = searchContainer;
    this.topIcon = topIcon;
  }

  /**
   * Each subclass decides whether storing a view model marks anything dirty. The Impl for this
   * layout only records the reference.
   */
  public abstract void setViewModel(@Nullable DiscoverInternalsViewModel viewModel);

  @Nullable
  public DiscoverInternalsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDiscoverInternalsAuxBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the deprecated two-argument overload with a null component. That overload
    // inflates with no parent and attachToRoot false.
    return inflate(inflater, null);
  }

  @NonNull
  public static FragmentDiscoverInternalsAuxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps root and attachToRoot as given and only adds a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentDiscoverInternalsAuxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result of inflateInternal is cast to this type, so it must be a binding for
    // R.layout.fragment_discover_internals_aux. Any other type makes the cast throw
    // ClassCastException.
    return (FragmentDiscoverInternalsAuxBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_discover_internals_aux, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentDiscoverInternalsAuxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentDiscoverInternalsAuxBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_discover_internals_aux, null, false, component);
  }

  public static FragmentDiscoverInternalsAuxBinding bind(@NonNull View view) {
    // Binds to a view that is already inflated by forwarding with a null component.
    return bind(view, null);
  }

  @Deprecated
  public static FragmentDiscoverInternalsAuxBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes this layout's id to the inherited bind. The cast fails if that call returns a binding
    // of another type.
    return (FragmentDiscoverInternalsAuxBinding)bind(component, view, R.layout.fragment_discover_internals_aux);
  }
}
