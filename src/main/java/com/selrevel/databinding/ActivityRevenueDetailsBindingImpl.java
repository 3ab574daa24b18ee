/*
 * Concrete binding for the revenue details screen that keeps the search EditText in two-way sync
 * with the view model's search field and drives the included filter sheet binding alongside
 * itself. A four-bit dirty mask records what changed: setViewModel, the observed-field callbacks
 * and invalidateAll set bits, and requestRebind schedules work. executeBindings then snapshots and
 * clears the mask under the lock, pushes the search value into the view, and installs the text
 * watcher on a full invalidation. Last it executes the child binding, which is also forwarded
 * every invalidation, pending check and lifecycle owner.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBinding.IncludedLayouts;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.q;

import com.selrevel.R;
import com.selrevel.refactor.revenue.revenuedetails.RevenueDetailsViewModel;


public class ActivityRevenueDetailsBindingImpl extends ActivityRevenueDetailsBinding {

  /**
   * 39 is the total binding slot count; slot 2, the bottom sheet LinearLayout, holds one included
   * layout, the revenue filter sheet, which takes slot 3.
   */
  @Nullable
  private static final IncludedLayouts sIncludes = new IncludedLayouts(39);
  static {
        sIncludes.setIncludes(2, 
            new String[] {"revenue_filter_sheet"},
            new int[] {3},
            new int[] { R.layout.revenue_filter_sheet});
  }
  /**
   * Ids map to slots 4 through 38. Slots 0 to 2 (container, search, bottom sheet) have no entry
   * and are the views whose tags the constructor clears, and slot 3 is the include.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
        sViewsWithIds.put(R.id.title_constraint, 4);
        sViewsWithIds.put(R.id.revenue_title, 5);
        sViewsWithIds.put(R.id.tablayout_search, 6);
        sViewsWithIds.put(R.id.tabitem_all, 7);
        sViewsWithIds.put(R.id.tabitem_loves, 8);
        sViewsWithIds.put(R.id.tabitem_sbus, 9);
        sViewsWithIds.put(R.id.search_constraint, 10);
        sViewsWithIds.put(R.id.search_icon_close, 11);
        sViewsWithIds.put(R.id.filter_cancel_constraint, 12);
        sViewsWithIds.put(R.id.filter_pasive, 13);
        sViewsWithIds.put(R.id.filter_active, 14);
        sViewsWithIds.put(R.id.cancel_search, 15);
        sViewsWithIds.put(R.id.amount_constraint, 16);
        sViewsWithIds.put(R.id.sort_by_title, 17);
        sViewsWithIds.put(R.id.filter_text_container, 18);
        sViewsWithIds.put(R.id.filter_text, 19);
        sViewsWithIds.put(R.id.filter_text_cancel, 20);
        sViewsWithIds.put(R.id.period_text_container, 21);
        sViewsWithIds.put(R.id.period_text, 22);
        sViewsWithIds.put(R.id.period_text_cancel, 23);
        sViewsWithIds.put(R.id.total_balance_title, 24);
        sViewsWithIds.put(R.id.balance_amount_text, 25);
        sViewsWithIds.put(R.id.data_titles_constraint, 26);
        sViewsWithIds.put(R.id.data_title_action, 27);
        sViewsWithIds.put(R.id.data_title_action2, 28);
        sViewsWithIds.put(R.id.data_title_action3, 29);
        sViewsWithIds.put(R.id.data_title_action4, 30);
        sViewsWithIds.put(R.id.empty_state, 31);
        sViewsWithIds.put(R.id.empty_state_search, 32);
        sViewsWithIds.put(R.id.empty_state_title, 33);
        sViewsWithIds.put(R.id.empty_state_description, 34);
        sViewsWithIds.put(R.id.progressBar, 35);
        sViewsWithIds.put(R.id.recycler, 36);
        sViewsWithIds.put(R.id.dim_background_view, 37);
        sViewsWithIds.put(R.id.coordinator_viewers, 38);
  }
  // Inverse binding: pushes the search text back into viewModel.search
  private InverseBindingListener searchandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Runs whenever the text watcher reports an edit; if either the view model or its search
      // field is null, the edit is dropped rather than throwing.
      String callbackArg_0 = TextViewBindingAdapter.getTextString(search);
      q viewModelSearch = null;
      RevenueDetailsViewModel viewModel = mViewModel;
      if (viewModel != null) { viewModelSearch = viewModel.search; }
      if (viewModelSearch != null) { viewModelSearch.m(callbackArg_0); }
    }
  };

  public ActivityRevenueDetailsBindingImpl(@NonNull DataBindingComponent component,
      @NonNull View root) {
    this(component, root, mapBindings(component, root, 39, sIncludes, sViewsWithIds));
  }
  private ActivityRevenueDetailsBindingImpl(DataBindingComponent component, View root,
      Object[] bindings) {
    // The 2 is the number of observed local fields, 0 for the include and 1 for viewModel.search,
    // matching the cases in onFieldChange. Slot 1, the EditText, becomes search.
    super(component, root, 2
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
        , (android.widget.TextView) bindings[25]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.TextView) bindings[15]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[38]
        , (android.widget.TextView) bindings[27]
        , (android.widget.TextView) bindings[28]
        , (android.widget.TextView) bindings[29]
        , (android.widget.TextView) bindings[30]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
        , (android.view.View) bindings[37]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
        , (android.widget.TextView) bindings[34]
        , (android.widget.ImageView) bindings[32]
        , (android.widget.TextView) bindings[33]
        , (android.widget.ImageView) bindings[14]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.TextView) bindings[19]
        , (android.widget.ImageView) bindings[20]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
        , (com.selrevel.databinding.RevenueFilterSheetBinding) bindings[3]
        , (android.widget.TextView) bindings[22]
        , (android.widget.ImageView) bindings[23]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
        , (android.widget.ProgressBar) bindings[35]
        , (androidx.recyclerview.widget.RecyclerView) bindings[36]
        , (android.widget.TextView) bindings[5]
        , (android.widget.EditText) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.TextView) bindings[17]
        , (com.google.android.material.tabs.TabItem) bindings[7]
        , (com.google.android.material.tabs.TabItem) bindings[8]
        , (com.google.android.material.tabs.TabItem) bindings[9]
        , (com.google.android.material.tabs.TabLayout) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (android.widget.TextView) bindings[24]
        );
    this.bottomSheet.setTag(null);
    this.container.setTag(null);
    // Done before invalidateAll, which calls into include, so the child is already attached as a
    // contained binding by then.
    setContainedBinding(this.include);
    this.search.setTag(null);
    setRootTag(root);
    // Field initializers already ran, so here the all-ones dirty value is narrowed to 0x8, the bit
    // that makes the first executeBindings install the text watcher.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting only 0x8 still reaches the search-text step, since 0x8 lies inside the 0xe mask
        // tested in executeBindings.
        mDirtyFlags = 0x8L;
    }
    include.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Work pending in the child counts as pending here too, even when this binding's own mask is
    // zero.
    if (include.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 17 is the same id passed to notifyPropertyChanged in setViewModel; any other id is rejected
    // and reported as not set.
    if (17 == variableId) {
      setViewModel((RevenueDetailsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable RevenueDetailsViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x4 alone is enough to re-read the search value on the next execute, since 0x4 & 0xe
      // is nonzero.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the included sheet gets the same lifecycle owner as this binding.
    include.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeInclude((com.selrevel.databinding.RevenueFilterSheetBinding) object, fieldId);
      case 1 :
        return onChangeViewModelSearch((MutableLiveData<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeInclude(com.selrevel.databinding.RevenueFilterSheetBinding Include, int fieldId) {
    // Only field id 0 marks the include dirty; other ids return false and leave the mask
    // untouched.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelSearch(MutableLiveData<String> ViewModelSearch, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock means changes that land while binding runs set fresh
      // bits and are picked up by a later pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String viewModelSearchGet = null;
    RevenueDetailsViewModel viewModel = mViewModel;
    // 0xe covers bits 1 to 3, so an include-only change skips this block: 0x1 & 0xe is 0.
    if ((0xeL & dirtyFlags) != 0) {
        q viewModelSearch = null;
        if (viewModel != null) {
          viewModelSearch = viewModel.search;
        }
        // Registration for local field 1 is refreshed on every pass through this block, with null
        // when there is no view model.
        updateLiveDataRegistration(1, viewModelSearch);
        if (viewModelSearch != null) {
          // read viewModel.search
          viewModelSearchGet = (String) viewModelSearch.d();
        }
    }
    if ((0xeL & dirtyFlags) != 0) {
      // When there is no view model or search field, viewModelSearchGet stays null and null is
      // what gets passed here.
      TextViewBindingAdapter.setText(this.search, viewModelSearchGet);
    }
    if ((dirtyFlags & 0x8L) != 0) {
      // Only on a pass that includes an invalidateAll, which sets 0x8, so the watcher is not
      // reinstalled on ordinary value changes.
      TextViewBindingAdapter.setTextWatcher(this.search, null, null, null, searchandroidTextAttrChanged);
    }
    // Runs regardless of which bits were set, so an include-only change still reaches the child
    // binding.
    executeBindingsOn(include);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): include
      flag 1 (0x2L): viewModel.search
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): search text listener
    flag mapping end*/
}
