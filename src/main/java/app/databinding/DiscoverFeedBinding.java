/*
 * Holds the discover feed screen's views without binding any data to them: a banner pager with its
 * indicator, two veil recycler frames and a refresh layout. The constructor resolves 14 slots,
 * tags the root with this binding and schedules a pass. Each pass only clears mDirtyFlags, so
 * hasPendingBindings turns false after the first one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selrevel.R;
import com.selrevel.refactor.discover.discoverfeed.DiscoverInternalsViewModel;
import com.skydoves.androidveil.VeilRecyclerFrameView;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

public class DiscoverFeedBinding extends BannerBinding  {

  /**
   * Ids map to slots 1 to 13; slot 0 is the root content layout, which the constructor reads
   * directly.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.constraintLayout3, 1);
    sViewsWithIds.put(R.id.topIcon, 2);
    sViewsWithIds.put(R.id.search_container, 3);
    sViewsWithIds.put(R.id.refresh_discover_list, 4);
    sViewsWithIds.put(R.id.listContainer, 5);
    sViewsWithIds.put(R.id.bannerContainer, 6);
    sViewsWithIds.put(R.id.bannerImage, 7);
    sViewsWithIds.put(R.id.banner, 8);
    sViewsWithIds.put(R.id.indicatorView, 9);
    sViewsWithIds.put(R.id.post_recycler, 10);
    sViewsWithIds.put(R.id.recyclerSelrevelAudio, 11);
    sViewsWithIds.put(R.id.navigateButton, 12);
    sViewsWithIds.put(R.id.icon, 13);
  }

  public DiscoverFeedBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
  }

  private DiscoverFeedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields, so no observable is registered and onFieldChange returns false. The
    // arguments follow the superclass order rather than slot order, with the banner at slot 8
    // first.
    super(bindingComponent, root, 0
        , (BannerViewPager) bindings[8]
        , (ConstraintLayout) bindings[6]
        , (ImageView) bindings[7]
        , (ConstraintLayout) bindings[1]
        , (ConstraintLayout) bindings[0]
        , (ImageView) bindings[13]
        , (IndicatorView) bindings[9]
        , (ConstraintLayout) bindings[5]
        , (ConstraintLayout) bindings[12]
        , (VeilRecyclerFrameView) bindings[10]
        , (VeilRecyclerFrameView) bindings[11]
        , (SwipeRefreshLayout) bindings[4]
        , (ConstraintLayout) bindings[3]
        , (ImageView) bindings[2]
        );
    this.contentLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Uses bit 0x2 as the reset value. setVariable sets no bit, so the flags only ever hold
        // zero, 0x2 or the initial all-ones.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        return mDirtyFlags != 0;
    }
  }


  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Id 17 is reported as set and the value is cast to DiscoverInternalsViewModel, so an object
    // of another type throws ClassCastException. No dirty bit is set, so no rebind follows; other
    // ids return false.
    if (17 == variableId) {
      DiscoverInternalsViewModel fragmentInternalViewModel = (DiscoverInternalsViewModel) variable;
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }



  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * All bits are set until the constructor's invalidateAll replaces them.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
}
