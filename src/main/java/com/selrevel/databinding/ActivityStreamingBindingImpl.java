/*
 * Binds the streaming screen, whose root holds nine included layouts and three id-tagged views.
 * The static tables tell mapBindings which of the 13 slots are includes (1 to 9) and which are
 * plain views (10 to 12). The constructor registers each child binding. The parent then forwards
 * invalidation, pending checks, the lifecycle owner and execution to all nine children. A change
 * reported by a child arrives in onFieldChange under its local field id and sets one bit of
 * mDirtyFlags, from 0x1 to 0x100, while invalidateAll uses 0x200.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.selrevel.R;

public class ActivityStreamingBindingImpl extends ActivityStreamingBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The names must stay in the same order as the slot and layout arrays below, since entry i
        // of each array describes the same include.
        String[] includeIds = {"stream_interaction_streamer", "stream_streamer_user_information_group", "stream_viewers", "stream_is_live_now_alert", "stream_paused", "stream_stats", "stream_end", "stream_checking_connection", "stream_connection_lost"};
        // Sized to the 13 slots of the bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // Registers the nine includes as children of slot 0, the root. Slot 1 gets
        // stream_interaction_streamer, slot 2 gets stream_streamer_user_information_group, and so
        // on through slot 9, which gets stream_connection_lost.
        sIncludes.setIncludes(0, includeIds, new int[] {1, 2, 3, 4, 5, 6, 7, 8, 9},
                        new int[] {R.layout.stream_interaction_streamer, R.layout.stream_streamer_user_information_group, R.layout.stream_viewers, R.layout.stream_is_live_now_alert, R.layout.stream_paused, R.layout.stream_stats, R.layout.stream_end, R.layout.stream_checking_connection, R.layout.stream_connection_lost});
        sViewsWithIds = new SparseIntArray();
        // Plain views start at slot 10, after the include slots, so the two ranges never overlap.
        sViewsWithIds.put(R.id.main_root, 10);
        sViewsWithIds.put(R.id.preview_view, 11);
        sViewsWithIds.put(R.id.progressBar, 12);
    }

    private final ConstraintLayout mboundView0;

    /**
     * -1 marks every bit as set until invalidateAll stores the real value.
     */
    private long mDirtyFlags = -1;

    public ActivityStreamingBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityStreamingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 9 gives one observed slot per child binding, matching the ids 0
        // to 8 that onFieldChange handles.
        super(bindingComponent, root, 9 
            , (StreamCheckingConnectionBinding) bindings[8] // stream_checking_connection
            , (StreamConnectionLostBinding) bindings[9] // stream_connection_lost
            , (StreamStreamerUserInformationGroupBinding) bindings[2] // stream_streamer_user_information_group
            , (StreamEndBinding) bindings[7] // stream_end
            , (StreamInteractionStreamerBinding) bindings[1] // stream_interaction_streamer
            , (StreamIsLiveNowAlertBinding) bindings[4] // stream_is_live_now_alert
            , (StreamPausedBinding) bindings[5] // stream_paused
            , (StreamStatsBinding) bindings[6] // stream_stats
            , (StreamViewersBinding) bindings[3] // stream_viewers
            , (ConstraintLayout) bindings[10] // main_root
            , (LinearLayout) bindings[11] // preview_view
            , (ProgressBar) bindings[12] // progressBar
            );
        // Each child is registered as contained by this binding. This must happen before the
        // invalidateAll at the end of the constructor, which calls into every child.
        setContainedBinding(this.iCheckingConnection);
        setContainedBinding(this.iConnectionLost);
        setContainedBinding(this.iHeader);
        setContainedBinding(this.iStreamEnd);
        setContainedBinding(this.iStreamInteractions);
        setContainedBinding(this.iStreamNowAlert);
        setContainedBinding(this.iStreamPause);
        setContainedBinding(this.iStreamStats);
        setContainedBinding(this.iViewers);
        // Slot 0 is the root layout. It is kept in a private field because the superclass has no
        // field for it, and its tag is cleared after mapping.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        // set root tag

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x200 is bit 9, one above the nine child bits 0x1 to 0x100, so a full invalidation
            // can be told apart from a single child's change. Assigning instead of OR-ing drops
            // any child bits already set.
            mDirtyFlags = 0x200L;
        }
        // The children are invalidated as well, so each one reruns its own bindings in the next
        // pass, not just the parent.
        iStreamInteractions.invalidateAll();
        iHeader.invalidateAll();
        iViewers.invalidateAll();
        iStreamNowAlert.invalidateAll();
        iStreamPause.invalidateAll();
        iStreamStats.invalidateAll();
        iStreamEnd.invalidateAll();
        iCheckingConnection.invalidateAll();
        iConnectionLost.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // After checking its own flags, the parent asks each child in the same order as
        // invalidateAll. The first child with work returns true; false means the parent and all
        // nine children are clean.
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
        if (iStreamPause.hasPendingBindings()) {
            return true;
        }
        if (iStreamStats.hasPendingBindings()) {
            return true;
        }
        if (iStreamEnd.hasPendingBindings()) {
            return true;
        }
        if (iCheckingConnection.hasPendingBindings()) {
            return true;
        }
        if (iConnectionLost.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Stores nothing and returns true for any variableId.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }



    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by local field id to that child's handler. The ids do not follow constructor
        // order: for example, id 4 is iConnectionLost and sets 0x10. An id above 8 returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIStreamStats((StreamStatsBinding) object, fieldId);
            case 1 :
                return onChangeIStreamNowAlert((StreamIsLiveNowAlertBinding) object, fieldId);
            case 2 :
                return onChangeICheckingConnection((StreamCheckingConnectionBinding) object, fieldId);
            case 3 :
                return onChangeIStreamInteractions((StreamInteractionStreamerBinding) object, fieldId);
            case 4 :
                return onChangeIConnectionLost((StreamConnectionLostBinding) object, fieldId);
            case 5 :
                return onChangeIHeader((StreamStreamerUserInformationGroupBinding) object, fieldId);
            case 6 :
                return onChangeIStreamEnd((StreamEndBinding) object, fieldId);
            case 7 :
                return onChangeIViewers((StreamViewersBinding) object, fieldId);
            case 8 :
                return onChangeIStreamPause((StreamPausedBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIStreamStats(StreamStatsBinding iStreamStats, int fieldId) {
        // Only fieldId 0 counts as a change of this child; any other id is ignored, and false
        // tells the caller nothing was marked. Bits are OR-ed in, so several children can be
        // pending at once.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIStreamNowAlert(StreamIsLiveNowAlertBinding iStreamNowAlert, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeICheckingConnection(StreamCheckingConnectionBinding iCheckingConnection, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIStreamInteractions(StreamInteractionStreamerBinding iStreamInteractions, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIConnectionLost(StreamConnectionLostBinding iConnectionLost, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIHeader(StreamStreamerUserInformationGroupBinding iHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIStreamEnd(StreamEndBinding iStreamEnd, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIViewers(StreamViewersBinding iViewers, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * This is the last child bit, 0x100; the next bit, 0x200, belongs to invalidateAll.
     */
    private boolean onChangeIStreamPause(StreamPausedBinding iStreamPause, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * The owner is set on the parent first and then passed to all nine children, so every included
     * binding gets the same owner as the screen.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.iStreamInteractions.setLifecycleOwner(lifecycleOwner);
        this.iHeader.setLifecycleOwner(lifecycleOwner);
        this.iViewers.setLifecycleOwner(lifecycleOwner);
        this.iStreamNowAlert.setLifecycleOwner(lifecycleOwner);
        this.iStreamPause.setLifecycleOwner(lifecycleOwner);
        this.iStreamStats.setLifecycleOwner(lifecycleOwner);
        this.iStreamEnd.setLifecycleOwner(lifecycleOwner);
        this.iCheckingConnection.setLifecycleOwner(lifecycleOwner);
        this.iConnectionLost.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * The flags are cleared under the lock before the children run, so a change reported during
     * the pass sets a fresh bit and leaves a rebind pending. executeBindingsOn then runs each
     * child's pending bindings, in the same order invalidateAll uses.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(iStreamInteractions);
        ViewDataBinding.executeBindingsOn(iHeader);
        ViewDataBinding.executeBindingsOn(iViewers);
        ViewDataBinding.executeBindingsOn(iStreamNowAlert);
        ViewDataBinding.executeBindingsOn(iStreamPause);
        ViewDataBinding.executeBindingsOn(iStreamStats);
        ViewDataBinding.executeBindingsOn(iStreamEnd);
        ViewDataBinding.executeBindingsOn(iCheckingConnection);
        ViewDataBinding.executeBindingsOn(iConnectionLost);
    }
}
