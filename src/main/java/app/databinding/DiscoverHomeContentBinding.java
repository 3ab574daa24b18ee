/*
 * Binds the discover home layout to view references for the superclass, covering tabs, swipe
 * refresh, banner, home sections and trending hashtags. mapBindings fills 23 slots. This class
 * keeps slots 0 and 1, the root and skeleton layouts, and passes the rest to the superclass. A
 * view model can be handed in under variable id 17, but neither setVariable nor setViewModel
 * stores it, so executeBindings only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selrevel.R;
import com.selrevel.refactor.discover.discoverfeed.DiscoverHomeContentViewModel;
import com.selrevel.utils.customviews.CustomViewDiscoverHomeSection;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

public class DiscoverHomeContentBinding extends DiscoverHomeBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Slots 2 to 22 come from layout ids. Slots 0 and 1 have no entry here because mapBindings
    // fills them without one.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.skeleton, 2);
    sViewsWithIds.put(R.id.tablayout_search, 3);
    sViewsWithIds.put(R.id.tabitem_dynamic, 4);
    sViewsWithIds.put(R.id.tabitem_top, 5);
    sViewsWithIds.put(R.id.tabitem_users, 6);
    sViewsWithIds.put(R.id.tabitem_tags, 7);
    sViewsWithIds.put(R.id.swipeRefreshLayout, 8);
    sViewsWithIds.put(R.id.contentGroup, 9);
    sViewsWithIds.put(R.id.LinearLayoutContentContainer, 10);
    sViewsWithIds.put(R.id.bannerContainer, 11);
    sViewsWithIds.put(R.id.banner, 12);
    sViewsWithIds.put(R.id.indicatorView, 13);
    sViewsWithIds.put(R.id.customViewDiscoverLivestream, 14);
    sViewsWithIds.put(R.id.customViewDiscoverMisabex, 15);
    sViewsWithIds.put(R.id.customViewDiscoverSelrevelAudio, 16);
    sViewsWithIds.put(R.id.customViewDiscoverGalreBex, 17);
    sViewsWithIds.put(R.id.hashtagContainer, 18);
    sViewsWithIds.put(R.id.materialButton, 19);
    sViewsWithIds.put(R.id.iconImage, 20);
    sViewsWithIds.put(R.id.hashtagTitle, 21);
    sViewsWithIds.put(R.id.flowTrendingHashtag, 22);
  }

  @NonNull
  public final ConstraintLayout mRootLayout;

  @NonNull
  public final ConstraintLayout mSkeletonLayout;

  /**
   * -1 keeps every bit set until the constructor's invalidateAll narrows it to 0x2.
   */
  public long mDirtyFlags = -1L;

  public DiscoverHomeContentBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 23 is the array length, one more than the highest slot index, 22.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, null, sViewsWithIds));
  }

  private DiscoverHomeContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayoutCompat) bindings[10]
        , (BannerViewPager) bindings[12]
        , (ConstraintLayout) bindings[11]
        , (Group) bindings[9]
        , (CustomViewDiscoverHomeSection) bindings[16]
        , (CustomViewDiscoverHomeSection) bindings[17]
        , (CustomViewDiscoverHomeSection) bindings[15]
        , (CustomViewDiscoverHomeSection) bindings[14]
        , (Flow) bindings[22]
        , (ConstraintLayout) bindings[18]
        , (TextView) bindings[21]
        , (ImageView) bindings[20]
        , (IndicatorView) bindings[13]
        , (RelativeLayout) bindings[19]
        , (View) bindings[2]
        , (SwipeRefreshLayout) bindings[8]
        , (TabItem) bindings[4]
        , (TabItem) bindings[7]
        , (TabItem) bindings[5]
        , (TabItem) bindings[6]
        , (TabLayout) bindings[3]
        );
    // Slot 0 is the root and slot 1 the skeleton layout, and each has its marker tag cleared once
    // picked out.
    this.mRootLayout = (ConstraintLayout) bindings[0];
    this.mRootLayout.setTag(null);
    this.mSkeletonLayout = (ConstraintLayout) bindings[1];
    this.mSkeletonLayout.setTag(null);
    // Storing this under the dataBinding tag lets the binding be recovered from the root view
    // later.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 marks a full invalidation and is the only bit this class sets, since setViewModel
        // sets none.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // For id 17 the value is cast and true is returned. A non-null object of another type throws
    // ClassCastException at the cast. Any other id returns false.
    if (17 == variableId) {
      // the view model is accepted but not bound to any view
      DiscoverHomeContentViewModel viewModel = (DiscoverHomeContentViewModel) variable;
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * The body is empty: the view model reaches no field and sets no dirty bit, so calling this
   * schedules no rebind.
   */
  @Override
  public void setViewModel(@Nullable DiscoverHomeContentViewModel ViewModel) {
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Nothing is bound, so a pass only resets the flags, which makes hasPendingBindings return
        // false.
        mDirtyFlags = 0;
    }
  }
}
