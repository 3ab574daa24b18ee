/*
 * Binds the camps list screen to a CampsViewModel and keeps the search field and the view model's
 * search input LiveData in step in both directions. The constructor maps 21 view slots, registers
 * six included skeleton card bindings as children and schedules the first pass. executeBindings
 * then pushes the search text into the field, attaches the inverse text watcher on a full rebind
 * and runs each child binding. Pending work is kept in the mDirtyFlags bitmask: setViewModel,
 * invalidateAll and the onChange handlers set bits under the object lock, and executeBindings
 * reads and clears them all at once.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.selrevel.R;
import com.selrevel.refactor.ixnenor.camp.list.CampsViewModel;
import com.selrevel.ui.toolbar.ToolbarComponent;

public class CampsBinding extends com.selrevel.databinding.FragmentCampsBinding  {

  /**
   * The 21 slots match the slot count passed to mapBindings below. The six included card layouts
   * sit inside the view at slot 2 and get slots 3 to 8, one for each include.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(21);
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes.setIncludes(2, 
            new String[] {"camp_item_skeleton", "camp_item_skeleton", "camp_item_skeleton", "camp_item_skeleton", "camp_item_skeleton", "camp_item_skeleton"},
            new int[] {3, 4, 5, 6, 7, 8},
            new int[] {R.layout.camp_item_skeleton,
                    R.layout.camp_item_skeleton,
                    R.layout.camp_item_skeleton,
                    R.layout.camp_item_skeleton,
                    R.layout.camp_item_skeleton,
                    R.layout.camp_item_skeleton});
    // Maps layout ids to binding slots 9 to 20. Slots 0 to 2 are not listed here; the constructor
    // reads them as the root, the search field and the skeleton container.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 9);
    sViewsWithIds.put(R.id.search_txt_container, 10);
    sViewsWithIds.put(R.id.search_close, 11);
    sViewsWithIds.put(R.id.cancel, 12);
    sViewsWithIds.put(R.id.refresh_list, 13);
    sViewsWithIds.put(R.id.camps, 14);
    sViewsWithIds.put(R.id.skeleton, 15);
    sViewsWithIds.put(R.id.empty_state, 16);
    sViewsWithIds.put(R.id.image, 17);
    sViewsWithIds.put(R.id.title, 18);
    sViewsWithIds.put(R.id.subtitle, 19);
    sViewsWithIds.put(R.id.create_camp, 20);
  }
  // Writes the text typed into the search field back to the view model.
  public InverseBindingListener textChangeListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Reads the field's current text first, then writes it only when both the view model and its
      // search input are present. If either is null, the typed text is dropped and nothing is
      // stored.
      String textViewModelSearchGetValue = TextViewBindingAdapter.getTextString(search);
      CampsViewModel viewModel = mViewModel;
      if (viewModel != null) {
        MutableLiveData<String> viewModelSearchInput = viewModel.getSearchInput();
        if (viewModelSearchInput != null) {
          viewModelSearchInput.setValue(textViewModelSearchGetValue);
        }
      }
    }
  };
  // bits 0x1-0x40: local fields, 0x80: view model, 0x100: full rebind
  public long mDirtyFlags = 0xffffffffffffffffL;
  public final ConstraintLayout mboundView0;
  public final LinearLayout mboundView2;

  public CampsBinding(DataBindingComponent bindingComponent, View root) {
    // Resolves all 21 slots in one walk of the view tree, then hands the array to the private
    // constructor, which casts each slot to its view or binding type.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }

  private CampsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 7 is the number of observable local fields and matches ids 0 to 6 in onFieldChange. The
    // arguments follow the superclass constructor's order rather than slot order, so slot 14, the
    // list, comes first.
    super(bindingComponent, root, 7
        , (RecyclerView) bindings[14]
        , (TextView) bindings[12]
        , (TextView) bindings[20]
        , (ConstraintLayout) bindings[16]
        , (CardBinding) bindings[7]
        , (CardBinding) bindings[6]
        , (ImageView) bindings[17]
        , (CardBinding) bindings[3]
        , (SwipeRefreshLayout) bindings[13]
        , (EditText) bindings[1]
        , (ImageView) bindings[11]
        , (ConstraintLayout) bindings[10]
        , (CardBinding) bindings[8]
        , (ShimmerFrameLayout) bindings[15]
        , (TextView) bindings[19]
        , (CardBinding) bindings[5]
        , (TextView) bindings[18]
        , (ToolbarComponent) bindings[9]
        , (CardBinding) bindings[4]
        );
    // Each included binding is registered as a child only when it is present, so its pending
    // changes and lifecycle are driven from this binding.
    ViewDataBinding filterBar = this.four;
    if (filterBar != null) {
      setContainedBinding(filterBar);
    }
    ViewDataBinding sortBar = this.five;
    if (sortBar != null) {
      setContainedBinding(sortBar);
    }
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the view's layout tag after lookup; the skeleton container and the search field get
    // the same treatment below.
    this.mboundView0.setTag(null);
    this.mboundView2 = (LinearLayout) bindings[2];
    this.mboundView2.setTag(null);
    ViewDataBinding searchBar = this.one;
    if (searchBar != null) {
      setContainedBinding(searchBar);
    }
    this.search.setTag(null);
    ViewDataBinding footerBar = this.six;
    if (footerBar != null) {
      setContainedBinding(footerBar);
    }
    ViewDataBinding actionBar = this.two;
    if (actionBar != null) {
      setContainedBinding(actionBar);
    }
    ViewDataBinding toolbarView = this.three;
    if (toolbarView != null) {
      setContainedBinding(toolbarView);
    }
    // Tags the root so the binding can be found from its view. The following invalidateAll sets
    // the full-rebind bit, so the first pass attaches the text watcher.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // The flags are copied and cleared inside the lock. A change that arrives while this pass
      // runs therefore sets fresh bits and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    CampsViewModel viewModel = mViewModel;
    // 0x182 combines the full rebind (0x100), a new view model (0x80) and a change in the search
    // input LiveData (0x2). For example, after setViewModel the flags hold 0x80; 0x80 & 0x182 is
    // non-zero, so the text is read again and pushed into the field.
    long searchInputDirty = 0x182L & dirtyFlags;
    String searchText;
    if (searchInputDirty != 0L) {
      LiveData viewModelSearchInput;
      if (viewModel != null) {
        viewModelSearchInput = viewModel.getSearchInput();
      } else {
        viewModelSearchInput = null;
      }
      // Observes the current search input under local field id 1, so later changes come back
      // through onFieldChange case 1 as bit 0x2. Passing null, as happens when the view model is
      // null, drops the previous observation.
      updateLiveDataRegistration(1, viewModelSearchInput);
      if (viewModelSearchInput != null) {
        searchText = (String) viewModelSearchInput.getValue();
      } else {
        searchText = null;
      }
    } else {
      searchText = null;
    }
    if (searchInputDirty != 0L) {
      // The adapter skips the write when the field already shows the same text, which keeps the
      // inverse listener from feeding the value back in a loop.
      TextViewBindingAdapter.setText(search, searchText);
    }
    if ((dirtyFlags & 0x100L) != 0L) {
      // Runs only on the full-rebind bit, so the watcher is installed once per invalidateAll
      // rather than on every search change.
      TextViewBindingAdapter.setTextWatcher(search, null, null, null, textChangeListener);
    }
    // Children run after this binding's own views, so their pending changes are flushed in the
    // same pass.
    executeBindingsOn(one);
    executeBindingsOn(three);
    executeBindingsOn(two);
    executeBindingsOn(five);
    executeBindingsOn(four);
    executeBindingsOn(six);
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so any earlier partial bits are replaced by the full-rebind
        // bit, which both checks in executeBindings include.
        mDirtyFlags = 0x100L;
    }
    one.invalidateAll();
    three.invalidateAll();
    two.invalidateAll();
    five.invalidateAll();
    four.invalidateAll();
    six.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Returns true if this binding's own flags are set or if any child still has work; returns
    // false only when this binding and all six children are clean.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (one.hasPendingBindings()) {
        return true;
    }
    if (three.hasPendingBindings()) {
        return true;
    }
    if (two.hasPendingBindings()) {
        return true;
    }
    if (five.hasPendingBindings()) {
        return true;
    }
    if (four.hasPendingBindings()) {
        return true;
    }
    if (six.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    // Passes the same owner to every child, so LiveData observed by the children follows the same
    // lifecycle as this binding's.
    super.setLifecycleOwner(lifecycleOwner);
    one.setLifecycleOwner(lifecycleOwner);
    three.setLifecycleOwner(lifecycleOwner);
    two.setLifecycleOwner(lifecycleOwner);
    five.setLifecycleOwner(lifecycleOwner);
    four.setLifecycleOwner(lifecycleOwner);
    six.setLifecycleOwner(lifecycleOwner);
  }


  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only variable id 17 is accepted, and it is routed to setViewModel. Any other id returns
    // false, so the caller knows the value was not consumed.
    if (17 == variableId) {
      setViewModel((CampsViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewModel(CampsViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
        // Bit 0x80 is part of the 0x182 mask, so a new view model makes the next pass read and
        // observe its search input again.
        mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(17);
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Each local field id from 0 to 6 has its own handler. A true result tells the framework to
    // schedule a rebind; unknown ids return false.
    switch (localFieldId) {
      case 0 :
        return onChangeSearchBar((CardBinding) object, fieldId);
      case 1 :
        return onChangeViewModelSearchInput((MutableLiveData) object, fieldId);
      case 2 :
        return onChangeToolbarView((CardBinding) object, fieldId);
      case 3 :
        return onChangeActionBar((CardBinding) object, fieldId);
      case 4 :
        return onChangeSortBar((CardBinding) object, fieldId);
      case 5 :
        return onChangeFilterBar((CardBinding) object, fieldId);
      case 6 :
        return onChangeFooterBar((CardBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Each handler here reacts only to field id 0, a change of the whole observed object, and sets
   * the bit 1 shifted left by its local field id: 0x1 for id 0 up to 0x40 for id 6. Any other
   * field id returns false.
   */
  private boolean onChangeSearchBar(CardBinding SearchBar, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeViewModelSearchInput(MutableLiveData ViewModelSearchInput, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeToolbarView(CardBinding ToolbarView, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeActionBar(CardBinding ActionBar, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeSortBar(CardBinding SortBar, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeFilterBar(CardBinding FilterBar, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeFooterBar(CardBinding FooterBar, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        return true;
      }
    }
    return false;
  }
}
