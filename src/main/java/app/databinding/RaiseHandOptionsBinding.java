/*
 * Binds a small options panel into the fields of its base class and holds no data variables. The
 * panel has four text actions: off, manage raised-hand users, open to everyone and move to
 * audience. Construction maps five slots, clears the root's tag, registers the binding on the root
 * and marks a rebind pending; executeBindings() only clears that mark.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class RaiseHandOptionsBinding extends HeaderInfoBinding {

    /**
     * Four ids fill slots 1 to 4, and slot 0 is the root ConstraintLayout.
     */
    public static final SparseIntArray raiseHandViewIds;
    static {
        raiseHandViewIds = new SparseIntArray();
        raiseHandViewIds.put(R.id.off_btn, 1);
        raiseHandViewIds.put(R.id.manage_raised_hand_users, 2);
        raiseHandViewIds.put(R.id.open_to_everyone, 3);
        raiseHandViewIds.put(R.id.move_to_audience, 4);
    }
    public long dirtyFlags = -1L;

    public RaiseHandOptionsBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots cover the root plus the four mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, raiseHandViewIds));
    }

    private RaiseHandOptionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is passed first and slot 0, the root, second; the base class exposes that root as
        // infoLayout, which is used on the next line.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            );
        this.infoLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                this.dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single bit is enough because nothing is bound; any nonzero value counts as
            // pending.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Claims every variable id but keeps no value.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is registered, so there is nothing to mark dirty.
        return false;
    }
}
