/*
 * Keeps the trimmer views in step with two LiveData values of the view model, and forwards clicks
 * on the back and done views to the handler. Setters and LiveData change callbacks only set bits
 * in mDirtyFlags and ask for a rebind. executeBindings later copies and clears those bits,
 * re-registers the LiveData it reads and updates only the views whose inputs changed. The bits are
 * 0x1 for isLoadingVisible, 0x2 for secondsToTrim, 0x4 for the handler, 0x8 for the view model and
 * 0x10 for a full invalidation. A full invalidation is also the only time the click listeners are
 * attached.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import app.ui.listeners.ClickListener;

import com.selrevel.R;

import unnamed.TrimmerHandler;
import unnamed.TrimmerViewModel;

public class FragmentMisabexAudioExtractorTrimmerBindingImpl extends FragmentMisabexAudioExtractorTrimmerBinding implements ClickListener.ClickCallback {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Only views that executeBindings never touches are registered here, at slots 8 to 16. Slots 1
    // to 7 hold the views it updates, and slot 0 holds the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.guideline_start, 8);
    sViewsWithIds.put(R.id.guideline_start_half, 9);
    sViewsWithIds.put(R.id.guideline_end, 10);
    sViewsWithIds.put(R.id.guideline_end_halve, 11);
    sViewsWithIds.put(R.id.guideline_top, 12);
    sViewsWithIds.put(R.id.guideline_bottom, 13);
    sViewsWithIds.put(R.id.player_view_container, 14);
    sViewsWithIds.put(R.id.player_view, 15);
    sViewsWithIds.put(R.id.progress, 16);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  /**
   * The TextView in slot 3 has no field in the parent. Its only binding is its visibility, and it
   * is hidden together with duration while loading.
   */
  @NonNull
  private final android.widget.TextView mboundView3;
  /**
   * Click listener with source id 2. It is attached to talvodorTrimmingDone and ends in
   * handler.onDone.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback22;
  /**
   * Click listener with source id 1. It is attached to talvodorTrimmingBack and ends in
   * handler.onBack.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback23;

  public FragmentMisabexAudioExtractorTrimmerBindingImpl(
      @NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 17 slots: the root plus slots 1 to 16.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private FragmentMisabexAudioExtractorTrimmerBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The local field count of 2 matches the two LiveData slots, 0 for isLoadingVisible and 1 for
    // secondsToTrim. The casts follow the parent's parameter order; for example, bindings[13] is
    // guideline_bottom and goes to the guidelineBottom parameter.
    super(bindingComponent, root, 2
        , (android.widget.TextView) bindings[4]
        , (androidx.constraintlayout.widget.Guideline) bindings[13]
        , (androidx.constraintlayout.widget.Guideline) bindings[10]
        , (androidx.constraintlayout.widget.Guideline) bindings[11]
        , (androidx.constraintlayout.widget.Guideline) bindings[8]
        , (androidx.constraintlayout.widget.Guideline) bindings[9]
        , (androidx.constraintlayout.widget.Guideline) bindings[12]
        , (com.google.android.exoplayer2.ui.PlayerView) bindings[15]
        , (androidx.cardview.widget.CardView) bindings[14]
        , (android.widget.ProgressBar) bindings[16]
        , (com.selrevel.utils.customviews.CustomAudioTrimSeekBar) bindings[5]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (android.widget.TextView) bindings[6]
        );
    this.duration.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.rangeSeekBar.setTag(null);
    this.talvodorTrimmingBack.setTag(null);
    this.talvodorTrimmingDone.setTag(null);
    this.soundclipProgress.setTag(null);
    this.tvLoadingMessage.setTag(null);
    setRootTag(root);
    // The listeners are created once, before invalidateAll, so the first pass (bit 0x10) can
    // attach them. The number passed in becomes the sourceId that _internalCallbackOnClick
    // switches on.
    mCallback22 = new ClickListener(this, 2);
    mCallback23 = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the flags with 0x10 instead of ORing into them. Every mask in executeBindings
        // includes 0x10, so the next pass recomputes every view and reattaches the listeners.
        mDirtyFlags = 0x10L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Id 6 selects the handler and id 17 the view model; an unknown id returns false.
    if (6 == variableId) {
      setHandler((TrimmerHandler) variable);
    }
    else if (17 == variableId) {
      setViewModel((TrimmerViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHandler(@Nullable TrimmerHandler Handler) {
    // Bit 0x4 is tested nowhere in executeBindings because the handler is read only at click time,
    // so a new handler changes no view.
    this.mHandler = Handler;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable TrimmerViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x8 is in both masks 0x19 and 0x1a, so a new view model causes both LiveData values to
      // be reread and both registrations to move to its fields.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateLiveDataRegistration: 0 for isLoadingVisible, 1 for
    // secondsToTrim. Any other slot reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelIsLoadingVisible((MutableLiveData<Boolean>) object, fieldId);
      case 1 :
        return onChangeViewModelSecondsToTrim((MutableLiveData<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelIsLoadingVisible(
      MutableLiveData<Boolean> ViewModelIsLoadingVisible, int fieldId) {
    // Only fieldId 0 marks the value dirty (bit 0x1) and returns true; other field ids are
    // ignored.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelSecondsToTrim(
      MutableLiveData<String> ViewModelSecondsToTrim, int fieldId) {
    // Same rule for secondsToTrim, using bit 0x2.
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
    // Copying and clearing the flags under the lock means a change that arrives during this pass
    // sets new bits, and a later pass handles it instead of it being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    TrimmerViewModel viewModel = mViewModel;
    java.lang.String viewModelSecondsToTrimGetValue = null;
    int androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingVisibleGetValueViewVISIBLEViewGONE = 0;
    int androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingVisibleGetValueViewGONEViewVISIBLE = 0;
    int androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingVisibleGetValueViewVISIBLEViewINVISIBLE = 0;
    int androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingVisibleGetValueViewINVISIBLEViewVISIBLE = 0;
    LiveData viewModelSecondsToTrim = null;
    LiveData viewModelIsLoadingVisible = null;

    // 0x1b combines every bit that needs a LiveData read (0x1, 0x2, 0x8 and 0x10); a change to the
    // handler alone (0x4) skips all of this.
    if ((dirtyFlags & 0x1bL) != 0) {
        if ((dirtyFlags & 0x19L) != 0) {
            if (viewModel != null) {
                // With a null view model the LiveData stays null, and null is then passed both to
                // the registration and, as the value, to safeUnbox.
                viewModelIsLoadingVisible = viewModel.isLoadingVisible;
            }
            // The registration happens before the value is read, so later changes to this LiveData
            // come back through onFieldChange with slot 0.
            updateLiveDataRegistration(0, viewModelIsLoadingVisible);

            boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingVisibleGetValue = ViewDataBinding.safeUnbox(viewModelIsLoadingVisible != null ? (java.lang.Boolean) viewModelIsLoadingVisible.d() : null);
            if ((dirtyFlags & 0x19L) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingVisibleGetValue) {
                    dirtyFlags |= 0x1540L;
                }
                else {
                    dirtyFlags |= 0xaa0L;
                }
            }

            // Example: when loading is true, soundclipProgress and tvLoadingMessage show,
            // rangeSeekBar becomes INVISIBLE and keeps its space, and duration, the slot 3 text,
            // back and done become GONE. When it is false, each of these flips.
            androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingVisibleGetValueViewVISIBLEViewINVISIBLE = androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingVisibleGetValue ? View.VISIBLE : View.INVISIBLE;
            androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingVisibleGetValueViewVISIBLEViewGONE = androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingVisibleGetValue ? View.VISIBLE : View.GONE;
            androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingVisibleGetValueViewGONEViewVISIBLE = androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingVisibleGetValue ? View.GONE : View.VISIBLE;
            androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingVisibleGetValueViewINVISIBLEViewVISIBLE = androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingVisibleGetValue ? View.INVISIBLE : View.VISIBLE;
        }
        // Mask 0x1a: secondsToTrim changed, a new view model was set, or a full invalidation
        // happened.
        if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    viewModelSecondsToTrim = viewModel.secondsToTrim;
                }
            updateLiveDataRegistration(1, viewModelSecondsToTrim);

                // Stays null when there is no LiveData, so setText then receives null.
                if (viewModelSecondsToTrim != null) {
                    viewModelSecondsToTrimGetValue = (java.lang.String) viewModelSecondsToTrim.d();
                }
        }
    }
      if ((dirtyFlags & 0x1aL) != 0) {
          // The text is updated only under 0x1a, but its visibility also depends on the loading
          // bits below.
          TextViewBindingAdapter.setText(this.duration, viewModelSecondsToTrimGetValue);
      }
    if ((dirtyFlags & 0x19L) != 0) {
      this.duration.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingVisibleGetValueViewGONEViewVISIBLE);
      this.mboundView3.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingVisibleGetValueViewGONEViewVISIBLE);
      this.rangeSeekBar.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingVisibleGetValueViewINVISIBLEViewVISIBLE);
      this.talvodorTrimmingBack.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingVisibleGetValueViewGONEViewVISIBLE);
      this.talvodorTrimmingDone.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingVisibleGetValueViewGONEViewVISIBLE);
      this.soundclipProgress.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingVisibleGetValueViewVISIBLEViewGONE);
      this.tvLoadingMessage.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingVisibleGetValueViewVISIBLEViewINVISIBLE);
    }
    // Listeners are attached only on a full invalidation. They never need resetting, because they
    // look up mHandler when the click happens.
    if ((dirtyFlags & 0x10L) != 0) {
      this.talvodorTrimmingBack.setOnClickListener(mCallback23);
      this.talvodorTrimmingDone.setOnClickListener(mCallback22);
    }
  }
  /**
   * Receives clicks from both OnClickCallback instances: source 1 is the back view and source 2
   * the done view. With no handler set, the click is dropped, and an unknown source id does
   * nothing.
   */
  @Override
  public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    TrimmerHandler handler = mHandler;

    switch(sourceId) {
      case 1: {
        if (handler != null) {
          handler.onBack();
        }
        break;
      }
      case 2: {
        if (handler != null) {
          handler.onDone();
        }
        break;
      }
    }
    return;
  }
  /**
   * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x10.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
