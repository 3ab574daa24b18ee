/*
 * Wires the song-clip selection layout to its handler and view model. The constructor copies views
 * out of the 22-slot bindings array, creates five ClickCallback listeners and calls invalidateAll.
 * setHandler, setViewModel and changes to the observed loading flag each set a bit in mDirtyFlags
 * and request a rebind; executeBindings takes and clears those bits under the lock, then updates
 * only the views the bits cover. Clicks come back through _internalCallbackOnClick with the source
 * id each callback was built with, and reach the handler held at that moment.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import app.ui.listeners.ClickListener;

import com.selrevel.R;
import com.selrevel.refactor.misabex.soundclip.selector.MusicSelectorViewModel;

import unnamed.SongclipSelectionHandler;

public class FragmentTalvodorSelectionBindingImpl extends FragmentTalvodorSelectionBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 8 to 21 are found by view id; slots 0 to 7 have no entry here and are the views
        // whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.skeleton, 8);
        sViewsWithIds.put(R.id.contentGroup, 9);
        sViewsWithIds.put(R.id.title, 10);
        sViewsWithIds.put(R.id.search, 11);
        sViewsWithIds.put(R.id.guideline_start, 12);
        sViewsWithIds.put(R.id.guideline_end, 13);
        sViewsWithIds.put(R.id.soundclip_recycler, 14);
        sViewsWithIds.put(R.id.progress, 15);
        sViewsWithIds.put(R.id.playListBannerContainer, 16);
        sViewsWithIds.put(R.id.playListBanner, 17);
        sViewsWithIds.put(R.id.indicatorView, 18);
        sViewsWithIds.put(R.id.LinearLayoutPlaylistContentContainer, 19);
        sViewsWithIds.put(R.id.customViewPlaylistVertical, 20);
        sViewsWithIds.put(R.id.customViewPlayListHorizontalDynamicFragment, 21);
    }

    /**
     * Bits: 0x1 loading flag changed, 0x2 handler set, 0x4 view model set, 0x8 full invalidate;
     * executeBindings adds 0x10 or 0x20 only to its local copy. The field starts at -1 until the
     * constructor's invalidateAll sets it to 0x8.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final ScrollView mboundView0;

    @NonNull
    private final ConstraintLayout mboundView1;

    /**
     * Kept as fields so the same listener instances are attached on every full rebind; this one
     * carries source id 5 and goes on cancel.
     */
    @NonNull
    private final View.OnClickListener mCallback17;

    @NonNull
    private final View.OnClickListener mCallback15;

    @NonNull
    private final View.OnClickListener mCallback13;

    @NonNull
    private final View.OnClickListener mCallback16;

    @NonNull
    private final View.OnClickListener mCallback14;

    public FragmentTalvodorSelectionBindingImpl(@NonNull DataBindingComponent bindingComponent,
        @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes,
            sViewsWithIds));
    }

    private FragmentTalvodorSelectionBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // The 1 is the single observed field, slot 0 in updateLiveDataRegistration and
        // onFieldChange. Views are cast from their slots, e.g. cancel from slot 6, and the
        // skeleton is bound from slot 8 only when that slot is non-null.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[19]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.Group) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (com.selrevel.utils.customviews.CustomViewPlaylistHomeSectionVertical) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (com.zhpan.indicator.IndicatorView) bindings[18]
            , (com.zhpan.bannerview.BannerViewPager) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.ProgressBar) bindings[15]
            , (android.widget.AutoCompleteTextView) bindings[11]
            , bindings[8] != null ? FragmentSonglicpSelectionContentShimmerBinding.bind((View) bindings[8]) : null
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Views from slots 0 to 7 have no id entry; each has its tag cleared here before the root
        // is tagged.
        this.cancel.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.talvodorSearchClose.setTag(null);
        this.soundclipProgress.setTag(null);
        this.tvImportAudio.setTag(null);
        this.tvImportAudioArrow.setTag(null);
        this.tvImportAudioTurOff.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new ClickListener(this, 5);
        // Source ids: 5 cancel, 3 tvImportAudioTurOff, 1 tvImportAudioArrow, 4
        // talvodorSearchClose, 2 tvImportAudio, matching the setOnClickListener calls in
        // executeBindings.
        mCallback15 = new ClickListener(this, 3);
        mCallback13 = new ClickListener(this, 1);
        mCallback16 = new ClickListener(this, 4);
        mCallback14 = new ClickListener(this, 2);
        // Must run after the callbacks exist, because the 0x8 bit it sets makes the first
        // executeBindings attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough: both masks in executeBindings (0xd and 0x8) include it, so
                // every view gets bound.
                mDirtyFlags = 0x8L;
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
        // Ids 6 and 17 match the property ids notified by setHandler and setViewModel; any other
        // id returns false and stores nothing.
        if (6 == variableId) {
            setHandler((SongclipSelectionHandler) variable);
        }
        else if (17 == variableId) {
            setViewModel((MusicSelectorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the view model's loading flag registered in executeBindings; any other
                // slot is ignored.
                return onChangeViewModelIsLoadingVisible((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setHandler(@Nullable SongclipSelectionHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // 0x2 is in neither mask of executeBindings, so a new handler changes no view; clicks
            // read mHandler only when they happen.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setViewModel(
        @Nullable MusicSelectorViewModel musicSelectorViewModel) {
        this.mViewModel = musicSelectorViewModel;
        synchronized(this) {
            // 0x4 falls within mask 0xd, so the next executeBindings reads the loading flag from
            // the new view model and re-registers slot 0 with it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under one lock means a change that arrives during
            // binding sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MusicSelectorViewModel viewModel = mViewModel;
        int viewModelIsLoadingVisibleViewVISIBLEViewGONE = 0;

        // 0xd is 0x1 | 0x4 | 0x8: loading flag changed, view model replaced, or full invalidate.
        // With only 0x2 set, 0x2 & 0xd is 0 and nothing in this block runs.
        if ((dirtyFlags & 0xdL) != 0) {

                // read viewModel != null ? viewModel.isLoadingVisible : null
                androidx.lifecycle.q viewModelIsLoadingVisibleViewVISIBLEViewGoneViewViewModelIsLoadingVisible = null;
                // read the current value of viewModel.isLoadingVisible
                java.lang.Boolean viewModelIsLoadingVisibleViewVISIBLEViewGoneViewViewModelIsLoadingVisibleGetValueViewModelIsLoadingVisible = null;
                // the current value, or false when it is null
                boolean viewModelIsLoadingVisibleViewVISIBLEViewGoneViewViewModelIsLoadingVisibleGetValueViewModelIsLoadingVisibleBoolean = false;


                if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.isLoadingVisible
                    viewModelIsLoadingVisibleViewVISIBLEViewGoneViewViewModelIsLoadingVisible = viewModel.isLoadingVisible;
                }
                // Slot 0 is re-registered with whatever source was just read, including null when
                // there is no view model.
                updateLiveDataRegistration(0, viewModelIsLoadingVisibleViewVISIBLEViewGoneViewViewModelIsLoadingVisible);


                if (viewModelIsLoadingVisibleViewVISIBLEViewGoneViewViewModelIsLoadingVisible != null) {
                    viewModelIsLoadingVisibleViewVISIBLEViewGoneViewViewModelIsLoadingVisibleGetValueViewModelIsLoadingVisible = (java.lang.Boolean) viewModelIsLoadingVisibleViewVISIBLEViewGoneViewViewModelIsLoadingVisible.d();
                }


                // With no view model the result is false as well, which leads to View.GONE below.
                viewModelIsLoadingVisibleViewVISIBLEViewGoneViewViewModelIsLoadingVisibleGetValueViewModelIsLoadingVisibleBoolean = ViewDataBinding.safeUnbox(viewModelIsLoadingVisibleViewVISIBLEViewGoneViewViewModelIsLoadingVisibleGetValueViewModelIsLoadingVisible);
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelIsLoadingVisibleViewVISIBLEViewGoneViewViewModelIsLoadingVisibleGetValueViewModelIsLoadingVisibleBoolean) {
                        // These bits go into the local copy only and are not read again in this
                        // method.
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // loading visible ? View.VISIBLE : View.GONE
                viewModelIsLoadingVisibleViewVISIBLEViewGONE = ((viewModelIsLoadingVisibleViewVISIBLEViewGoneViewViewModelIsLoadingVisibleGetValueViewModelIsLoadingVisibleBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Only a full invalidate attaches listeners; e.g. dirtyFlags 0x4 skips this block, since
        // 0x4 & 0x8 is 0.
        if ((dirtyFlags & 0x8L) != 0) {

            this.cancel.setOnClickListener(mCallback17);
            this.talvodorSearchClose.setOnClickListener(mCallback16);
            this.tvImportAudio.setOnClickListener(mCallback14);
            this.tvImportAudioArrow.setOnClickListener(mCallback13);
            this.tvImportAudioTurOff.setOnClickListener(mCallback15);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Example: a true flag gives View.VISIBLE; with dirtyFlags 0x2 alone this line is
            // skipped and the previous visibility stays.
            this.soundclipProgress.setVisibility(viewModelIsLoadingVisibleViewVISIBLEViewGONE);
        }
    }

    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids 1 and 2 have no handler action
        switch(sourceId) {
            case 3: {
                boolean mHandlerJavaLangObjectNull = false;
                // Read into a local so one click works with a single handler value even if
                // setHandler runs in the meantime.
                SongclipSelectionHandler mHandler = this.mHandler;

                mHandlerJavaLangObjectNull = (mHandler) != (null);
                if (mHandlerJavaLangObjectNull) {

                    mHandler.onImportAudioTurnOff();
                }
                break;
            }
            case 4: {
                boolean mHandlerJavaLangObjectNull = false;
                SongclipSelectionHandler mHandler = this.mHandler;

                mHandlerJavaLangObjectNull = (mHandler) != (null);
                if (mHandlerJavaLangObjectNull) {

                    mHandler.onSearchClose();
                }
                break;
            }
            case 5: {
                boolean mHandlerJavaLangObjectNull = false;
                SongclipSelectionHandler mHandler = this.mHandler;

                mHandlerJavaLangObjectNull = (mHandler) != (null);
                if (mHandlerJavaLangObjectNull) {

                    mHandler.onCancel();
                }
                break;
            }
        }
    }

    private boolean onChangeViewModelIsLoadingVisible(MutableLiveData<Boolean> ViewModelIsLoadingVisible, int fieldId) {
        // Only field id 0 counts as a change; it sets 0x1 so executeBindings recomputes the
        // visibility, and true is returned.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

}
