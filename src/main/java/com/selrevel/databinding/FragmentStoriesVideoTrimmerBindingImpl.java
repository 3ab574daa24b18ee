/*
 * Binds the video trimmer layout to a view model and a click handler. Setting either variable, or
 * a change in one of the two observed live values, raises a bit in mDirtyFlags. executeBindings
 * then snapshots and clears the bits under the lock and updates only the views whose inputs
 * changed. The loading flag drives three visibilities at once, the trim-seconds string feeds the
 * duration text, and the back and done views forward clicks through ClickCallback to the handler.
 * All flag reads and writes are synchronized on the instance, while view updates happen outside
 * the lock.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import androidx.lifecycle.q;
import app.ui.listeners.ClickListener;

import com.selrevel.R;

import unnamed.StoriesVideoTrimmerHandler;
import unnamed.StoriesVideoTrimmerViewModel;

public class FragmentStoriesVideoTrimmerBindingImpl extends FragmentStoriesVideoTrimmerBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 7 to 15 are found by id. Slots 0 to 6 are the root and the six views whose tags
        // are cleared in the constructor, which gives the 16 slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline_start, 7);
        sViewsWithIds.put(R.id.guideline_start_half, 8);
        sViewsWithIds.put(R.id.guideline_end, 9);
        sViewsWithIds.put(R.id.guideline_end_halve, 10);
        sViewsWithIds.put(R.id.guideline_top, 11);
        sViewsWithIds.put(R.id.guideline_bottom, 12);
        sViewsWithIds.put(R.id.player_view_container, 13);
        sViewsWithIds.put(R.id.player_view, 14);
        sViewsWithIds.put(R.id.progress, 15);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Both listeners are created once in the constructor. They are attached in executeBindings
     * only when bit 0x10 is set, and only invalidateAll sets that bit.
     */
    private final View.OnClickListener mCallback27;
    private final View.OnClickListener mCallback28;

    public FragmentStoriesVideoTrimmerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentStoriesVideoTrimmerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed slots are declared: slot 0 for the loading flag and slot 1 for the trim
        // seconds. These match the indexes used by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (android.widget.ProgressBar) bindings[15]
            , (com.selrevel.utils.customviews.CustomAudioTrimSeekBar) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.duration.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rangeSeekBar.setTag(null);
        this.talvodorTrimmingBack.setTag(null);
        this.talvodorTrimmingDone.setTag(null);
        this.soundclipProgress.setTag(null);
        this.tvLoadingMessage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new ClickListener(this, 1);
        mCallback28 = new ClickListener(this, 2);
        // Runs last, so the first executeBindings sees bit 0x10 and fills every view and listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is inside all three masks used by executeBindings (0x1b, 0x19 and 0x1a), so
                // it forces every branch to run.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 6 is the handler and id 17 the view model. Any other id returns false without
        // touching state, and a wrongly typed value throws at the cast.
        if (6 == variableId) {
            setHandler((StoriesVideoTrimmerHandler) variable);
        }
        else if (17 == variableId) {
            setViewModel((StoriesVideoTrimmerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(StoriesVideoTrimmerHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x4 is in none of the executeBindings masks, so a new handler changes no views.
            // Clicks still use it, because _internalCallbackOnClick reads mHandler each time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setViewModel(StoriesVideoTrimmerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in masks 0x19 and 0x1a, so a new view model reloads both observed values and
            // registers them again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot given to updateLiveDataRegistration: 0 is the loading flag
        // and 1 the trim seconds. Other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoadingVisible((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelSecondsToTrim((MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoadingVisible(MutableLiveData<java.lang.Boolean> ViewModelIsLoadingVisible, int fieldId) {
        // Only fieldId 0 marks the binding dirty. Any other field id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSecondsToTrim(MutableLiveData<java.lang.String> ViewModelSecondsToTrim, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            // The flags are copied and then zeroed under the lock. A change that arrives during
            // the view updates sets a fresh bit, which a later pass handles instead of losing it.
            mDirtyFlags = 0;
        }
        q viewModelIsLoadingVisible = null;
        java.lang.String viewModelSecondsToTrimGetValue = null;
        int viewModelIsLoadingVisibleViewVISIBLEViewINVISIBLE = 0;
        int viewModelIsLoadingVisibleViewVISIBLEViewGONE = 0;
        boolean viewModelIsLoadingVisibleGetValue = false;
        int viewModelIsLoadingVisibleViewINVISIBLEViewVISIBLE = 0;
        q viewModelSecondsToTrim = null;
        StoriesVideoTrimmerViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x1bL) != 0) {
            // Mask 0x19 means loading flag, view model or full rebind. With a null view model,
            // null is registered and the flag becomes whatever safeUnbox yields for null.
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    viewModelIsLoadingVisible = viewModel.isLoadingVisible;
                }
                // Registering the current value in slot 0 routes its later changes to
                // onFieldChange with localFieldId 0.
                updateLiveDataRegistration(0, viewModelIsLoadingVisible);

                viewModelIsLoadingVisibleGetValue = ViewDataBinding.safeUnbox(viewModelIsLoadingVisible != null ? (java.lang.Boolean) viewModelIsLoadingVisible.d() : null);
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelIsLoadingVisibleGetValue) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }

                // A true flag makes the seek bar INVISIBLE, the progress layout VISIBLE and the
                // loading message VISIBLE. A false flag gives VISIBLE, GONE and INVISIBLE, so the
                // seek bar and the loading views are never shown together.
                viewModelIsLoadingVisibleViewVISIBLEViewINVISIBLE = ((viewModelIsLoadingVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                viewModelIsLoadingVisibleViewVISIBLEViewGONE = ((viewModelIsLoadingVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                viewModelIsLoadingVisibleViewINVISIBLEViewVISIBLE = ((viewModelIsLoadingVisibleGetValue) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }
            // Mask 0x1a means trim seconds, view model or full rebind. A null view model or a null
            // value leaves the text argument null.
            if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    viewModelSecondsToTrim = viewModel.secondsToTrim;
                }
                updateLiveDataRegistration(1, viewModelSecondsToTrim);

                if (viewModelSecondsToTrim != null) {
                    viewModelSecondsToTrimGetValue = (java.lang.String) viewModelSecondsToTrim.d();
                }
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // The text goes through TextBindingAdapters rather than straight to the TextView, and
            // null is handed on as is.
            TextViewBindingAdapter.setText(this.duration, viewModelSecondsToTrimGetValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.talvodorTrimmingBack.setOnClickListener(mCallback27);
            this.talvodorTrimmingDone.setOnClickListener(mCallback28);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.rangeSeekBar.setVisibility(viewModelIsLoadingVisibleViewINVISIBLEViewVISIBLE);
            this.soundclipProgress.setVisibility(viewModelIsLoadingVisibleViewVISIBLEViewGONE);
            this.tvLoadingMessage.setVisibility(viewModelIsLoadingVisibleViewVISIBLEViewINVISIBLE);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg) {
        // Source 1 calls onBackClick and source 2 calls onDoneClick. Any other id does nothing,
        // and a null handler swallows the click.
        if (sourceId != 1) {
            if (sourceId == 2) {
                StoriesVideoTrimmerHandler handler = this.mHandler;
                if (handler != null) {
                    handler.onDoneClick();
                }
            }
        } else {
            StoriesVideoTrimmerHandler handler = this.mHandler;
            if (handler != null) {
                handler.onBackClick();
            }
        }
    }
    // dirty flag bits: 0x1 isLoadingVisible, 0x2 secondsToTrim, 0x4 handler, 0x8 viewModel, 0x10 rebind all
    private long mDirtyFlags = 0xffffffffffffffffL;
}
