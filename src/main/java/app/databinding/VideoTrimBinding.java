/*
 * Wraps an inflated view tree in a PlayerBinding and keeps the root in mboundView0; the tree holds
 * a toolbar, a save button, a player view, player controls, a range seek bar and a progress bar.
 * The constructor tags the root with this binding and invalidates it. setVariable and setVm can
 * store a Marker in vm, but neither sets a dirty bit or requests a rebind. executeBindings only
 * clears the flags without reading vm, so the stored value reaches no view through this class.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

import app.markers.Marker;
import app.ui.creation.videocover.AccountViewModel;

/**
 * binds the video trim screen. It keeps one Marker variable in vm.
 */
public class VideoTrimBinding extends app.databinding.PlayerBinding  {

    /**
     * Slots 1 to 9 run from selrevel_toolbar to progressBar; slot 0 is the root.
     */
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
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
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public long mDirtyFlags = -1L;

    @SuppressWarnings("unchecked")
    public VideoTrimBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots with no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private VideoTrimBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order: button_save from slot 3 comes first and
        // the PlayerView from slot 5 last.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[3]
                , (androidx.appcompat.widget.Toolbar) bindings[1]
                , (androidx.constraintlayout.widget.Guideline) bindings[4]
                , (com.google.android.exoplayer2.ui.PlayerControlView) bindings[7]
                , (android.widget.TextView) bindings[2]
                , (android.widget.ProgressBar) bindings[9]
                , (com.rizlee.rangeseekbar.RangeSeekBar) bindings[8]
                , (android.widget.LinearLayout) bindings[6]
                , (com.google.android.exoplayer2.ui.PlayerView) bindings[5]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit written; executeBindings clears every bit without testing
                // any.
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
        // Variable id 6 stores the value as vm, id 4 only has its type checked, and any other id
        // returns false; a value of the wrong type throws ClassCastException, while null passes.
        if (6 == variableId) {
            this.vm = (Marker) variable;
        }
        else if (4 == variableId) {
            // the account view model is not bound to any view; only its type is checked
            AccountViewModel accountViewModel = (AccountViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable Marker ViewModel) {
        // Stores the marker without marking anything dirty or scheduling a rebind.
        this.vm = ViewModel;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }
}
