/*
 * Binds the streaming screen's layout: a root ConstraintLayout, six views found by id and eight
 * included sub-layouts, each with its own binding. The static tables tell mapBindings which slot
 * of a 15-entry array each view or included binding lands in, and the constructor hands those
 * slots to the superclass in its parameter order. Changes are tracked in the single mDirtyFlags
 * word, one bit per included binding plus bit 8 for a full invalidation, always read and written
 * under the instance lock. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each fan out to all eight included bindings, so pending work here is this
 * binding's own bits together with theirs.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.selrevel.R;

public class FragmentStreamingBindingImpl extends FragmentStreamingBinding {

    /**
     * Describes the layouts included in this one; read only through the mapBindings call in the
     * public constructor.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 15 to match the slot count passed to mapBindings: slot 0 is the root, slots 1 to 8
        // the includes, slots 9 to 14 the views found by id.
        sIncludes = new IncludedLayouts(15);
        String[] headerNames = {"stream_interaction_streamer", "stream_streamer_user_information_group", "stream_viewers", "stream_is_live_now_alert", "stream_checking_connection", "stream_paused", "stream_stats", "stream_end"};
        // All eight includes sit under the view in slot 0, and the three arrays pair up by
        // position, so the first entries together mean slot 1, layout stream_interaction_streamer
        // and that name. Adding an include means growing all three arrays and every slot count
        // together.
        sIncludes.setIncludes(0,
                headerNames,
                new int[]{1, 2, 3, 4, 5, 6, 7, 8},
                new int[]{R.layout.stream_interaction_streamer, R.layout.stream_streamer_user_information_group, R.layout.stream_viewers, R.layout.stream_is_live_now_alert, R.layout.stream_checking_connection, R.layout.stream_paused, R.layout.stream_stats, R.layout.stream_end});
        // Maps each view id to its slot; these numbers start after the include slots so they never
        // collide with 1 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_root, 9);
        sViewsWithIds.put(R.id.preview_view, 10);
        sViewsWithIds.put(R.id.option_root, 11);
        sViewsWithIds.put(R.id.bStartStream, 12);
        sViewsWithIds.put(R.id.bStopStream, 13);
        sViewsWithIds.put(R.id.progressBar, 14);
    }
    /**
     * Root view taken from slot 0; kept so its tag can be cleared in the constructor.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentStreamingBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds the 15-slot array before delegating; 15 must equal the IncludedLayouts size and
        // exceed the largest slot used, 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentStreamingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observed local fields, one per included binding, matching the
        // localFieldId cases 0 to 7 in onFieldChange. Arguments follow the superclass parameter
        // order, not slot order: bStartStream reads slot 12 yet is passed first.
        super(bindingComponent, root, 8
            , (androidx.appcompat.widget.AppCompatButton) bindings[12]
            , (androidx.appcompat.widget.AppCompatButton) bindings[13]
            , (com.selrevel.databinding.StreamCheckingConnectionBinding) bindings[5]
            , (com.selrevel.databinding.StreamStreamerUserInformationGroupBinding) bindings[2]
            , (com.selrevel.databinding.StreamEndBinding) bindings[8]
            , (com.selrevel.databinding.StreamInteractionStreamerBinding) bindings[1]
            , (com.selrevel.databinding.StreamIsLiveNowAlertBinding) bindings[4]
            , (com.selrevel.databinding.StreamPausedBinding) bindings[6]
            , (com.selrevel.databinding.StreamStatsBinding) bindings[7]
            , (com.selrevel.databinding.StreamViewersBinding) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ProgressBar) bindings[14]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers each included binding with this one; it reads the superclass fields, so it can
        // only run after super has assigned them.
        setContainedBinding(this.iCheckingConnection);
        setContainedBinding(this.iHeader);
        setContainedBinding(this.iStreamEnd);
        setContainedBinding(this.iStreamInteractions);
        setContainedBinding(this.iStreamNowAlert);
        setContainedBinding(this.iStreamPause);
        setContainedBinding(this.iStreamStats);
        setContainedBinding(this.iViewers);
        setRootTag(root);
        // Runs last because it calls invalidateAll on every included binding; called before those
        // fields were assigned it would throw a NullPointerException.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        iStreamInteractions.invalidateAll();
        iHeader.invalidateAll();
        iViewers.invalidateAll();
        iStreamNowAlert.invalidateAll();
        iCheckingConnection.invalidateAll();
        iStreamPause.invalidateAll();
        iStreamStats.invalidateAll();
        iStreamEnd.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (iStreamInteractions.hasPendingBindings()) {
            return true;
        }
        if (iHeader.hasPendingBindings()) {
            return true;
        }
        if (iViewers.hasPendingBindings()) {
            return true;
        }
        if (iStreamNowAlert.hasPendingBindings()) {
            return true;
        }
        if (iCheckingConnection.hasPendingBindings()) {
            return true;
        }
        if (iStreamPause.hasPendingBindings()) {
            return true;
        }
        if (iStreamStats.hasPendingBindings()) {
            return true;
        }
        if (iStreamEnd.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIStreamStats((com.selrevel.databinding.StreamStatsBinding) object, fieldId);
            case 1 :
                return onChangeIStreamNowAlert((com.selrevel.databinding.StreamIsLiveNowAlertBinding) object, fieldId);
            case 2 :
                return onChangeICheckingConnection((com.selrevel.databinding.StreamCheckingConnectionBinding) object, fieldId);
            case 3 :
                return onChangeIStreamInteractions((com.selrevel.databinding.StreamInteractionStreamerBinding) object, fieldId);
            case 4 :
                return onChangeIHeader((com.selrevel.databinding.StreamStreamerUserInformationGroupBinding) object, fieldId);
            case 5 :
                return onChangeIStreamEnd((com.selrevel.databinding.StreamEndBinding) object, fieldId);
            case 6 :
                return onChangeIViewers((com.selrevel.databinding.StreamViewersBinding) object, fieldId);
            case 7 :
                return onChangeIStreamPause((com.selrevel.databinding.StreamPausedBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler here reacts only to fieldId 0, setting its included binding's bit under the
     * lock and returning true; any other fieldId leaves the flags untouched and returns false.
     */
    private boolean onChangeIStreamStats(com.selrevel.databinding.StreamStatsBinding IStreamStats, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIStreamNowAlert(com.selrevel.databinding.StreamIsLiveNowAlertBinding IStreamNowAlert, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeICheckingConnection(com.selrevel.databinding.StreamCheckingConnectionBinding ICheckingConnection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIStreamInteractions(com.selrevel.databinding.StreamInteractionStreamerBinding IStreamInteractions, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIHeader(com.selrevel.databinding.StreamStreamerUserInformationGroupBinding IHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIStreamEnd(com.selrevel.databinding.StreamEndBinding IStreamEnd, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIViewers(com.selrevel.databinding.StreamViewersBinding IViewers, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIStreamPause(com.selrevel.databinding.StreamPausedBinding IStreamPause, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        iStreamInteractions.setLifecycleOwner(lifecycleOwner);
        iHeader.setLifecycleOwner(lifecycleOwner);
        iViewers.setLifecycleOwner(lifecycleOwner);
        iStreamNowAlert.setLifecycleOwner(lifecycleOwner);
        iCheckingConnection.setLifecycleOwner(lifecycleOwner);
        iStreamPause.setLifecycleOwner(lifecycleOwner);
        iStreamStats.setLifecycleOwner(lifecycleOwner);
        iStreamEnd.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(iStreamInteractions);
        executeBindingsOn(iHeader);
        executeBindingsOn(iViewers);
        executeBindingsOn(iStreamNowAlert);
        executeBindingsOn(iCheckingConnection);
        executeBindingsOn(iStreamPause);
        executeBindingsOn(iStreamStats);
        executeBindingsOn(iStreamEnd);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): iStreamStats
        flag 1 (0x2L): iStreamNowAlert
        flag 2 (0x4L): iCheckingConnection
        flag 3 (0x8L): iStreamInteractions
        flag 4 (0x10L): iHeader
        flag 5 (0x20L): iStreamEnd
        flag 6 (0x40L): iViewers
        flag 7 (0x80L): iStreamPause
        flag 8 (0x100L): null
    flag mapping end*/
}
