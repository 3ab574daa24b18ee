/*
 * Binds a player control row with no variables. The public constructor looks up six views; the
 * private one passes slots 1 to 5 to SeekBarRowBinding in id order and keeps slot 0 as
 * rootLayout3. invalidateAll() sets mDirtyFlags to 1 and schedules a rebind, and executeBindings()
 * writes no views and only resets the flag. onFieldChange() reports no change, so no field change
 * triggers a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class PlayerControlBinding extends SeekBarRowBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers follow the order in which the views are handed to SeekBarRowBinding. Adding
        // an id means renumbering these entries and raising the 6 passed to mapBindings.
        sViewsWithIds.put(R.id.clControl, 1);
        sViewsWithIds.put(R.id.ivPlay, 2);
        sViewsWithIds.put(R.id.sbPlayerBar, 3);
        sViewsWithIds.put(R.id.tvProgressingApp, 4);
        sViewsWithIds.put(R.id.tvTotalTime, 5);
    }
    // views
    public final ConstraintLayout rootLayout3;

    /**
     * -1 sets every bit. The constructor's call to invalidateAll() then narrows it to bit 1.
     */
    public long mDirtyFlags = -1L;

    public PlayerControlBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    // Takes the views that were looked up once in the layout.
    private PlayerControlBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[1]
                , (ImageView) bindings[2]
                , (SeekBar) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
        );
        this.rootLayout3 = (ConstraintLayout) bindings[0];
        // If mapBindings left slot 0 null, rootLayout3 is null and this call throws
        // NullPointerException.
        this.rootLayout3.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means work is pending until executeBindings() clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
            // Returns true for any variableId while storing nothing.
            return true;
    }

}
