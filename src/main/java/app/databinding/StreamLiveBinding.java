/*
 * Binds the live stream screen from nine included layouts under root slot 0 and three id-mapped
 * views, and forwards its rebind cycle to the nine child bindings. Each child is observed as a
 * local field. A change reported under local id n sets bit 1 << n, from 0x1 to 0x100, and
 * invalidateAll sets 0x200 and invalidates every child. executeBindings clears every bit and runs
 * each child's pending bindings. hasPendingBindings is true while this binding or any child still
 * has work. No variables are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class StreamLiveBinding extends CategoryGridBinding  {

    /**
     * Tells mapBindings which slots under the root are included layouts and which layout each one
     * inflates.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIds;

    public final ConstraintLayout rootLayout;
    static {
        // Sized to the thirteen slots. The nine includes take slots 1 to 9, and the name, slot and
        // layout arrays are matched position by position.
        includedLayouts =
                new ViewDataBinding.IncludedLayouts(13);
        includedLayouts.setIncludes(0,  new String[] {"stream_interaction_streamer", "stream_streamer_user_information_group", "stream_viewers", "stream_is_live_now_alert", "stream_paused", "stream_stats", "stream_end", "stream_checking_connection", "stream_connection_lost"},
                new int[] {1, 2, 3, 4, 5, 6, 7, 8, 9},
                new int[] {R.layout.stream_interaction_streamer, R.layout.stream_streamer_user_information_group, R.layout.stream_viewers, R.layout.stream_is_live_now_alert, R.layout.stream_paused, R.layout.stream_stats, R.layout.stream_end, R.layout.stream_checking_connection, R.layout.stream_connection_lost});
        // Plain id-mapped views follow the includes at slots 10 to 12.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.main_root, 10);
        viewIds.put(R.id.preview_view, 11);
        viewIds.put(R.id.progressBar, 12);
    }
    public StreamLiveBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includedLayouts, viewIds));
    }

    private StreamLiveBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of observed local fields, one per included binding. Each cast must
        // take the slot of its include above, in the superclass parameter order.
        super(bindingComponent, root, 9, (SimpleLayoutBinding) bindings[8], (SimpleLayoutBinding2) bindings[9],
                (PlanCardsBinding) bindings[2], (SwitchRowBinding) bindings[7], (SearchPanelBinding) bindings[1],
                (DualTextBinding) bindings[4], (RootOnlyBinding) bindings[5], (ChartDashboardBinding) bindings[6],
                (CoordinatorBinding) bindings[3], (ConstraintLayout) bindings[10], (LinearLayout) bindings[11],
                (ProgressBar) bindings[12]);
        // Each non-null child is linked to this binding, so a rebind it requests runs through
        // here.
        if (this.fifthItem != null) {
            setContainedBinding(fifthItem);
        }
        if (this.eighthItem != null) {
            setContainedBinding(eighthItem);
        }
        if (this.secondItem != null) {
            setContainedBinding(secondItem);
        }
        if (this.sixthItem != null) {
            setContainedBinding(sixthItem);
        }
        if (this.thirdItem != null) {
            setContainedBinding(thirdItem);
        }
        if (this.headerItem != null) {
            setContainedBinding(headerItem);
        }
        if (this.fourthItem != null) {
            setContainedBinding(fourthItem);
        }
        if (this.seventhItem != null) {
            setContainedBinding(seventhItem);
        }
        if (this.ninthItem != null) {
            setContainedBinding(ninthItem);
        }
        // The slot-0 root is a different ConstraintLayout from the one in slot 10. It is assigned
        // after the superclass call because that constructor does not take it.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding,this);
        invalidateAll();
    }
    /**
     * Replaced by 0x200 when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as handled without storing anything.
        return true;
    }
    @Override
    public void executeBindings() {
        // Clearing first means a child change reported during the passes below sets fresh bits for
        // another pass.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // Every child runs on each pass regardless of which bits were set; this order does not
        // follow the local field ids.
        executeBindingsOn(this.thirdItem);
        executeBindingsOn(this.secondItem);
        executeBindingsOn(this.ninthItem);
        executeBindingsOn(this.headerItem);
        executeBindingsOn(this.fourthItem);
        executeBindingsOn(this.seventhItem);
        executeBindingsOn(this.sixthItem);
        executeBindingsOn(this.fifthItem);
        executeBindingsOn(this.eighthItem);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is bit 9, the first bit above the nine per-child bits.
                dirtyFlags = 0x200L;
        }
        // Every child is invalidated as well, so the next pass rebinds the whole included tree.
        this.thirdItem.invalidateAll();
        this.secondItem.invalidateAll();
        this.ninthItem.invalidateAll();
        this.headerItem.invalidateAll();
        this.fourthItem.invalidateAll();
        this.seventhItem.invalidateAll();
        this.sixthItem.invalidateAll();
        this.fifthItem.invalidateAll();
        this.eighthItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked first, then the children in the executeBindings order, and the
        // first hit returns true.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.thirdItem.hasPendingBindings()) {
            return true;
        }
        if (this.secondItem.hasPendingBindings()) {
            return true;
        }
        if (this.ninthItem.hasPendingBindings()) {
            return true;
        }
        if (this.headerItem.hasPendingBindings()) {
            return true;
        }
        if (this.fourthItem.hasPendingBindings()) {
            return true;
        }
        if (this.seventhItem.hasPendingBindings()) {
            return true;
        }
        if (this.sixthItem.hasPendingBindings()) {
            return true;
        }
        if (this.fifthItem.hasPendingBindings()) {
            return true;
        }
        if (this.eighthItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id picks the handler, and the cast must match the binding observed under
        // that id. For example, id 8 is cast to DualTextBinding and sets bit 0x100, which is 1 <<
        // 8.
        switch (localFieldId) {
            case 0 :
                return onChangeSeventhItem((ChartDashboardBinding) object, fieldId);
            case 1 :
                return onChangeHeaderItem((PlanCardsBinding) object, fieldId);
            case 2 :
                return onChangeFifthItem((SimpleLayoutBinding) object, fieldId);
            case 3 :
                return onChangeThirdItem((SimpleLayoutBinding2) object, fieldId);
            case 4 :
                return onChangeEighthItem((CoordinatorBinding) object, fieldId);
            case 5 :
                return onChangeSecondItem((SearchPanelBinding) object, fieldId);
            case 6 :
                return onChangeSixthItem((RootOnlyBinding) object, fieldId);
            case 7 :
                return onChangeNinthItem((SwitchRowBinding) object, fieldId);
            case 8 :
                return onChangeFourthItem((DualTextBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSeventhItem(ChartDashboardBinding SeventhItem, int fieldId) {
        // Local field 0 maps to bit 0x1. Only field id 0, a change of the whole child, marks this
        // binding dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 8 maps to bit 0x100. Any field id other than 0 returns false.
     */
    private boolean onChangeFourthItem(DualTextBinding FourthItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 2 maps to bit 0x4.
     */
    private boolean onChangeFifthItem(SimpleLayoutBinding FifthItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 5 maps to bit 0x20.
     */
    private boolean onChangeSecondItem(SearchPanelBinding SecondItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 3 maps to bit 0x8.
     */
    private boolean onChangeThirdItem(SimpleLayoutBinding2 ThirdItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 1 maps to bit 0x2.
     */
    private boolean onChangeHeaderItem(PlanCardsBinding HeaderItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 7 maps to bit 0x80.
     */
    private boolean onChangeNinthItem(SwitchRowBinding NinthItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 4 maps to bit 0x10.
     */
    private boolean onChangeEighthItem(CoordinatorBinding EighthItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 6 maps to bit 0x40. Returning true for field id 0 is what schedules the rebind.
     */
    private boolean onChangeSixthItem(RootOnlyBinding SixthItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
}
