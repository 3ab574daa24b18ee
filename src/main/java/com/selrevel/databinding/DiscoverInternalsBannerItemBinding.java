/*
 * Exposes the discover_internals_banner_item layout's views as public final fields: a
 * BannerViewPager, an image, an IndicatorView and the ConstraintLayout container. Callers get an
 * instance in one of two ways: by inflating that layout through ViewDataBinding.inflateInternal, or by
 * binding an existing view through the inherited bind. The shorter overloads read
 * DataBindingUtil's mapper, then delegate to the deprecated ones with a null component. Every
 * path casts the returned object to this type.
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

import com.selrevel.R;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

public abstract class DiscoverInternalsBannerItemBinding extends ViewDataBinding {
  @NonNull
  public final BannerViewPager banner;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final IndicatorView indicatorView;

  @NonNull
  public final ConstraintLayout bannerContainer;

  /**
   * The parameter order is banner, container, image, indicator; the subclass fills them from slots
   * 2, 0, 1 and 3.
   */
  public DiscoverInternalsBannerItemBinding(@Nullable Object _bindingComponent,
      @NonNull View _root, int _localFieldCount, @NonNull BannerViewPager banner,
      @NonNull ConstraintLayout bannerContainer, @NonNull ImageView bannerImage,
      @NonNull IndicatorView indicatorView) {
    super(_bindingComponent, _root, _localFieldCount);
      this.bannerContainer = bannerContainer;
    this.banner = banner;
    this.bannerImage = bannerImage;
    this.indicatorView = indicatorView;
  }

  @NonNull
  public static DiscoverInternalsBannerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static DiscoverInternalsBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which supplies a null parent and false for
    // attachToRoot.
    return inflate(inflater, null);
  }

  @Nullable
  public static DiscoverInternalsBannerItemBinding bind(@NonNull View root) {
    // May return null; a null result passes the cast unchanged.
    return bind(root, null);
  }

  @Deprecated
  @NonNull
  public static DiscoverInternalsBannerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DiscoverInternalsBannerItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.discover_internals_banner_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DiscoverInternalsBannerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (DiscoverInternalsBannerItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.discover_internals_banner_item, null, false, component);
  }

  @Deprecated
  @Nullable
  public static DiscoverInternalsBannerItemBinding bind(@NonNull View root, @Nullable Object component) {
    // Because this call is made from a static method, it binds to the inherited static bind, with
    // component, view and layout id in that order.
    return (DiscoverInternalsBannerItemBinding)bind(component, root, R.layout.discover_internals_banner_item);
  }
}
