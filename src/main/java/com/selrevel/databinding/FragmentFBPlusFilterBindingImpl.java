/*
 * Binds the filtered-videos screen: the empty-state group is hidden while the view model's
 * haveVideos holds true and shown otherwise. setViewModel and the haveVideos observer only mark
 * bits in mDirtyFlags. executeBindings takes and clears those bits, re-reads haveVideos, refreshes
 * its registration and sets the visibility. No listeners are installed, so data flows only from
 * the view model to the views.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.q;

import com.selrevel.R;

import unnamed.AiFilteredVideosViewModel;

public class FragmentFBPlusFilterBindingImpl extends FragmentFBPlusFilterBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Untagged views take slots 2 to 6 of the seven-slot bindings array; slot 0 is the root and slot
   * 1 the empty-state group.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fb_plus_video_message, 2);
    sViewsWithIds.put(R.id.gallery, 3);
    sViewsWithIds.put(R.id.iv_video_empty_state_image, 4);
    sViewsWithIds.put(R.id.tv_video_empty_state_title, 5);
    sViewsWithIds.put(R.id.tv_video_empty_state_message, 6);
  }
  private final ConstraintLayout mboundView0;
  // bit 0: ViewModel.haveVideos, bit 1: ViewModel, bit 2: full rebind, bits 3-4: visibility branch
  private long mDirtyFlags = -1;
  public FragmentFBPlusFilterBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private FragmentFBPlusFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 6 and 5 are passed in message-then-title order, which matches the ids above: the title
    // sits in 5 and the message in 6.
    super(bindingComponent, root, 1
      , (android.widget.TextView) bindings[2]
      , (androidx.recyclerview.widget.RecyclerView) bindings[3]
      , (android.widget.ImageView) bindings[4]
      , (android.widget.TextView) bindings[6]
      , (android.widget.TextView) bindings[5]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.videoEmptyState.setTag(null);
    setRootTag(root);
    // An initial full rebind gives the empty state its visibility on the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 2 alone falls inside 0x7, which is enough to run the whole refresh.
      mDirtyFlags = 4L;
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
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // 17 is the only variable id this layout accepts; any other id returns false.
    if (17 == variableId) {
      setViewModel((AiFilteredVideosViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(AiFilteredVideosViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 2L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the haveVideos registration made in executeBindings.
        return onChangeViewModelHaveVideos((MutableLiveData<Boolean>) observable, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelHaveVideos(MutableLiveData<Boolean> ViewModelHaveVideos, int fieldId) {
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
    // localize variables for thread safety
    // ViewModel.haveVideos
    q viewModelHaveVideos = null;
    // ViewModel.haveVideos value
    Boolean viewModelHaveVideosGetValue = null;
    // ViewModel.haveVideos value, unboxed
    boolean javaLangBooleanValueOfViewModelGetHaveVideos = false;
    // ViewModel
    AiFilteredVideosViewModel viewModel = mViewModel;
    // haveVideos ? View.GONE : View.VISIBLE
    int javaLangBooleanValueOfViewModelGetHaveVideosVideoEmptyStateVisualGoneViewVISIBLE = 0;
    // ViewModel != null
    boolean viewModelJavaLangObjectNull = false;

    // 0x7 covers haveVideos changed, view model replaced and full rebind; bits 3 and 4 lie outside
    // it and are never set on mDirtyFlags itself.
    if ((dirtyFlags & 0x7L) != 0) {

        // ViewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

          viewModelHaveVideos = viewModel.haveVideos;
        }
      // Called even with a null reference, so slot 0 tracks the current view model's haveVideos.
      updateLiveDataRegistration(0, viewModelHaveVideos);

      if (viewModelHaveVideos != null) {
        // No view model or no haveVideos leaves the value null before unboxing.
        viewModelHaveVideosGetValue = (Boolean) viewModelHaveVideos.d();
      }

      javaLangBooleanValueOfViewModelGetHaveVideos = safeUnbox(viewModelHaveVideosGetValue);
      // Sets 0x10 for true and 0x8 for false in the local copy only; the visibility below is
      // chosen from the boolean itself.
      if((dirtyFlags & 0x7L) != 0) {
        if(javaLangBooleanValueOfViewModelGetHaveVideos) {
                dirtyFlags |= 0x10L;
        }
        else {
                dirtyFlags |= 0x8L;
        }
      }

        // haveVideos ? View.GONE : View.VISIBLE
        javaLangBooleanValueOfViewModelGetHaveVideosVideoEmptyStateVisualGoneViewVISIBLE = ((javaLangBooleanValueOfViewModelGetHaveVideos) ? (View.GONE) : (View.VISIBLE));
    }
    if ((dirtyFlags & 0x7L) != 0) {

      // Worked case: haveVideos true hides the empty state with GONE; false shows it with VISIBLE.
      this.videoEmptyState.setVisibility(javaLangBooleanValueOfViewModelGetHaveVideosVideoEmptyStateVisualGoneViewVISIBLE);
    }
  }
}
