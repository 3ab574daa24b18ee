/*
 * Concrete binding for fragment_video_trim that only locates views. It stores the cover view model
 * and the handler but never observes or applies them, so each rebind just clears the dirty flags.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;
import com.selrevel.ui.fanbasepluscreation.videocover.FBPlusCoverViewModel;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.rizlee.rangeseekbar.RangeSeekBar;

import unnamed.VideoTrimHandler;

public class FragmentVideoTrimBindingImpl extends FragmentVideoTrimBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * All nine child views are located by id in slots 1 to 9. Slot 0 holds the root layout, which
     * gives the array of 10 built below.
     */
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mboundView0;

    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.selrevel_toolbar, 1);
        sViewsWithIds.put(R.id.post_creation_title, 2);
        sViewsWithIds.put(R.id.button_save, 3);
        sViewsWithIds.put(R.id.guideline_top, 4);
        sViewsWithIds.put(R.id.video_trim_preview, 5);
        sViewsWithIds.put(R.id.video_trim_miniature_preview, 6);
        sViewsWithIds.put(R.id.player_control_view, 7);
        sViewsWithIds.put(R.id.rangeSeekBar, 8);
        sViewsWithIds.put(R.id.progressBar, 9);
    }

    public FragmentVideoTrimBindingImpl(DataBindingComponent bindingComponent, View root) {

        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentVideoTrimBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // Zero observed fields, since nothing in this binding watches a value. The casts follow
        // the slot numbers above, so buttonSave is slot 3 and videoTrimPreview is slot 5.
        super(bindingComponent, root, 0, (TextView) bindings[3], (Toolbar) bindings[1],
                (Guideline) bindings[4], (PlayerControlView) bindings[7],
                (TextView) bindings[2], (ProgressBar) bindings[9], (RangeSeekBar) bindings[8],
                (LinearLayout) bindings[6], (PlayerView) bindings[5]);

        // invalidateAll replaces this -1 right away, leaving only bit 4 set until the first
        // executeBindings.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);

        this.setRootTag(root);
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
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        boolean variableSet = true;
        // Uses the same variable ids as the cover binding: 6 for the handler and 4 for the view
        // model. Any other id returns false.
        if (6 == variableId) {

            setHandler((VideoTrimHandler) variable);
        } else if (4 == variableId) {

            setCoverViewModel((FBPlusCoverViewModel) variable);
        } else {

            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHandler(VideoTrimHandler Handler) {

        // Unlike the cover binding, storing a variable here sets no flag and requests no rebind,
        // because no view depends on it.
        this.mHandler = Handler;
    }

    @Override
    public void setCoverViewModel(FBPlusCoverViewModel CoverViewModel) {

        this.mCoverViewModel = CoverViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, there is never a field change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        // There is nothing to apply, so a pass only clears the flags. After that,
        // hasPendingBindings returns false until invalidateAll runs again.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
