/*
 * Maps nine view slots for the hashtag category feed, builds the optional skeleton sub-bindings
 * and keeps the swipe refresher's spinner in step with the view model's isRefreshing LiveData.
 * Setting a view model, a LiveData change and invalidateAll each set a bit in mDirtyFlags;
 * executeBindings then reads and clears the mask under the lock, re-registers the observer and
 * applies the value. Because the mask is swapped in one locked step, a change arriving during a
 * pass leaves its bit for the next pass.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.selrevel.R;

import unnamed.HashtagCategoryFeedViewModel;

public class FragmentHashtagCategoryFeedBindingImpl extends FragmentHashtagCategoryFeedBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // No included layouts; slots 0 to 2 are not listed below and are located without an id, while
    // slots 3 to 8 map from view ids.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.skeleton_selrevel_plus, 3);
    sViewsWithIds.put(R.id.skeleton_selrevel_misabex, 4);
    sViewsWithIds.put(R.id.skeleton_selrevel_audio, 5);
    sViewsWithIds.put(R.id.title_container, 6);
    sViewsWithIds.put(R.id.title, 7);
    sViewsWithIds.put(R.id.post_recycler, 8);
  }

  /**
   * Bit 0x1 marks an isRefreshing change, 0x2 a new view model and 0x4 a full invalidation; the
   * 0x7 mask in executeBindings covers all three.
   */
  private long mDirtyFlags = -1L;

  public FragmentHashtagCategoryFeedBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private FragmentHashtagCategoryFeedBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 1 is the SwipeRefreshLayout and slot 2 the list container; each skeleton binding is
    // created only when its slot holds a view, otherwise null is passed.
    super(bindingComponent, root, 1
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
        , (bindings[5] != null) ? com.selrevel.databinding.FragmentDiscoverInternalsShimmerSelrevelAudioBinding.bind((android.view.View) bindings[5]) : null
        , (bindings[4] != null) ? com.selrevel.databinding.FragmentDiscoverInternalsShimmerMisabexBinding.bind((android.view.View) bindings[4]) : null
        , (bindings[3] != null) ? com.selrevel.databinding.FragmentDiscoverInternalsShimmerGalreBexBinding.bind((android.view.View) bindings[3]) : null
        , (android.widget.TextView) bindings[7]
        , (android.widget.RelativeLayout) bindings[6]
        );
    // Only the views in slots 0, 1 and 2 have their tags reset; the id-mapped views are left
    // alone.
    this.container.setTag(null);
    this.listContainer.setTag(null);
    this.refreshDiscoverList.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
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
    // Id 17 routes to setViewModel; any other id reports false.
    if (17 == variableId) {
      setViewModel((HashtagCategoryFeedViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable HashtagCategoryFeedViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Marks the view model bit so the next executeBindings re-reads isRefreshing from the new
      // model.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelIsRefreshing((MutableLiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  /**
   * Slot 0 holds the isRefreshing LiveData; only field id 0 sets 0x1 and reports a change.
   */
  private boolean onChangeViewModelIsRefreshing(MutableLiveData<Boolean> ViewModelIsRefreshing, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    HashtagCategoryFeedViewModel viewModel = mViewModel;
    boolean viewModelIsRefreshing = false;

    if ((dirtyFlags & 0x7L) != 0) {
      // read viewModel.isRefreshing
      LiveData viewModelIsRefreshingLiveData = null;
      if (viewModel != null) {
        viewModelIsRefreshingLiveData = viewModel.isRefreshing;
      }
      // Points observation slot 0 at the current model's LiveData on every pass, so swapping the
      // model moves the observer, and a null model or LiveData leaves the slot empty.
      updateLiveDataRegistration(0, viewModelIsRefreshingLiveData);
      // read viewModel.isRefreshing.getValue()
      viewModelIsRefreshing = safeUnbox(viewModelIsRefreshingLiveData != null ? (Boolean) viewModelIsRefreshingLiveData.getValue() : null);
    }
    // A null model, LiveData or value unboxes to false, so with no view model the spinner is
    // turned off; a model whose isRefreshing becomes true sets 0x1, and the next pass shows the
    // spinner.
    if ((dirtyFlags & 0x7L) != 0) {
      this.refreshDiscoverList.setRefreshing(viewModelIsRefreshing);
    }
  }
}
