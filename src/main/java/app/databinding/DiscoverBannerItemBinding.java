/*
 * Holds direct references to the views of the discover banner item layout: a banner pager, its
 * root constraint layout, an image and a page indicator. The constructor only forwards the binding
 * component, root view and local field count to ViewDataBinding and then stores the four views.
 * inflate is the entry point that builds an instance from the layout resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

/**
 * Represents the Discover Banner item.
 */
public abstract class DiscoverBannerItemBinding extends ViewDataBinding {
  public final BannerViewPager bannerViewPager;
  public final ConstraintLayout rootLayout;
  public final ImageView itemImage;
  public final IndicatorView indicatorView;

  public DiscoverBannerItemBinding(
      Object bindingComponent,
      View root,
      int localFieldCount,
      BannerViewPager bannerViewPager,
      ConstraintLayout rootLayout,
      ImageView itemImage,
      IndicatorView indicatorView) {
    super(bindingComponent, root, localFieldCount);
    this.bannerViewPager = bannerViewPager;
    this.rootLayout = rootLayout;
    this.itemImage = itemImage;
    this.indicatorView = indicatorView;
  }

  public static DiscoverBannerItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // The layout resource decides which concrete binding inflateInternal returns, and the cast
    // relies on it being this type. When attachToRoot is false, root only supplies layout
    // parameters and the new view is not added to it.
    return (DiscoverBannerItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.discover_internals_banner_item, root,
        attachToRoot, null);
  }
}
