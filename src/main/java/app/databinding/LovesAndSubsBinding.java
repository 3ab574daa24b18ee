/*
 * Abstract data binding for a tabbed screen. It keeps an empty-state label, a ViewPager2, a count
 * label and a TabLayout, and holds a bindable LovesAndSubsViewModel. A static inflate method
 * builds the binding from the activity_loves_and_subscriptions layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.selrevel.R;
import com.selrevel.refactor.lovesandsubscriptions.LovesAndSubsViewModel;
import com.google.android.material.tabs.TabLayout;

public abstract class LovesAndSubsBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TabLayout tabs;

  @Bindable
  public LovesAndSubsViewModel mViewModel;

  /**
   * backIcon and infoIcon are passed in but not stored.
   */
  public LovesAndSubsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyText, ImageView backIcon, ViewPager2 pager, TextView countText, ImageView infoIcon,
      TabLayout tabs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyText = emptyText;
    this.pager = pager;
    this.countText = countText;
    this.tabs = tabs;
  }

  public static LovesAndSubsBinding inflate(LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the returned root is attached to no view
    // until the caller adds it. The final null means no DataBindingComponent is used.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_loves_and_subscriptions, null, false, null);
  }

  public abstract void setViewModel(@Nullable LovesAndSubsViewModel viewModel);
}
