/*
 * Binds a screen whose root layout includes eight separate layouts, each of which has its own
 * binding object. The binding itself holds no variables. Its overrides spread each call over the
 * eight includes: invalidateAll and executeBindings call every include, hasPendingBindings checks
 * each one, and onFieldChange records changes to any include as a flag bit. executeBindings clears
 * the flags and runs each included binding's pending work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.BR;

public class StreamBinding extends ProfileHeaderBinding2  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout rootLayout;

    // dirty flag
    public  long dirtyFlags = -1L;

    static {
        // All eight includes sit directly under the root at slot 0, and their bindings fill slots
        // 1 to 8 in the listed order.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0,
      new String[] {"stream_interaction_streamer", "stream_streamer_user_information_group", "stream_viewers", "stream_is_live_now_alert", "stream_checking_connection", "stream_paused", "stream_stats", "stream_end"},
      new int[] {1, 2, 3, 4, 5, 6, 7, 8},
      new int[] {com.selrevel.R.layout.stream_interaction_streamer, com.selrevel.R.layout.stream_streamer_user_information_group, com.selrevel.R.layout.stream_viewers, com.selrevel.R.layout.stream_is_live_now_alert, com.selrevel.R.layout.stream_checking_connection, com.selrevel.R.layout.stream_paused, com.selrevel.R.layout.stream_stats, com.selrevel.R.layout.stream_end});
        // Slots 9 to 14 hold the views found by id. The index order here differs from the order of
        // insertion, so the private constructor must be read by slot number.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.selrevel.R.id.main_root, 9);
        sViewsWithIds.put(com.selrevel.R.id.bStartStream, 12);
        sViewsWithIds.put(com.selrevel.R.id.bStopStream, 13);
        sViewsWithIds.put(com.selrevel.R.id.progressBar, 14);
        sViewsWithIds.put(com.selrevel.R.id.preview_view, 10);
        sViewsWithIds.put(com.selrevel.R.id.option_root, 11);
    }

    public StreamBinding(DataBindingComponent bindingComponent,
    View root) {
        // Fifteen slots: slot 0 for the root, 1 to 8 for the includes and 9 to 14 for the id
        // views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private StreamBinding(DataBindingComponent bindingComponent,
    View root,
    Object[] bindings) {
        // The 8 is the number of local field ids, 0 to 7, that onFieldChange handles. The include
        // bindings are passed from their slots rather than in slot order.
        super(bindingComponent, root, 8
        , (AppCompatButton) bindings[12]
        , (AppCompatButton) bindings[13]
        , (SimpleLayoutBinding) bindings[5]
        , (PlanCardsBinding) bindings[2]
        , (SwitchRowBinding) bindings[8]
        , (SearchPanelBinding) bindings[1]
        , (DualTextBinding) bindings[4]
        , (RootOnlyBinding) bindings[6]
        , (ChartDashboardBinding) bindings[7]
        , (CoordinatorBinding) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        , (android.widget.FrameLayout) bindings[11]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.ProgressBar) bindings[14]
        );
        // Makes each include that was found a child binding of this one.
        if (interactionBinding != null) {
        	setContainedBinding(interactionBinding);
        }
        if (streamerInfoBinding != null) {
        	setContainedBinding(streamerInfoBinding);
        }
        if (endBinding != null) {
        	setContainedBinding(endBinding);
        }
        if (streamerBinding != null) {
        	setContainedBinding(streamerBinding);
        }
        if (liveAlertBinding != null) {
        	setContainedBinding(liveAlertBinding);
        }
        if (statsBinding != null) {
        	setContainedBinding(statsBinding);
        }
        if (connectionBinding != null) {
        	setContainedBinding(connectionBinding);
        }
        if (pausedBinding != null) {
        	setContainedBinding(pausedBinding);
        }

        // The root is kept here rather than in the parent class, and its locating tag is cleared.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        root.setTag(com.selrevel.R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is the invalidate-all bit; the eight lower bits belong to the individual
                // includes.
                dirtyFlags = 0x100L;
        }
        // Forwards the invalidation to every include so that a full refresh rebinds them too.
        streamerBinding.invalidateAll();
        streamerInfoBinding.invalidateAll();
        pausedBinding.invalidateAll();
        liveAlertBinding.invalidateAll();
        interactionBinding.invalidateAll();
        statsBinding.invalidateAll();
        connectionBinding.invalidateAll();
        endBinding.invalidateAll();
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if this binding or any single include still has bindings to run.
        if (streamerBinding.hasPendingBindings()) {
            return true;
        }
        if (streamerInfoBinding.hasPendingBindings()) {
            return true;
        }
        if (pausedBinding.hasPendingBindings()) {
            return true;
        }
        if (liveAlertBinding.hasPendingBindings()) {
            return true;
        }
        if (interactionBinding.hasPendingBindings()) {
            return true;
        }
        if (statsBinding.hasPendingBindings()) {
            return true;
        }
        if (connectionBinding.hasPendingBindings()) {
            return true;
        }
        if (endBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id without storing the value, since no view on this screen reads a
        // variable.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 to 7 each map to one include and set one bit, from 0x1 up to 0x80, as listed
        // in the flag mapping at the end of the class.
        switch (localFieldId) {
            case 0 :
                return onChangeConnectionBinding((ChartDashboardBinding) object, fieldId);
            case 1 :
                return onChangeLiveAlertBinding((DualTextBinding) object, fieldId);
            case 2 :
                return onChangeInteractionBinding((SimpleLayoutBinding) object, fieldId);
            case 3 :
                return onChangeStreamerBinding((SearchPanelBinding) object, fieldId);
            case 4 :
                return onChangeStreamerInfoBinding((PlanCardsBinding) object, fieldId);
            case 5 :
                return onChangeEndBinding((SwitchRowBinding) object, fieldId);
            case 6 :
                return onChangePausedBinding((CoordinatorBinding) object, fieldId);
            case 7 :
                return onChangeStatsBinding((RootOnlyBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeConnectionBinding(ChartDashboardBinding ConnectionBinding, int fieldId) {
        // Only a change to the whole object (BR._all) counts. The bit only shows up in
        // hasPendingBindings until the next pass clears it.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLiveAlertBinding(DualTextBinding LiveAlertBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInteractionBinding(SimpleLayoutBinding InteractionBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStreamerBinding(SearchPanelBinding StreamerBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStreamerInfoBinding(PlanCardsBinding StreamerInfoBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEndBinding(SwitchRowBinding EndBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePausedBinding(CoordinatorBinding PausedBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatsBinding(RootOnlyBinding StatsBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears all flag bits, since none of them selects work on this level. The only work here
        // is forwarding to the includes.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // Runs each include's pending bindings in a fixed order, the same order that invalidateAll
        // uses.
        executeBindingsOn(this.streamerBinding);
        executeBindingsOn(this.streamerInfoBinding);
        executeBindingsOn(this.pausedBinding);
        executeBindingsOn(this.liveAlertBinding);
        executeBindingsOn(this.interactionBinding);
        executeBindingsOn(this.statsBinding);
        executeBindingsOn(this.connectionBinding);
        executeBindingsOn(this.endBinding);

    }
    /* flag mapping
        flag 0 (0x1L): connection_binding
        flag 1 (0x2L): live_alert_binding
        flag 2 (0x4L): interaction_binding
        flag 3 (0x8L): streamer_binding
        flag 4 (0x10L): streamer_info_binding
        flag 5 (0x20L): end_binding
        flag 6 (0x40L): paused_binding
        flag 7 (0x80L): stats_binding
        flag 8 (0x100L): invalidate all
    flag mapping end*/
}
