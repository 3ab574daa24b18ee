/*
 * Concrete binding for fragment_discover_home with no binding expressions. It maps ten view slots,
 * hands them to FragmentDiscoverHomeBinding, and keeps a dirty mask only so the pending and rebind
 * checks have something to report. Nothing is observed, so the view model never updates any view.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.selrevel.R;
import com.selrevel.refactor.discover.discoverfeed.DiscoverFeedViewModel;

public class FragmentDiscoverHomeBindingImpl extends FragmentDiscoverHomeBinding {
  
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  
  private static final SparseIntArray sViewsWithIds;
  
  private final ConstraintLayout mboundView0;
  
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the root, found by its tag rather than an id, so ids start at 1 and mapBindings is
    // sized 10 for slots 0–9.
    sViewsWithIds.put(R.id.search_txt_container, 1);
    sViewsWithIds.put(R.id.search, 2);
    sViewsWithIds.put(R.id.search_close, 3);
    sViewsWithIds.put(R.id.cancel, 4);
    sViewsWithIds.put(R.id.discoverHomeContentFragmentContainer, 5);
    sViewsWithIds.put(R.id.discoverHomeContentFragment, 6);
    sViewsWithIds.put(R.id.discoverTabContentFragmentContainer, 7);
    sViewsWithIds.put(R.id.discoverTabContentFragment, 8);
    sViewsWithIds.put(R.id.guideline_horizontal, 9);
  }
  
  private long mDirtyFlags = -1L;
  
  public FragmentDiscoverHomeBindingImpl(DataBindingComponent paramBindingComponent, View paramView) {
    this(paramBindingComponent, paramView, mapBindings(paramBindingComponent, paramView, 10, sIncludes, sViewsWithIds));
  }
  
  private FragmentDiscoverHomeBindingImpl(DataBindingComponent paramBindingComponent, View paramView, Object[] paramArrayOfObject) {
    // 0 observed fields, which is why onFieldChange always returns false.
    super(paramBindingComponent, paramView, 0, (TextView)paramArrayOfObject[4], (FragmentContainerView)paramArrayOfObject[6], (FrameLayout)paramArrayOfObject[5], (FragmentContainerView)paramArrayOfObject[8], (FrameLayout)paramArrayOfObject[7], (Guideline)paramArrayOfObject[9], (EditText)paramArrayOfObject[2], (ImageView)paramArrayOfObject[3], (ConstraintLayout)paramArrayOfObject[1]);
    // The root is kept here because the base class has no field for it; its tag is cleared after
    // mapping.
    this.mboundView0 = (ConstraintLayout)paramArrayOfObject[0];
    this.mboundView0.setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }
  
  @Override
  public void executeBindings() {
    // Only clears the flags; with no expressions there is nothing to read or write.
    synchronized (this) {
      this.mDirtyFlags = 0L;
      return;
    } 
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return (this.mDirtyFlags != 0L);
    } 
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 1 (2L) is the full-rebind bit, and after construction it is the only bit this class
      // ever sets.
      this.mDirtyFlags = 2L;
    } 
    requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
    return false;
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
    // Only stores the reference; no dirty bit is set and no rebind is requested, because no view
    // depends on it.
    this.mViewModel = paramDiscoverFeedViewModel;
  }
}
