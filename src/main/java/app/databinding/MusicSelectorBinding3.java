/*
 * Shows or hides the list container from hasItems, the view model's single Boolean LiveData.
 * setViewModel sets 0x2 and a hasItems change sets 0x1. executeBindings then re-reads hasItems,
 * re-registers it as local field 0 and sets listContainer to VISIBLE or GONE. Full invalidation
 * uses 0x4, and because the single mask 0x7 covers all three bits, any pending change reruns the
 * whole pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.selrevel.R;
import com.selrevel.refactor.misabex.soundclip.selector.MusicSelectorViewModel;
import com.selrevel.utils.customviews.CustomViewPlaylistHomeSectionVertical;

public class MusicSelectorBinding3 extends MusicSelectorBinding2 {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 0 and 1 have no entry here because mapBindings fills them without one. Slot 0 is kept
    // as mRoot.
    sViewsWithIds.put(R.id.skeleton, 2);
    sViewsWithIds.put(R.id.contentGroup, 3);
    sViewsWithIds.put(R.id.title_playlist_view_all, 4);
    sViewsWithIds.put(R.id.customViewPlaylist, 5);
    sViewsWithIds.put(R.id.progress, 6);
  }

  @NonNull
  public final ConstraintLayout mRoot;

  public long mDirtyFlags = -1L;

  public MusicSelectorBinding3(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private MusicSelectorBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the single local observable field, the hasItems LiveData registered as id 0.
    super(bindingComponent, root, 1
        , (Group) bindings[3]
        , (CustomViewPlaylistHomeSectionVertical) bindings[5]
        , (ProgressBar) bindings[6]
        , (View) bindings[2]
        , (ConstraintLayout) bindings[1]
        , (TextView) bindings[4]
        );
    this.mRoot = (ConstraintLayout) bindings[0];
    this.mRoot.setTag(null);
    this.listContainer.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 falls inside the 0x7 mask, so a full invalidation re-reads hasItems and sets the
        // visibility.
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
    // Accepts only id 17 and routes it through setViewModel. Other ids return false, and a value
    // of another type throws ClassCastException at the cast.
    if (17 == variableId) {
      setViewModel((MusicSelectorViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable MusicSelectorViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0 exists, so every other id returns false without marking anything dirty.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelHasItems((MutableLiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelHasItems(MutableLiveData<Boolean> ViewModelHasItems, int fieldId) {
    // LiveData changes report fieldId 0. A true return makes the binding schedule a rebind for the
    // 0x1 bit.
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
    int viewModelHasItemsGetGroupVisibleGone = 0;
    LiveData<Boolean> viewModelHasItems = null;
    MusicSelectorViewModel viewModel = this.viewModel;
    boolean viewModelHasItemsGet = false;

    synchronized(this) {
        // The flags are taken and cleared under the lock, so a change during the pass sets fresh
        // bits for the next one.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.hasItems
                    viewModelHasItems = viewModel.getHasItems();
                }
                // With no view model this passes null, which removes the observer from any earlier
                // hasItems LiveData.
                updateLiveDataRegistration(0, viewModelHasItems);


                // read viewModel.hasItems.getValue()
                viewModelHasItemsGet = ViewDataBinding.safeUnbox(viewModelHasItems != null ? viewModelHasItems.getValue() : null);

            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelHasItemsGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModel.hasItems.getValue() ? View.VISIBLE : View.GONE
                viewModelHasItemsGetGroupVisibleGone = ((viewModelHasItemsGet) ? (View.VISIBLE) : (View.GONE));
    }
    if ((dirtyFlags & 0x7L) != 0) {

        this.listContainer.setVisibility(viewModelHasItemsGetGroupVisibleGone);
    }
  }
}
