/*
 * Binds the video cover screen: it keeps a seek bar and the selectedIndex field of an
 * FBPlusCoverViewModel in step in both directions, and it forwards save-button clicks to a
 * VideoCoverHandler. The setters and the field-change hook only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the lock and refreshes
 * only the views they cover. Bit 1 marks an observed change of selectedIndex, bit 2 a new handler,
 * bit 4 a new view model and bit 8 a full rebind.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.q;
import app.ui.listeners.ClickListener;

import com.selrevel.R;
import com.selrevel.ui.fanbasepluscreation.videocover.FBPlusCoverViewModel;

import unnamed.SeekBarChangeAdapter;
import unnamed.VideoCoverHandler;

public class FragmentVideoCoverBindingImpl extends FragmentVideoCoverBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout view ids to their slots in the bindings array. Slots 0 to 2 are left out, and
     * the constructor clears the tags on those views.
     */
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mboundView0;
    private final View.OnClickListener mCallback26;
    /**
     * Reverse half of the two-way progress binding: it reads the seek bar's progress and passes it
     * to selectedIndex through m. It does nothing while no view model or no selectedIndex is set.
     */
    private InverseBindingListener videoCoverMiniatureandroidProgressAttrChanged = new InverseBindingListener() {

        @Override
        public void onChange() {

            int progress = FragmentVideoCoverBindingImpl.this.videoCoverMiniature.getProgress();

            FBPlusCoverViewModel Vm = mCoverViewModel;
            if (Vm != null) {

                q selectedIndex = Vm.selectedIndex;
                if (selectedIndex != null) {

                    selectedIndex.m(progress);
                }
            }
        }
    };

    /**
     * Pending-update bits. Every read and write goes through synchronized (this), so setters and
     * executeBindings do not lose each other's bits.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.selrevel_toolbar, 3);
        sViewsWithIds.put(R.id.post_creation_title, 4);
        sViewsWithIds.put(R.id.guideline_top, 5);
        sViewsWithIds.put(R.id.video_cover_preview, 6);
        sViewsWithIds.put(R.id.video_cover_miniature_preview, 7);
    }

    public FragmentVideoCoverBindingImpl(DataBindingComponent bindingComponent, View root) {

        // The array has 8 slots, 0 to 7, matching the indexes the private constructor casts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentVideoCoverBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // A local field count of 1 reserves observed slot 0, which executeBindings points at
        // selectedIndex.
        super(bindingComponent, root, 1, (TextView) bindings[1], (Toolbar) bindings[3], (Guideline) bindings[5],
                (TextView) bindings[4], (SeekBar) bindings[2], (LinearLayout) bindings[7],
                (ImageView) bindings[6]);

        this.mDirtyFlags = -1L;
        this.buttonSave.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.videoCoverMiniature.setTag(null);

        this.setRootTag(root);

        // The only click callback has id 1. It is created once here and attached to the save
        // button only on a full rebind.
        this.mCallback26 = new ClickListener(this, 1);

        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {

            if (mDirtyFlags != 0L) {

                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone is enough for a full refresh, because both masks in executeBindings, 13
            // and 8, include it.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        boolean variableSet = true;
        // Ids 6 and 4 are the same ids the two setters pass to notifyPropertyChanged. Any other id
        // returns false.
        if (6 == variableId) {

            setHandler((VideoCoverHandler) variable);
        } else if (4 == variableId) {

            setCoverViewModel((FBPlusCoverViewModel) variable);
        } else {

            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHandler(VideoCoverHandler Handler) {

        this.mHandler = Handler;
        synchronized (this) {

            // No view reads the handler during binding. For flags of 2, 2 & 13 = 0 and 2 & 8 = 0,
            // so executeBindings changes nothing, and the click callback reads the new handler
            // when a click happens.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setCoverViewModel(FBPlusCoverViewModel CoverViewModel) {

        this.mCoverViewModel = CoverViewModel;
        synchronized (this) {

            // For flags of 4, 4 & 13 = 4, so the progress is re-read from the new view model.
            // Because 4 & 8 = 0, the listeners already attached are left in place.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {

            case 0:
                return onChangeCoverViewModelProgress((MutableLiveData<Integer>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeCoverViewModelProgress(MutableLiveData<Integer> coverViewModelProgress,
                                                   int fieldId) {

        // Only fieldId 0 counts as a change. Other ids return false and leave the flags untouched.
        if (fieldId != 0) {

            return false;
        }
        synchronized (this) {

            mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        int coverViewModelProgressGet = 0;

        synchronized (this) {
            // Copying and clearing under the lock means a change that arrives during binding sets
            // fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        FBPlusCoverViewModel coverViewModel = mCoverViewModel;
        // Flags 1 (progress), 4 (view model) and 8 (full rebind) refresh the progress
        if ((dirtyFlags & 13) != 0) {

            q coverViewModelProgress = null;
            if (coverViewModel != null) {

                coverViewModelProgress = coverViewModel.selectedIndex;
            }

            // Points observed slot 0 at the current selectedIndex, which is null when there is no
            // view model. Later changes to it arrive through onFieldChange case 0 and set bit 1.
            updateLiveDataRegistration(0, coverViewModelProgress);

            Integer coverViewModelProgressValue = null;
            if (coverViewModelProgress != null) {

                coverViewModelProgressValue = (Integer) coverViewModelProgress.d();
            }
            coverViewModelProgressGet = ViewDataBinding.safeUnbox(coverViewModelProgressValue);
        }
        if ((dirtyFlags & 8) != 0) {

            this.buttonSave.setOnClickListener(this.mCallback26);
            SeekBar videoCoverMiniature = this.videoCoverMiniature;
            InverseBindingListener progressAttrChanged = this.videoCoverMiniatureandroidProgressAttrChanged;
            if (progressAttrChanged == null) {
                videoCoverMiniature.setOnSeekBarChangeListener(null);
            } else {
                videoCoverMiniature.setOnSeekBarChangeListener(new SeekBarChangeAdapter(progressAttrChanged));
            }
        }
        if ((dirtyFlags & 13) != 0) {

            ProgressBar videoCoverMiniature = this.videoCoverMiniature;
            // Skips setProgress when the seek bar already shows the value, which is the case when
            // the change came from the seek bar through the reverse listener.
            if (coverViewModelProgressGet != videoCoverMiniature.getProgress()) {
                videoCoverMiniature.setProgress(coverViewModelProgressGet);
            }
        }
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {

        VideoCoverHandler Handler = mHandler;
        if (Handler != null) {

            Handler.onSaveClicked();
        }
    }
}
