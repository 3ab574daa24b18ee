/*
 * Binds the Discover feed layout to a DiscoverFeedViewModel. mapBindings resolves sixteen view
 * slots, and three observed values (isCategoriesVisible, searchInput and isRefreshing) drive the
 * filters row visibility, the swipe-refresh spinner and the search box text. Edits in the search
 * box flow back into searchInput. Change callbacks and setViewModel only set bits in mDirtyFlags
 * and request a rebind; executeBindings later snapshots those bits and updates only the views
 * whose inputs changed. The text listener and the binding pass both read mViewModel, so replacing
 * the model redirects both.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.q;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.selrevel.R;
import com.selrevel.refactor.discover.discoverfeed.DiscoverFeedViewModel;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.skydoves.androidveil.VeilRecyclerFrameView;

public class FragmentDiscoverBindingImpl extends FragmentDiscoverBinding {
  
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  
  private static final SparseIntArray sViewsWithIds;
  
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 0–3 have no entry here because they are the tagged views (root container, search box,
    // filters row, refresh layout) whose tags the constructor clears, so ids start at slot 4 and
    // the array of 16 covers slots 0–15.
    sViewsWithIds.put(R.id.title_container, 4);
    sViewsWithIds.put(R.id.title, 5);
    sViewsWithIds.put(R.id.search_txt_container, 6);
    sViewsWithIds.put(R.id.search_container, 7);
    sViewsWithIds.put(R.id.filter_container, 8);
    sViewsWithIds.put(R.id.post_recycler, 9);
    sViewsWithIds.put(R.id.search_clicked_container, 10);
    sViewsWithIds.put(R.id.tablayout_search, 11);
    sViewsWithIds.put(R.id.tabitem_top, 12);
    sViewsWithIds.put(R.id.tabitem_users, 13);
    sViewsWithIds.put(R.id.tabitem_tags, 14);
    sViewsWithIds.put(R.id.viewpager_search, 15);
  }
  
  /**
   * Two-way half of the search text binding: created once in the constructor and attached to the
   * search box only during a full rebind.
   */
  private InverseBindingListener searchandroidTextAttrChanged;
  
  // Bits 0-2: isCategoriesVisible, searchInput, isRefreshing; bit 3: view model; bit 4: full rebind.
  private long mDirtyFlags = -1L;
  
  public FragmentDiscoverBindingImpl(DataBindingComponent paramBindingComponent, View paramView) {
    this(paramBindingComponent, paramView, mapBindings(paramBindingComponent, paramView, 16, sIncludes, sViewsWithIds));
  }
  
  private FragmentDiscoverBindingImpl(DataBindingComponent paramBindingComponent, View paramView, Object[] paramArrayOfObject) {
    // The 3 passed up matches the three local field ids, 0 to 2, that executeBindings registers
    // and onFieldChange dispatches on.
    super(paramBindingComponent, paramView, 3, (ConstraintLayout)paramArrayOfObject[0], (LinearLayout)paramArrayOfObject[8], (HorizontalScrollView)paramArrayOfObject[2], (VeilRecyclerFrameView)paramArrayOfObject[9], (SwipeRefreshLayout)paramArrayOfObject[3], (EditText)paramArrayOfObject[1], (ConstraintLayout)paramArrayOfObject[10], (ConstraintLayout)paramArrayOfObject[7], (ConstraintLayout)paramArrayOfObject[6], (TabItem)paramArrayOfObject[14], (TabItem)paramArrayOfObject[12], (TabItem)paramArrayOfObject[13], (TabLayout)paramArrayOfObject[11], (TextView)paramArrayOfObject[5], (RelativeLayout)paramArrayOfObject[4], (ViewPager)paramArrayOfObject[15]);
    this.searchandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
          // Reads the current text and passes it to the view model's searchInput; with no view
          // model, or a null searchInput, the edit is not stored anywhere.
          String str = TextViewBindingAdapter.getTextString(FragmentDiscoverBindingImpl.this.search);
          DiscoverFeedViewModel discoverFeedViewModel = FragmentDiscoverBindingImpl.this.mViewModel;
          if (discoverFeedViewModel != null) {
            q searchInputData = discoverFeedViewModel.searchInput;
            if (searchInputData != null)
              searchInputData.m(str); 
          } 
        }
      };
    // Clears the tags mapBindings used to find these views, then tags the root, and invalidateAll
    // schedules the first full pass.
    this.container.setTag(null);
    this.filtersContainer.setTag(null);
    this.refreshDiscoverList.setTag(null);
    this.search.setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }
  
  /**
   * Reached through onFieldChange for local field 0; only a field id of 0 sets bit 0, and any
   * other id returns false and leaves the flags alone.
   */
  private boolean onChangeViewModelIsCategoriesVisible(MutableLiveData<Boolean> paramLiveValue, int paramInt) {
    if (paramInt != 0)
      return false; 
    synchronized (this) {
      this.mDirtyFlags |= 0x1L;
      return true;
    } 
  }
  
  /**
   * Same pattern for local field 2, setting bit 2 (0x4) so the next pass re-reads isRefreshing.
   */
  private boolean onChangeViewModelIsRefreshing(MutableLiveData<Boolean> paramLiveValue, int paramInt) {
    if (paramInt != 0)
      return false; 
    synchronized (this) {
      this.mDirtyFlags |= 0x4L;
      return true;
    } 
  }
  
  /**
   * Local field 1 sets bit 1 (0x2), which selects the searchInput block and the setTextValue call
   * in executeBindings.
   */
  private boolean onChangeViewModelSearchInput(MutableLiveData<String> paramLiveValue, int paramInt) {
    if (paramInt != 0)
      return false; 
    synchronized (this) {
      this.mDirtyFlags |= 0x2L;
      return true;
    } 
  }
  
  @Override
  public void executeBindings() {
    long dirtyFlags;
    // Snapshot and clear under the lock, so a change arriving mid-pass sets fresh bits for the
    // next pass instead of being lost.
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    DiscoverFeedViewModel viewModel = this.mViewModel;
    boolean isRefreshing;
    int filtersVisibility;
    String searchText;
    // 0x1F is any of bits 0–4; every view-update mask below is a subset of it, so with none set no
    // value is read and no view is touched.
    if ((dirtyFlags & 0x1FL) != 0L) {
      // 0x19 means bits 0, 3 and 4: categories changed, the view model was replaced, or a full
      // rebind was requested. For example, setViewModel alone leaves 0x8, which matches this mask
      // and the two below, so all three values are re-read from the new model.
      long categoriesFlags = dirtyFlags & 0x19L;
      if (categoriesFlags != 0L) {
        q isCategoriesVisibleData;
        if (viewModel != null) {
          isCategoriesVisibleData = viewModel.isCategoriesVisible;
        } else {
          isCategoriesVisibleData = null;
        } 
        // Slot 0 is the same local field id that onFieldChange routes to
        // onChangeViewModelIsCategoriesVisible, so the registration tracks whichever
        // isCategoriesVisible the current model holds.
        updateLiveDataRegistration(0, isCategoriesVisibleData);
        boolean isCategoriesVisible = safeUnbox(isCategoriesVisibleData != null ? (Boolean)isCategoriesVisibleData.d() : null);
        if (categoriesFlags != 0L)
          dirtyFlags |= isCategoriesVisible ? 64L : 32L; 
        // false hides the filters row with View.GONE (8), and true shows it with View.VISIBLE (0).
        if (!isCategoriesVisible) {
          filtersVisibility = 8;
        } else {
          filtersVisibility = 0;
        } 
      } else {
        filtersVisibility = 0;
      } 
      // 0x1A means bits 1, 3 and 4; searchText stays null when no view model is set.
      if ((dirtyFlags & 0x1AL) != 0L) {
        q searchInputData;
        if (viewModel != null) {
          searchInputData = viewModel.searchInput;
        } else {
          searchInputData = null;
        } 
        updateLiveDataRegistration(1, searchInputData);
        if (searchInputData != null) {
          searchText = (String)searchInputData.d();
        } else {
          searchText = null;
        } 
      } else {
        searchText = null;
      } 
      // 0x1C means bits 2, 3 and 4.
      if ((dirtyFlags & 0x1CL) != 0L) {
        q isRefreshingData;
        if (viewModel != null) {
          isRefreshingData = viewModel.isRefreshing;
        } else {
          isRefreshingData = null;
        } 
        updateLiveDataRegistration(2, isRefreshingData);
        isRefreshing = safeUnbox(isRefreshingData != null ? (Boolean)isRefreshingData.d() : null);
      } else {
        isRefreshing = false;
      } 
    } else {
      searchText = null;
      isRefreshing = false;
      filtersVisibility = 0;
    } 
    // Each view is written only when its own mask matched, so a change to one value never rewrites
    // the other two views.
    if ((dirtyFlags & 0x19L) != 0L)
      this.filtersContainer.setVisibility(filtersVisibility); 
    if ((dirtyFlags & 0x1CL) != 0L)
      this.refreshDiscoverList.setRefreshing(isRefreshing); 
    // On a full rebind this write runs before the watcher below is attached, so the first text
    // taken from the model is not reported back through searchandroidTextAttrChanged.
    if ((dirtyFlags & 0x1AL) != 0L)
      TextViewBindingAdapter.setText(this.search, searchText); 
    // Bit 4 only: the listener is attached per full rebind, not on each value change.
    if ((dirtyFlags & 0x10L) != 0L)
      TextViewBindingAdapter.setTextWatcher(this.search, null, null, null, this.searchandroidTextAttrChanged); 
  }
  
  @Override
  public boolean hasPendingBindings() {
    // Any set bit counts as pending, including the all-ones starting value.
    synchronized (this) {
      return (this.mDirtyFlags != 0L);
    } 
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigned rather than OR-ed, because bit 4 alone satisfies every mask in executeBindings.
      this.mDirtyFlags = 16L;
    } 
    requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
    // Dispatches by local field id: 0 for categories, 1 for searchInput, 2 for isRefreshing; any
    // other id returns false.
    if (paramInt1 != 0) {
      if (paramInt1 != 1) {
        if (paramInt1 != 2)
          return false; 
        return onChangeViewModelIsRefreshing((MutableLiveData)paramObject, paramInt2);
      } 
      return onChangeViewModelSearchInput((MutableLiveData)paramObject, paramInt2);
    } 
    return onChangeViewModelIsCategoriesVisible((MutableLiveData)paramObject, paramInt2);
  }
  
  @Override
  public boolean setVariable(int paramInt, Object paramObject) {
    if (17 != paramInt)
      return false; 
    setViewModel((DiscoverFeedViewModel)paramObject);
    return true;
  }
  
  @Override
  public void setViewModel(DiscoverFeedViewModel paramDiscoverFeedViewModel) {
    // The field is written before bit 3 is set, so a pass triggered by the rebind request sees the
    // new model; notifyPropertyChanged uses the same id 17 that setVariable accepts.
    this.mViewModel = paramDiscoverFeedViewModel;
    synchronized (this) {
      this.mDirtyFlags |= 0x8L;
    } 
    notifyPropertyChanged(17);
    super.requestRebind();
  }
}
